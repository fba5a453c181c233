/*
 * Reports the current device to the server once per call. It sends the user id from Constant, the
 * fixed value 2, and one comma-joined string of app version, device model and SDK level. The same
 * three values also go separately, together with the device id from the Alibaba cloud push
 * service. The request runs on RxUtils schedulers, and errors are only logged.
 */
package com.seltavex.compentservice.commonInterface.savalog;

import android.os.Build;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.commonInterface.CommonInterface;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.functions.Consumer;

public class SaveLogPresenter {

    public static void saveUserLog() {
        RetrofitClient.getInstance().create(CommonInterface.class)
                .saveUserLog(Constant.getUserId(), 2, CommonUtil.getVersion() + "," + android.os.Build.MODEL + "," + android.os.Build.VERSION.SDK_INT,
                        PushServiceFactory.getCloudPushService().getDeviceId(), CommonUtil.getVersion(),
                        Build.MODEL, String.valueOf(android.os.Build.VERSION.SDK_INT))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<BeanBase>() {
                    @Override
                    public void accept(BeanBase beanBase) throws Exception {
                        beanBase.getCode();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.e(throwable.getMessage());
                    }
                });
    }
}
