/*
 * Declares the interfaces that ApprovalAskPresenter and ApprovalAskFragment implement: three
 * presenter requests (submit a decision, load a quit-class request, load an info-edit request) and
 * a matching success callback on the view for each. Failures reach the view through showMessage,
 * which View inherits from BaseView.
 */
package com.rallevel.usercenter.utility.tea.approval.detail;

import com.rallevel.usercenter.utility.bean.ApprovalDetailBean;
import com.rallevel.usercenter.utility.bean.PersonEditDetailBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class ApprovalAskContract {
    interface Presenter extends BasePresenter<View> {
        void checkStuApply(final String applyId, final int approvalStatus, int approvalType, String refuseReason);

        void getQuitClassById(String quitClassId);

        void getEditInfoDetail(String editId);
    }

    interface View extends BaseView {
        void checkStuApplySuccess(BeanBase beanBase);

        void getQuitClassByIdSuccess(ApprovalDetailBean approvalDetailBean);

        void getEditInfoDetailSuccess(PersonEditDetailBean applyBean);
    }
}
