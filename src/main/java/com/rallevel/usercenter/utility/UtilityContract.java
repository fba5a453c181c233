/*
 * Pairs the view and presenter roles for the project list screen: the presenter requests the list
 * and returns it through one success callback.
 */
package com.rallevel.usercenter.utility;

import com.rallevel.usercenter.utility.bean.UtilityBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class UtilityContract {

    interface View extends BaseView{
        void getUserProjectListSuccess(UtilityBean data);
    }

    interface Presenter extends BasePresenter<View>{
        void getUserProjectList();
    }
}
