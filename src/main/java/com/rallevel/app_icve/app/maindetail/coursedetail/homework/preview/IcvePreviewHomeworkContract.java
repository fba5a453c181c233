/*
 * Pairs the homework preview screen with its presenter: the presenter takes an assignment id and
 * hands a successful IcveStuHomework reply to getAssignmentPreviewSuccess.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.preview;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.IcveStuHomework;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Reading a question homework already submitted, or one whose time is over.
 */
public interface IcvePreviewHomeworkContract {
    interface View extends BaseView {
        void getAssignmentPreviewSuccess(IcveStuHomework bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getAssignmentPreview(String assignmentId);
    }
}
