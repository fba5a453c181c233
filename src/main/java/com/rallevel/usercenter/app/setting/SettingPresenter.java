/*
 * Requests the account's status once per call. The request is tied to the view's lifecycle, shows
 * progress through ProgressObserver, and has its errors handled by the exception transformer. Each
 * answer is routed by its code to one of two view callbacks. The presenter keeps no state between
 * calls, so each tap sends a fresh request.
 */
package com.rallevel.usercenter.app.setting;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class SettingPresenter extends BasePresenterImpl<SettingContract.View> implements SettingContract.Presenter {

    @Override
    public void getUserStatus() {
        // Source type 2 is the app, as in the other cancellation calls.
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getUserStatus(2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver<UserStatusBean>(getLifeCycle(), getView(), new ObserverOnNext<UserStatusBean>() {
                    @Override
                    public void onNext(UserStatusBean bean) {
                        // The view may have been detached by the time the answer arrives. In that
                        // case nothing is delivered.
                        if (getView() == null)
                            return;
                        // Only code 1 reaches the success callback. For any other code, such as 0
                        // or 2, the server's msg is shown and no screen opens.
                        if (bean.getCode() == 1) {
                            getView().getUserStatusSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
