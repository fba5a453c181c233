/*
 * Requests the assignment preview for the current user and forwards the result to the view. The
 * request stream is tied to the presenter lifecycle, passed through the shared exception
 * transformer, and then given the shared scheduler setup before subscription. A response code of 1
 * is passed to getAssignmentPreviewSuccess, and any other code shows an error message instead.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.answersheet;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.IcveStuHomework;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AnswerSheetPresenter extends BasePresenterImpl<AnswerSheetContract.View> implements AnswerSheetContract.Presenter {
    @Override
    public void getAssignmentPreview(String assignmentId) {
        // The user id comes from Constant and the assignment id from the caller. The 2 is passed
        // through unchanged.
        RetrofitClient.getInstance().create(IcveService.class)
                .getAssignmentPreview(Constant.getUserId(), 2, assignmentId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<IcveStuHomework>(getView(), new ObserverOnNext<IcveStuHomework>() {
                    @Override
                    public void onNext(IcveStuHomework icveStuHomework) {
                        // The view can be detached before the response arrives. In that case the
                        // result is dropped rather than delivered.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success. Every other code is reported to the user
                        // through showMessage.
                        if (icveStuHomework.getCode() == 1) {
                            getView().getAssignmentPreviewSuccess(icveStuHomework);
                        } else {
                            getView().showMessage("网络异常");
                        }
                    }
                }));
    }
}
