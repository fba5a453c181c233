/*
 * Runs two requests for the view. getAppVersion sends the installed version from CommonUtil and
 * reports either the returned version details or the server's message. getValue fetches a Bean
 * from a fixed address and, on any code other than 1, clears two global flags. Neither
 * subscription is bound to a lifecycle, and each reply is dropped if the view is gone.
 */
package com.seltavex.compentservice.commonInterface.appversion;

import com.seltavex.compentservice.bean.Bean;
import com.seltavex.compentservice.bean.BeanVersion;
import com.seltavex.compentservice.commonInterface.CommonInterface;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class GetAppVersionPresenter extends BasePresenterImpl<IGetAppVersionContract.View>
        implements IGetAppVersionContract.Presenter {

    @Override
    public void getAppVersion() {
        RetrofitClient.getInstance().create(CommonInterface.class).getAppVersion(CommonUtil.getVersion())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanVersion>(getView(), version -> {
                    if (getView() == null) {
                        return;
                    }
                    if (version.getCode() == 1) {
                        // A success reply without data still counts as success, and the view then
                        // receives null.
                        getView().getAppVersionSuccess(version.getData() == null ? null : version.getData().getAppVersionInfo());
                    } else {
                        getView().getAppVersionFail(version.getMsg());
                    }
                }));
    }

    @Override
    public void getValue() {
        RetrofitClient.getInstance().create(CommonInterface.class).getValue()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<Bean>(getView(), bean -> {
                    if (getView() == null) {
                        return;
                    }
                    if (bean.getCode() == 1) {
                        getView().getValueSuccess(bean);
                    } else {
                        // A code other than 1 does not notify the view. It only sets both
                        // GlobalVariables flags to false, so they read false until something sets
                        // them again.
                        GlobalVariables.setAllState(false);
                        GlobalVariables.setAllNoe(false);
                    }
                }));
    }
}
