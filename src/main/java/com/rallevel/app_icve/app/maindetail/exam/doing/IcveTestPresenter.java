/*
 * Sends a chapter test's two requests for the current user and passes each parsed reply to the
 * attached view. getTest fetches the questions of a cell, and submitTest posts the value string
 * for that cell. Both build the service call the same way. They bind it to the presenter's
 * lifecycle and pass it through the exception and scheduler transformers before subscribing. A
 * reply with code 1 goes to the view's success callback, and any other code shows its msg. The
 * view can detach while a request runs, so it is checked before the call and again on the reply.
 */
package com.rallevel.app_icve.app.maindetail.exam.doing;

import com.rallevel.app_icve.app.maindetail.exam.BeanIcveExam;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * Loads a chapter test and submits its answers.
 */
public class IcveTestPresenter extends BasePresenterImpl<IcveTestContract.View> implements IcveTestContract.Presenter {

    @Override
    public void getTest(String cellId) {
        // Without an attached view no request is built, since BaseObserver and both callbacks need
        // the view.
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(IcveService.class)
                .getTest(Constant.getUserId(), cellId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanIcveExam>() {
                    @Override
                    public void onNext(BeanIcveExam bean) {
                        // The reply can arrive after the view has gone; this check keeps the
                        // callbacks from running on a null view.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success. For example, a reply with code 0 shows
                        // its msg, and the view never receives the bean.
                        if (bean.getCode() == 1) {
                            getView().getTestSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void submitTest(String value, String cellId) {
        if (getView() == null) {
            return;
        }
        // The chain is the same as getTest's; value is passed to the service unchanged, together
        // with the user id and cell id.
        RetrofitClient.getInstance().create(IcveService.class)
                .submitTest(Constant.getUserId(), value, cellId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().submitTestSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
