/*
 * Declares the approval-detail screen's presenter and view. The presenter starts three requests
 * keyed by an application id, and the view receives each successful result through the matching
 * callback.
 */
package com.rallevel.usercenter.utility.tea.duplicate.child.check;

import com.rallevel.usercenter.utility.bean.ApprovalDetailBean;
import com.rallevel.usercenter.utility.bean.PersonEditDetailBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class CheckDuplicationContract {

    /**
     * Presenter
     */
    interface Presenter extends BasePresenter<View> {

        void getEditInfoDetail(String bannerId);

        void getQuitClassById(String courseId);

        void setViewerTeaSee(String applyId);
    }

    /**
     * View
     */
    interface View extends BaseView {
        void getQuitClassByIdSuccess(ApprovalDetailBean bean);
        void getEditInfoDetailSuccess(PersonEditDetailBean bean);
        /**
         * Called only after the mark-as-viewed request returns code 1. The argument carries just
         * the shared response code and message.
         */
        void setViewerTeaSee(BeanBase object);

    }
}
