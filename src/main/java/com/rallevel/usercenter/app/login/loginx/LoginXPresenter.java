/*
 * Sends email verification codes and submits email-code logins, then passes the result to the
 * LoginXContract view. Each request passes through the scheduler and exception transformers to a
 * BaseObserver built with the view. The presenter only checks the reply code; role mapping and
 * saving of the user happen in the view's emailLoginSuccess.
 */
package com.rallevel.usercenter.app.login.loginx;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.RetrofitClientSaveCookie;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class LoginXPresenter extends BasePresenterImpl<LoginXContract.View> implements LoginXContract.Presenter {

    @Override
    public void sendEmailInfo(String email) {
        // The code request uses the plain RetrofitClient, while emailLogin uses the cookie-saving
        // client.
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .sendEmailInfo(email)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase value) {
                        // Each reply handler returns with no effect when no view is attached.
                        if (getView() == null)
                            return;
                        // Code 1 starts the countdown before the message is shown; every code
                        // shows the server message.
                        if (value.getCode() == 1) {
                            getView().sendEmailInfoSuccess();
                            getView().showMessage(value.getMsg());
                        } else
                            getView().showMessage(value.getMsg());
                    }
                }));
    }

    @Override
    public void emailLogin(String schoolId, String userName, String email, String verificationCode) {
        RetrofitClientSaveCookie.getInstance().create(UserCenterHttpService.class)
                .emailLogin(schoolId,userName,email,verificationCode,2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<UserEntity>(getView(), new ObserverOnNext<UserEntity>() {
                    @Override
                    public void onNext(UserEntity value) {
                        if (getView() == null)
                            return;
                        // Only code 1 reaches emailLoginSuccess; any other code shows the server
                        // message and nothing is stored.
                        if (value.getCode() == 1) {
                            getView().emailLoginSuccess(value);
                        }else
                            getView().showMessage(value.getMsg());
                    }
                }));
    }
}
