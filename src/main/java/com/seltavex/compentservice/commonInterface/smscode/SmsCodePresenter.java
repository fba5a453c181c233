/*
 * Implements the SMS step of SmsCodeContract. It sends the verification code, user name, mobile
 * and nationality with the fixed value 2, then passes the server response to the attached view.
 */
package com.seltavex.compentservice.commonInterface.smscode;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.commonInterface.CommonInterface;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class SmsCodePresenter extends BasePresenterImpl<SmsCodeContract.View> implements SmsCodeContract.Presenter {

    @Override
    public void sendMessage(String verifyCode, String userName, String mobile, String nationality) {
        RetrofitClient.getInstance().create(CommonInterface.class)
                .checkCodeAndSendMessage(verifyCode, userName,mobile,nationality, 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        // Clears the stored SMS cookie before the view null check, so it is
                        // removed for every response handled here, even when no view is attached.
                        GlobalVariables.removeSmsCookie();
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success. Any other code calls sendMessageFailed
                        // and then shows the server's message text through the view.
                        if (beanBase.getCode() == 1) {
                            getView().sendMessageSuccess(beanBase);
                        } else {
                            getView().sendMessageFailed();
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }


}
