/*
 * Defines the view and presenter pair for the version check and the Bean fetch. Each Presenter
 * call answers through the matching View success method, and a refused version request is reported
 * through getAppVersionFail.
 */
package com.seltavex.compentservice.commonInterface.appversion;

import com.seltavex.compentservice.bean.Bean;
import com.seltavex.compentservice.bean.BeanVersion;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface IGetAppVersionContract {

    interface View extends BaseView {

        /**
         * appVersion is null when the success reply carries no data.
         */
        void getAppVersionSuccess(BeanVersion.DataBean.AppVersion appVersion);

        void getValueSuccess(Bean bean);

        void getAppVersionFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getAppVersion();

        void getValue();
    }
}
