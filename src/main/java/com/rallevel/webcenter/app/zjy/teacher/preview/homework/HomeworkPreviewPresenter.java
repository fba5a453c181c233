/*
 * Fetches a homework preview from WebHttpService and reports it to the attached view. A response
 * whose code is 1 goes to getPreviewHomeworkSuccess, and any other code goes to
 * getPreviewHomeworkFailed with the response's message.
 */
package com.rallevel.webcenter.app.zjy.teacher.preview.homework;

import com.rallevel.webcenter.app.zjy.teacher.preview.PreviewHwBean;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class HomeworkPreviewPresenter extends BasePresenterImpl<HomeworkPreviewContract.View> implements HomeworkPreviewContract.Presenter {

    @Override
    public void getPreviewHomework(String homeworkId, String hkResId) {
        // The request passes through RxUtils' scheduler, exception and lifecycle transformers in
        // that order before the observer subscribes.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .commonPreviewHomework(homeworkId, hkResId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<PreviewHwBean>() {
                    @Override
                    public void onNext(PreviewHwBean data) {
                        // The view may already be detached when the response arrives, and in that
                        // case nothing is delivered.
                        if (getView() == null) {
                            return;
                        }
                        // Example: code 1 shows the homework; code 0 leads the activity to show
                        // its empty text, and the activity does not display the message.
                        if (data.getCode() == 1) {
                            getView().getPreviewHomeworkSuccess(data);
                        } else {
                            getView().getPreviewHomeworkFailed(data.getMsg());
                        }
                    }
                }));
    }
}
