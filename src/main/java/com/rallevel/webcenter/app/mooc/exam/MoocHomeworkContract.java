/*
 * Pairs the homework detail screen with its presenter. The presenter loads one item by course,
 * item id and type, and hands the parsed reply to the view's success callback.
 */
package com.rallevel.webcenter.app.mooc.exam;

import com.rallevel.webcenter.bean.homework.BeanHomeworkRecordBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * A MOOC homework, test or exam as the student sees it before answering: its title, remark, time
 * window, the student's attempts and whether a new attempt may be started.
 */
public interface MoocHomeworkContract {
    interface View extends BaseView {
        /**
         * Called only for replies whose code is 1.
         */
        void getWorkExamDetailSuccess(BeanHomeworkRecordBase bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * workExamType: 0 homework, 1 test, 2 exam.
         */
        void getWorkExamDetail(String courseOpenId, String workExamId, int workExamType);
    }
}
