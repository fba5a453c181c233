/*
 * Pairs the answer-sheet view and presenter. The presenter fetches a homework by assignment id and
 * hands the result back through getAssignmentPreviewSuccess.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.answersheet;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.IcveStuHomework;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class AnswerSheetContract {
    interface View extends BaseView {
        void getAssignmentPreviewSuccess(IcveStuHomework icveStuHomework);
    }

    interface Presenter extends BasePresenter<View> {
        void getAssignmentPreview(String assignmentId);
    }
}
