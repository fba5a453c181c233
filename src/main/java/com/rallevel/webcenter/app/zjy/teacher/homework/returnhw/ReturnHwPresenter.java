/*
 * Sends the requests that return homework to a student or to a group, and passes the outcome to
 * the view. Both methods use the same pipeline: the scheduler and exception transformers, then a
 * BaseObserver on the current view. Neither method checks for a view before sending, and neither
 * adds a lifecycle transformer, so a reply can arrive after the screen has gone. The onNext null
 * check handles that case. Code 1 calls rejectHomeworkSuccess, and any other code shows the
 * server's message.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.returnhw;

import com.rallevel.webcenter.app.zjy.teacher.homework.groupreview.bean.GroupRejectBean;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ReturnHwPresenter extends BasePresenterImpl<IReturnHwContract.View> implements IReturnHwContract.Presenter {


    @Override
    public void rejectHomework(String stuHkId, String reason) {
        // Sends the student homework id, the current user id from GlobalVariables and the reason
        // text unchanged, even if it is empty.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .rejectHomework(stuHkId, GlobalVariables.getUserId(),reason)
                .compose(RxUtils.<BeanBase>schedulersTransformer())
                .compose(RxUtils.<BeanBase>exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase base) {
                        // The fragment may already have closed its activity while waiting, so the
                        // view can be null here.
                        if (null == getView()) {
                            return;
                        }
                        if (base.getCode() == 1) {
                            getView().rejectHomeworkSuccess(base);
                        } else {
                            getView().showMessage(base.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void rejectGroupHomeWork(GroupRejectBean rejectBean, String reason) {
        // Every id comes from rejectBean, which must be non-null, and the reason is appended last.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .rejectGroupHomeWork(rejectBean.getCourseOpenId(),
                        rejectBean.getOpenClassId(),
                        rejectBean.getOpenClassGroupId(),
                        rejectBean.getGroupTaskGroupId(),
                        rejectBean.getHomeworkId(),
                        rejectBean.getHkTimeId(),reason)
                .compose(RxUtils.<BeanBase>schedulersTransformer())
                .compose(RxUtils.<BeanBase>exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase base) {
                        if (null == getView()) {
                            return;
                        }
                        // Group and single rejections share rejectHomeworkSuccess, so the view
                        // cannot tell which kind succeeded.
                        if (base.getCode() == 1) {
                            getView().rejectHomeworkSuccess(base);
                        } else {
                            getView().showMessage(base.getMsg());
                        }
                    }
                }));
    }
}
