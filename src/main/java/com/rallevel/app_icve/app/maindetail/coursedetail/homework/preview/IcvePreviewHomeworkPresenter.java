/*
 * Fetches a homework preview for the current user and reports it to the view. The request is bound
 * to the view's lifecycle and passed through the shared error and thread transforms. Its reply is
 * routed by code: 1 goes to getAssignmentPreviewSuccess, and anything else shows the reply's msg.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.preview;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.IcveStuHomework;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * Loads a homework with the user's answers for reading.
 */
public class IcvePreviewHomeworkPresenter extends BasePresenterImpl<IcvePreviewHomeworkContract.View> implements IcvePreviewHomeworkContract.Presenter {

    @Override
    public void getAssignmentPreview(String assignmentId) {
        // With no attached view there is nobody to report to, so no request is made.
        if (getView() == null) {
            return;
        }
        // sourceType 2, as when answering.
        RetrofitClient.getInstance().create(IcveService.class)
                .getAssignmentPreview(Constant.getUserId(), 2, assignmentId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<IcveStuHomework>() {
                    @Override
                    public void onNext(IcveStuHomework bean) {
                        // Checked again because the view can detach while the request runs.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success; any other code, e.g. 0, just passes msg
                        // to showMessage.
                        if (bean.getCode() == 1) {
                            getView().getAssignmentPreviewSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
