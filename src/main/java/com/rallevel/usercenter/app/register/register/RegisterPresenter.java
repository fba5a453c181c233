/*
 * Sends a user registration request built from the caller's form values and reports the server's
 * reply to the registration view. The request passes through the shared RxUtils transformers and
 * is observed by a BaseObserver built from the current view. Its onNext handler sorts replies by
 * their result code.
 */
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

    /**
     * Forwards all twenty-two arguments to the HTTP service in the same order, inserting the fixed
     * value noted below; none of the arguments is checked or altered here.
     */
    @Override
    public void registeredUser(String schoolId, String userName, String employeeNumber, String displayName, String sex, String birthday, String pwd, String mobile, String inviteCode, String smsCode, int isZjy, int type, String email, int isInternationalStu, String nationality, String nationalityName, String weChatUnionId, String weChatName, String company, String userProvince, String userCity, int studentType) {

        // The fixed 2 is sent between email and isInternationalStu on every call, and callers cannot
        // change it.
        RetrofitClient.getInstance().create(UserCenterHttpService.class).registeredUser(schoolId, userName, employeeNumber, displayName, sex, birthday, pwd, mobile, inviteCode, smsCode, isZjy, type, email, 2, isInternationalStu, nationality, nationalityName, weChatUnionId, weChatName, company, userProvince, userCity, studentType)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        // The view may detach while the request is in flight, so returning early
                        // avoids calling into a missing view.
                        if (getView() == null) return;
                        // Code 1 passes the whole bean to the view. A reply with code -30 makes
                        // two view calls, registeredUserInvaild and then the message toast, in
                        // that order. Any other code only shows the server's message.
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
