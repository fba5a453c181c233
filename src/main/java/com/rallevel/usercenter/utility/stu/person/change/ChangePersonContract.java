/*
 * Defines the view and presenter contract for the student profile edit screen: the presenter
 * submits the edit request and the view receives the result.
 */
package com.rallevel.usercenter.utility.stu.person.change;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class ChangePersonContract {
    interface View extends BaseView {
        void saveStuEditInfoSuccess(BeanBase beanBase);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes the form fields plus one approver id and the ids of all copy recipients.
         */
        void saveStuEditInfo(
                String stuName, String displayName, String userNumber, String openCourseId,
                String openClassId, String revisionCause, String approachApprovalId,
                String[] copyToUser
        );
    }
}
