/*
 * Pairs the home view and presenter: IcveFragment calls getIndexData on refresh and renders the
 * result passed to getIndexDataSuccess.
 */
package com.rallevel.app_icve.app.main;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface IcveContract {
    interface View extends BaseView{
        void getIndexDataSuccess(BeanIcveMainBase baseBean);
    }
    interface Presenter extends BasePresenter<View>{
        void getIndexData();
    }
}
