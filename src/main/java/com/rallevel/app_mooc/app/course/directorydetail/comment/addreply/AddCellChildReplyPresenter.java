/*
 * Sends a single reply for a task-point comment and reports the outcome to the view. Lifecycle
 * binding is applied first here, then exception mapping, then schedulers, which is the reverse of
 * CellCommentPresenter. A code of 1 calls saveReplySuccess, and any other code passes the server
 * message to showMessage.
 */
package com.rallevel.app_mooc.app.course.directorydetail.comment.addreply;

import com.rallevel.app_mooc.http.MoocHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * 任务点回复
 */

public class AddCellChildReplyPresenter extends BasePresenterImpl<AddCellChildReplyContract.View>
        implements AddCellChildReplyContract.Presenter{
    @Override
    public void saveReply(String categoryId, String cellId, String content,
                          String courseOpenId, int dType, String parentReplyId,
                          String userName,String replyToUserId,int isOpen, String id,String docJson) {
        // No request is made without a view, since the observer below is created from getView().
        if(getView()==null){
            return;
        }
        // Arguments go out in the order received, with the logged-in user's id from Constant added
        // after the replyToUserId argument.
        RetrofitClient.getInstance().create(MoocHttpService.class).saveReply(2,categoryId,cellId,
                content,courseOpenId,dType,parentReplyId,userName,replyToUserId,isOpen,id,docJson, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.<BeanBase>exceptionTransformer())
                .compose(RxUtils.<BeanBase>schedulersTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase base) {
                        // The view may be gone by the time the response arrives, so it is checked
                        // again before the callback.
                        if(getView()==null){
                            return;
                        }
                        if(base.getCode()==1){
                            getView().saveReplySuccess(base);
                        }else{
                            getView().showMessage(base.getMsg());
                        }
                    }
                }));
    }
}
