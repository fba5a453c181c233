/*
 * Sends the username the user picked, with the current user id from Constant and the five extra
 * values t1 to t5 passed through unchanged, to the user center HTTP service, and turns the
 * server's reply code into calls on the attached view. The single request runs through the shared
 * Rx transformers. The reply is then handled once in onNext, which first makes sure a view is
 * still attached.
 */
package com.rallevel.usercenter.app.pwdregister.selectusername;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class SelectUserNamePresenter extends BasePresenterImpl<SelectUserNameContract.IView> implements SelectUserNameContract.IPresenter{

    @Override
    public void saveSelectUserName(String uName, String t1, String t2, String t3, String t4, String t5) {
        // The transformers are applied in this order: thread scheduling, binding to the
        // presenter's lifecycle, then exception mapping. BaseObserver gets the view so it can
        // report failures.
        RetrofitClient.getInstance()
                .create(UserCenterHttpService.class)
                .saveSelectUserName(Constant.getUserId(), uName, t1, t2, t3, t4, t5)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        // The view can be detached before the reply arrives, so the reply is
                        // dropped rather than calling methods on null.
                        if (getView() == null) return;
                        // A code of 1 means success. A code of -30 marks the name as invalid and
                        // also shows the server message. Any other code only shows the message.
                        if (bean.getCode() == 1) {
                            getView().saveSelectUserNameSuccess(bean);
                        } else if(bean.getCode() == -30){
                            getView().saveSelectUserNameInvaild();
                            getView().showMessage(bean.getMsg());
                        }else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
