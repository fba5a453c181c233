/*
 * Submits the new password and the user's identifying values to the HTTP service and tells the
 * view whether the server accepted it.
 */
package com.rallevel.usercenter.app.repassword.ResetPasswordEnd;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ResetPasswordEndPresenter extends BasePresenterImpl<ResetPasswordEndContract.View> implements ResetPasswordEndContract.Presenter {

    @Override
    public void checkNewPassword(String userId, String newPwd,String userName,String mobile,String verifyCode) {
        // Here the lifecycle binding is composed before the scheduler transformer, the reverse of
        // RegisterPresenter's order, and the exception transformer comes last in both.
        RetrofitClient.getInstance().create(UserCenterHttpService.class).checkNewPassword(userId, newPwd,userName,mobile, verifyCode)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        // A reply that arrives after the view is gone is ignored. Otherwise code 1
                        // means success, and any other code shows the server's message.
                        if (getView() == null) return;
                        if (bean.getCode() == 1) {
                            getView().checkNewPasswordSuccess();
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
