/*
 * Fetches course navigation for an open id and delivers it to the attached view. A reply with code
 * 1 goes to getCourseNavigationSuccess, and any other code shows the reply's message. The request
 * is bound to the presenter's lifecycle and passes through the framework's exception and scheduler
 * transformers.
 */
package com.rallevel.app_zjy.app.classes.detail.more.guide;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class GuidancePresenter extends BasePresenterImpl<GuidanceContract.View> implements GuidanceContract.Presenter {

    @Override
    public void getCourseNavigation(String openId) {
        // With no view attached, no request is made.
        if (getView() == null) return;

        RetrofitClient.getInstance()
                .create(ZjyHttpService.class)
                .getCourseNavigation(openId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<GuidanceReply>() {
                    @Override
                    public void onNext(GuidanceReply response) {
                        // The view can detach while the request is in flight, so it is checked
                        // again before use.
                        if (getView() == null) return;
                        if (response.getCode() == 1) {
                            getView().getCourseNavigationSuccess(response);
                        } else {
                            getView().showMessage(response.getMsg());
                        }

                    }
                }));
    }
}
