/*
 * Each presenter call has its own view callback except getUnSubmitList, for which the view
 * declares no callback. rejectHomeworkSuccess, in turn, has no presenter method declared here.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.info;

import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanZjyHomeworkBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * MVP contract for one tab of a homework's submissions: loading the students, scoring a
 * score-only homework and sending a submission back.
 */
public interface InfoListContract {
    interface View extends BaseView {
        void getReadStuListSuccess(BeanHomeworkStuBase bean);

        void markingStuHomeworkSuccess(BeanBase bean);

        void rejectHomeworkSuccess(BeanBase bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * status: 1 submitted and not graded, 2 graded.
         */
        void getReadStuList(BeanZjyHomeworkBase.BeanHomework hw, int status);

        void getUnSubmitList(String courseOpenId, String openClassId, String homeworkId, String homeworkTermTimeId);

        /**
         * score is a double, for example 87.5. homeworkStuId identifies the submission and stuId
         * the student.
         */
        void markingStuHomework(String courseOpenId, String openClassId, String homeworkId, String homeworkTermTimeId,
                                String homeworkStuId, String stuId, double score);
    }
}
