/*
 * The fragment asks the presenter for the attempt list and gets the parsed record base through its
 * only callback. Any spinner the view starts therefore has to be stopped both in that callback and
 * wherever a failure is reported.
 */
package com.rallevel.webcenter.app.zjy.student.homework.history;

import com.rallevel.webcenter.app.zjy.teacher.homework.BeanStuHomeworkRecordBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * MVP pairing for the student's own attempts at one homework: only successful responses reach the
 * view.
 */
public interface HistoryListContract {
    interface View extends BaseView {
        void getHomeworkStuRecordSuccess(BeanStuHomeworkRecordBase beanStuHomeworkRecordBase);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The student's id and role are added by the presenter.
         */
        void getHomeworkStuRecord(String openClassId, String homeworkId, String homeworkTermTimeId);
    }
}
