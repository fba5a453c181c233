/*
 * Sends the unbind request for a user id through the shared Retrofit client and routes the reply
 * to the view.
 */
package com.rallevel.usercenter.app.weixin;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class WeiXinPresenter extends BasePresenterImpl<WeiXinContract.View> implements WeiXinContract.Presenter {

    @Override
    public void unbindingWeiXin(String userId) {
        // The service is built from the shared client on each call, and this presenter caches
        // nothing.
        RetrofitClient.getInstance().create(UserCenterHttpService.class).unBindingWaChatByUserId(userId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase base) {
                        // The view may be detached by the time the response arrives, and returning
                        // here avoids calling into a fragment that is gone.
                        if (getView() == null) {
                            return;
                        }
                        // Code 1 means success. Any other code, for example 0, shows the server's
                        // msg text and leaves the screen open.
                        if (base.getCode() == 1) {
                            getView().unBindingWeixinSuccess();
                        }else {
                            getView().showMessage(base.getMsg());
                        }
                    }
                }));
    }
}
