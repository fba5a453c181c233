/*
 * Sends a new cell reply to the server and passes the answer back to the fragment. saveAllReply
 * calls MoocHttpService with the fragment's values and the current user id, ties the request to
 * the view's lifecycle and converts errors. A code of 1 calls saveAllReplySuccess, and any other
 * code shows the server message.
 */
package com.rallevel.app_mooc.app.course.directorydetail.addcomment;

import com.rallevel.app_mooc.http.MoocHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AddCellCommentPresenter extends BasePresenterImpl<AddCellCommentContract.View> implements AddCellCommentContract.Presenter{
    @Override
    public void saveAllReply(String categoryId, String resCellId, String cellInfo, String openCourseId, int dtype, String isOpen, int stars, String docs) {
        // Without an attached view there is nobody to report to, so no request is sent.
        if (getView()==null){
            return;
        }
        // The request is bound to the lifecycle, so it ends when the view goes away, and the
        // scheduler transformer places the network work and the callbacks on their threads.
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .saveAllReply(2,categoryId,resCellId,cellInfo,openCourseId,dtype, isOpen, stars,docs, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        // The view is checked again here because it may have been detached while
                        // the request was running.
                        if (getView()==null){
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().saveAllReplySuccess(bean);
                        }else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
