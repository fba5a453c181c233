/*
 * Pairs the approval list presenter with its view: the presenter fetches a page of applies, and
 * the view receives that page.
 */
package com.rallevel.usercenter.utility.tea.approval.doing;

import com.rallevel.usercenter.utility.tea.duplicate.child.DuplicateBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class ApprovalContract {

    interface Presenter extends BasePresenter<View> {
        void getStuApplyByAuditorTea(int stype, int curPage, String studentName);
    }

    interface View extends BaseView {
        /**
         * curPage echoes the page the request asked for, so the view can choose between replacing
         * and appending.
         */
        void getStuApplyByAuditorTeaSuccess(DuplicateBean bean, int curPage);
    }
}
