/*
 * Sends the mobile, display name and user name to the user-center HTTP service and reports the
 * result to the view. The request is bound to the presenter's lifecycle and passed through the
 * shared scheduler and exception transformers before BaseObserver receives it.
 */
package com.rallevel.usercenter.app.repassword.ResetPasswordSameName;

import com.rallevel.usercenter.app.repassword.ResetPasswordStart.ResetPasswordStartBean;
import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ResetPasswordSameNamePresenter extends BasePresenterImpl<ResetPasswordSameNameContract.View> implements ResetPasswordSameNameContract.Presenter {

    @Override
    public void checkSameMobileUser(String mobile, String displayName, String userName) {
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .checkSameMobileUser(mobile, displayName, userName)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<ResetPasswordStartBean>(getView(), new ObserverOnNext<ResetPasswordStartBean>() {
                    @Override
                    public void onNext(ResetPasswordStartBean resetPasswordStartBean) {
                        // The view may already be detached when the response lands; the result is
                        // dropped in that case.
                        if (getView() == null) return;
                        // Code 1 means a matching account was found, and the bean carries its
                        // userId and userName. Any other code shows the server's message and
                        // leaves the user on the page.
                        if (resetPasswordStartBean.getCode() == 1) {
                            getView().checkSameMobileUserSuccess(resetPasswordStartBean);
                        } else {
                            getView().showMessage(resetPasswordStartBean.getMsg());
                        }
                    }
                }));
    }
}
