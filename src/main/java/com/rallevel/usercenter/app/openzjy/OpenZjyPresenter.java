/*
 * Submits the profile form for the signed-in user. The five form values, plus
 * GlobalVariables.getUserId() inserted as the second argument, go to
 * UserCenterHttpService.teaPerfectUserInfo through the RetrofitClient instance; the RxUtils
 * transformers set the threading and error mapping before BaseObserver receives the result. The
 * response code decides whether the view closes or shows the server's message.
 */
package com.rallevel.usercenter.app.openzjy;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class OpenZjyPresenter extends BasePresenterImpl<OpenZjyContract.View> implements OpenZjyContract.Presenter {

    @Override
    public void teaPerfectUserInfo(String employeeNo, String realName, String phone, String email, String qq) {
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .teaPerfectUserInfo(employeeNo, GlobalVariables.getUserId(), realName, phone, email, qq)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase data) {
                        // The response can arrive after the view has detached; the result is then
                        // dropped.
                        if (getView() == null) return;
                        // Code 1 counts as success and closes the activity; any other code, say 0
                        // with a message, shows that message as a toast and keeps the form open
                        // for another try.
                        if (data.getCode() == 1) {
                            getView().teaPerfectUserInfoSuccess(data);
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));

    }
}
