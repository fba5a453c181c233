/*
 * Sends the password change for the current user ID to UserCenterHttpService.editPassword and
 * reports the reply to the view. The call is bound to the presenter's lifecycle, passed through
 * the shared exception and scheduler transformers, and delivered to a BaseObserver.
 */
package com.rallevel.usercenter.app.setting.changepwd;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ChangePwdPresenter extends BasePresenterImpl<ChangePwdContract.IView> implements ChangePwdContract.IPresenter {

    @Override
    public void changePwd(String oldPwd, String newPwd) {
        // With no attached view nothing is sent.
        if (mView == null) {
            return;
        }
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .editPassword(Constant.getUserId(), oldPwd, newPwd)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase data) {
                        if (getView() == null) {
                            return;
                        }
                        // Only a reply code of 1 counts as success; the server message is shown in
                        // every case, so after a success the toast follows changePwdSuccess.
                        if (data.getCode() == 1) {
                            getView().changePwdSuccess();
                        }
                        getView().showMessage(data.getMsg());
                    }
                }));
    }
}
