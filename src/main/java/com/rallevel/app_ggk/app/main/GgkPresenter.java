/*
 * Logs the app user in again using the saved credentials, the push device id and the app version,
 * and reports the outcome to the attached view: a code of 1 calls loginAppSuccess, and anything
 * else shows the server's message.
 */
package com.rallevel.app_ggk.app.main;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.rallevel.app_ggk.http.GgkHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.http.RetrofitClientSaveCookie;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class GgkPresenter extends BasePresenterImpl<IGgkContract.View> implements IGgkContract.Presenter{

    @Override
    public void loginApp() {
        // The device id comes from the cloud push service. The arguments are passed in the order
        // GgkHttpService.login declares them.
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        RetrofitClientSaveCookie.getInstance().create(GgkHttpService.class)
                .login(deviceId,2, GlobalVariables.getUserPassword()
                        ,GlobalVariables.getUserName(),
                        CommonUtil.getVersion())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), entity -> {
                    // The view may have been detached by the time the response arrives, so nothing
                    // is reported then.
                    if(getView() == null){
                        return;
                    }
                    if(entity.getCode() == 1) {
                        getView().loginAppSuccess();
                    }else{
                        getView().showMessage(entity.getMsg());
                    }
                }));
    }
}
