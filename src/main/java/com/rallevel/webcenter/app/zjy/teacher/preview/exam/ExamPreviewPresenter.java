/*
 * Fetches an exam preview through WebHttpService.previewOnlineExam and passes the result to the
 * attached view. The request goes through the scheduler and exception transformers and is bound to
 * the presenter's lifecycle, and BaseObserver wraps the callback. A response with code 1 goes to
 * getPreviewExamSuccess; any other code goes to getPreviewExamFailed with its message.
 */
package com.rallevel.webcenter.app.zjy.teacher.preview.exam;

import com.rallevel.webcenter.app.zjy.teacher.preview.PreviewHwBean;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ExamPreviewPresenter extends BasePresenterImpl<ExamPreviewContract.View>
        implements ExamPreviewContract.Presenter {

    @Override
    public void getPreviewExam(String examId, String resId) {
        // No request is made when no view is attached.
        if (mView == null) {
            return;
        }
        RetrofitClient.getInstance().create(WebHttpService.class)
                .previewOnlineExam(examId,resId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<PreviewHwBean>() {
                    @Override
                    public void onNext(PreviewHwBean data) {
                        // The view can detach while the request is in flight, so it is checked
                        // again before delivery.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success; for example code 0 sends data.getMsg() to
                        // the failure path.
                        if (data.getCode() == 1) {
                            getView().getPreviewExamSuccess(data);
                        } else {
                            getView().getPreviewExamFailed(data.getMsg());
                        }
                    }
                }));
    }
}
