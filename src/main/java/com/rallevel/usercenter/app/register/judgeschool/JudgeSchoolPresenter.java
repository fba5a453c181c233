/*
 * Sends four registration lookups to the user-center HTTP service and reports each result back to
 * the attached view. Every request uses the same chain. The transformer first moves the work onto
 * its schedulers, then the subscription is tied to the presenter's lifecycle and errors are
 * converted. Finally a BaseObserver receives the response, and its onNext picks a view callback
 * from the response code. Each call does nothing when no view is attached, and each callback
 * checks the view again because it may detach while the request is pending.
 */
package com.rallevel.usercenter.app.register.judgeschool;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import java.util.ArrayList;

public class JudgeSchoolPresenter extends BasePresenterImpl<JudgeSchoolContract.View> implements JudgeSchoolContract.Presenter {

    @Override
    public void selectSchool(String name) {

        // Returns before the request is built, so no network call is made without a view.
        if (mView == null) return;

        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .selectSchool(name)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) return;
                        // Code 1 means success and -2 gets a separate failure callback; any other
                        // code, such as 0, falls through to showing the server's own message.
                        if (beanBase.getCode() == 1) {
                            getView().selectSchoolSuccess(beanBase);
                        } else if (beanBase.getCode() == -2) {
                            getView().selectSchoolFail(beanBase);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void checkUserNum(String schoolCode, String stuId, String userName, int idType) {

        if (mView == null) return;

        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .checkUserNum(schoolCode, stuId, userName, idType)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) return;
                        // Only code 1 counts as success; every other code displays the
                        // server-supplied message, with no dedicated failure callback.
                        if (beanBase.getCode() == 1) {
                            getView().checkUserNumSuccess(beanBase);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getProvince() {

        if (mView == null) return;

        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getProvince()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<JudgeSchoolBean>() {
                    @Override
                    public void onNext(JudgeSchoolBean schoolBean) {
                        if (getView() == null) return;
                        if (schoolBean.getCode() == 1) {
                            getView().getProvinceSuccess(schoolBean);
                        } else {
                            // Any code other than 1 shows this fixed text rather than the
                            // response's own message.
                            getView().showMessage("数据获取异常！");
                        }
                    }
                }));
    }

    @Override
    public void getCity(String provinceShortCode) {
        if (mView == null) return;

        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getCity(provinceShortCode)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (getView() == null) return;
                        // The response code is not checked here; the payload is passed on as a raw
                        // ArrayList, so the response body must be a list for the cast to succeed.
                        getView().getCitySuccess((ArrayList) o);
                    }
                }));
    }
}
