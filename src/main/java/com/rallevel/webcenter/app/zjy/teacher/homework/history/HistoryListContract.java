/*
 * Pairs the history list screen with its presenter. The presenter fetches one student's submission
 * records for a homework, and a successful result goes back to the view through
 * getHomeworkStuRecordSuccess.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.history;

import com.rallevel.webcenter.app.zjy.teacher.homework.BeanStuHomeworkRecordBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface HistoryListContract {
    interface View extends BaseView {
        void getHomeworkStuRecordSuccess(BeanStuHomeworkRecordBase beanStuHomeworkRecordBase);
    }

    interface Presenter extends BasePresenter<View> {
        void getHomeworkStuRecord(String openClassId, String homeworkId, String stuId, String homeworkTermTimeId);
    }
}
