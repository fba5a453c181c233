/*
 * Pairs the chooser screen with its presenter: the presenter fetches either the student lists,
 * filtered by department and major, or the teacher department list, and the view receives each
 * parsed response.
 */
package com.rallevel.usercenter.app.personal;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ChooseInfoContract {
    /**
     * view层接口定义
     */
    interface View extends BaseView {
        void getStuSubDataSuccess(ChooseInfoStuBean data);
        void getTeaSubDataSuccess(ChooseInfoBean data);
    }

    /**
     * presenter层接口定义
     */
    interface Presenter extends BasePresenter<ChooseInfoContract.View> {
        void getStuSubData(String subId, String majorId);
        void getTeaSubData();
    }
}
