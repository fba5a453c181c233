/*
 * Pairs the view and presenter roles of the quit-request detail pages: the presenter loads a
 * record by quit request id and the view receives the loaded ApprovalDetailBean.
 */
package com.rallevel.usercenter.utility.stu.drop.detail;

import com.rallevel.usercenter.utility.bean.ApprovalDetailBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class ApprovalDetailContract {

    interface View extends BaseView{
        void getQuitClassByIdSuccess(ApprovalDetailBean beanBase);
    }

    interface Presenter extends BasePresenter<View>{
        void getQuitClassById(String quitClassId);
    }
}
