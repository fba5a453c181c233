/*
 * Sends the mobile and SMS code to the user-center check and maps the server code onto the view.
 * Codes 1 and 2 go to checkFillcodeInfoSuccess, -30 resets the code inputs and shows the message,
 * and any other code only shows the message.
 */
package com.rallevel.usercenter.app.repassword.ResetPasswordStart;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ResetPasswordStartPresenter extends BasePresenterImpl<ResetPasswordStartContract.View> implements ResetPasswordStartContract.Presenter {

    @Override
    public void checkFillcodeInfo(String mobile, String verifyCode) {
        // The call is bound to the presenter's lifecycle and passed through the shared scheduler
        // and exception transformers before BaseObserver receives it.
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .checkFillcodeInfo(mobile, verifyCode)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<ResetPasswordStartBean>(getView(), new ObserverOnNext<ResetPasswordStartBean>() {
                    @Override
                    public void onNext(ResetPasswordStartBean resetPasswordStartBean) {
                        // Drops the response if the view has detached before it arrives.
                        if (getView() == null) return;
                        if (resetPasswordStartBean.getCode() == 1 || resetPasswordStartBean.getCode() == 2) {
                            getView().checkFillcodeInfoSuccess(resetPasswordStartBean);
                        } else if (resetPasswordStartBean.getCode() == -30) {
                            getView().checkFillcodeInfoInvaild();
                            getView().showMessage(resetPasswordStartBean.getMsg());
                        } else {
                            getView().showMessage(resetPasswordStartBean.getMsg());
                        }
                    }
                }));
    }
}
