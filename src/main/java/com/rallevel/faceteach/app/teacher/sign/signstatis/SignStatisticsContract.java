/*
 * signStatis is called with courId, couOpenId and signId. Its result reaches the view through
 * signStatisticsSuccess as a BeanSignStatisticsBase.
 */
package com.rallevel.faceteach.app.teacher.sign.signstatis;

import com.rallevel.faceteach.app.teacher.sign.bean.BeanSignStatisticsBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract for the statistics of one sign-in.
 */
public interface SignStatisticsContract {

    interface View extends BaseView {

        void signStatisticsSuccess(BeanSignStatisticsBase beanSignStatisticsBase);
    }

    interface Presenter extends BasePresenter<View> {

        void signStatis(String courId, String couOpenId, String signId);
    }
}
