/*
 * Sends a phone-number change for the current user to the user-center service and maps the reply
 * onto the bound view. The request comes from the Retrofit client and passes through the shared
 * scheduler, lifecycle and exception transformers, in that order. BaseObserver receives the view
 * together with the onNext handler below.
 */
package com.rallevel.usercenter.app.pwdregister.bindphone;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class BindPhonePresenter extends BasePresenterImpl<BindPhoneContract.View> implements BindPhoneContract.Presenter {
    @Override
    public void updateMobile(String mobile, String validCode, String randomCode) {
        // Constant.getUserId() is read when the call is made, so the request carries whichever
        // user is current at that moment.
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .updateMobile(Constant.getUserId(), mobile, validCode, randomCode)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        // The view can be gone if the screen closed while the request was in
                        // flight, and the reply is then dropped.
                        if (getView()==null){return;}
                        // Code 1 means success. A reply with code -30 calls updateMobileInvalid
                        // and also shows the server message. Any other code, for example 0, passes
                        // the message to updateMobileFailed.
                        if (beanBase.getCode() == 1) {
                            getView().updateMobileSuccess(beanBase);
                        }else if (beanBase.getCode() == -30){
                            getView().updateMobileInvalid();
                            getView().showMessage(beanBase.getMsg());
                        }else {
                            getView().updateMobileFailed(beanBase.getMsg());
                        }

                    }
                }));
    }
}
