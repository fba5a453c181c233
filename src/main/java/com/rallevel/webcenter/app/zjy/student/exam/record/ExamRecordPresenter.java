/*
 * Fetches a student's exam preview and hands the result to the view. The request is built through
 * RetrofitClient, passed through the shared RxUtils transformers (including one bound to the
 * presenter's lifecycle) and subscribed with a BaseObserver. The outcome is split on the response
 * code, where 1 means success and anything else delivers the response message as a failure.
 */
package com.rallevel.webcenter.app.zjy.student.exam.record;

import com.rallevel.webcenter.app.zjy.student.exam.BeanData;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ExamRecordPresenter extends BasePresenterImpl<ExamRecordContract.View>
        implements ExamRecordContract.Presenter {
    @Override
    public void getStuExamPreview(String couserOpenId, String classOpenId, String taskId, String studentId) {
        // WebHttpService takes the ids as student, class, course and then task, which is not the
        // order of this method's parameters.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getStuExamPreviewNew(studentId, classOpenId, couserOpenId, taskId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<>(getView(),
                        new ObserverOnNext<BeanData>() {
                            @Override
                            public void onNext(BeanData data) {
                                // The view may already be detached by the time the response
                                // arrives, in which case the result is dropped.
                                if (getView() == null) {
                                    return;
                                }
                                // Code 1 delivers the whole BeanData. For example, code 0 instead
                                // passes only getMsg() to the failure callback.
                                if (data.getCode() == 1) {
                                    getView().getStuExamPreviewSuccess(data);
                                } else {
                                    getView().getStuExamPreviewFailed(data.getMsg());
                                }
                            }
                        }));
    }

}
