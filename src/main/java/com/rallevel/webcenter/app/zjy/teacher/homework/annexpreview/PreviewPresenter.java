/*
 * Fetches a homework preview for PreviewFragment and routes the result back to it. The service
 * request passes through three shared transformers, for scheduling, lifecycle binding and
 * exception handling. A BaseObserver then delivers the parsed BeanPreviewAnnexBase.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.annexpreview;

import com.rallevel.webcenter.app.zjy.teacher.homework.BeanPreviewAnnexBase;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class PreviewPresenter extends BasePresenterImpl<PreviewContract.View> implements PreviewContract.Presenter {


    @Override
    public void getHomeworkPreview(String homeworkId) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .previewHomework(homeworkId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanPreviewAnnexBase>() {
                    @Override
                    public void onNext(BeanPreviewAnnexBase bean) {
                        // The view may already be detached when the response arrives, and then the
                        // result is dropped.
                        if (getView() == null) {
                            return;
                        }
                        // A code of 1 marks success. Any other code shows the server's message
                        // instead of filling the page.
                        if (bean.getCode() == 1) {
                            getView().getHomeworkPreviewSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                })
                );
    }
}
