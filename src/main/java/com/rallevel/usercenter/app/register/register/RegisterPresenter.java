package com.rallevel.usercenter.app.register.register;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * 注册
 */

public class RegisterPresenter extends BasePresenterImpl<RegisterContract.View> implements RegisterContract.Presenter {

    @Override
    public void registeredUser(String loginName, String pwd, String rePwd, String phone, String code, String randomCode, String classCode, String email, String countryId, String countryNum, int platform, int needCode, String organizationCode, int type, String nickName, String ukey, String plong, String areaInfo, String evgName, String appName, String appVersion, int registerSource) {

        // The fixed 2 is sent between organizationCode and type on every call, and callers cannot
        // change it.
        RetrofitClient.getInstance().create(UserCenterHttpService.class).registeredUser(loginName, pwd, rePwd, phone, code, randomCode, classCode, email, countryId, countryNum, platform, needCode, organizationCode, 2, type, nickName, ukey, plong, areaInfo, evgName, appName, appVersion, registerSource)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        // The view may have been detached before the response arrives, and then
                        // nothing is shown.
                        if (getView() == null) return;
                        // Code 1 is success. Code -30 calls registeredUserInvaild and then shows
                        // the server message. Any other code only shows the message.
                        if (bean.getCode() == 1) {
                            getView().registeredUserSuccess(bean);
                        } else if (bean.getCode() == -30) {
                            getView().registeredUserInvaild();
                            getView().showMessage(bean.getMsg());
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }


}
