/*
 * Pairs the home screen's view and presenter: getProjectList fetches the project grid and delivers
 * it through getProjectListSuccess.
 */
package com.rallevel.app_zjy.app.main.newTeach;

import com.rallevel.app_zjy.bean.HomeProjectBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class HomeContract {
    interface View extends BaseView{
        void getProjectListSuccess(HomeProjectBean bean);
    }

    interface Presenter extends BasePresenter<View>{
        void getProjectList();
    }
}
