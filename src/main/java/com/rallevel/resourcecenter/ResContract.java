/*
 * MVP contract for resolving a resource link. The presenter offers three lookups, and the view
 * receives the parsed resource through one of two callbacks.
 */
package com.rallevel.resourcecenter;

import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ResContract {
    interface IPresenter extends BasePresenter<IView> {

        void getData(String url);

        void getMoocData(String url);

        void getIcveData(String url);
    }
    interface IView extends BaseView {
        void getUrlInfoSuccess(BeanResource data);

        void getIcveUrlInfoSuccess(BeanResource data);
    }
}
