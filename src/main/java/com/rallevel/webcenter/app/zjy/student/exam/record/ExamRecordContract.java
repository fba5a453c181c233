/*
 * Defines the exam-preview exchange. The view receives either the whole response or just a failure
 * message, and the presenter starts the request from four identifiers.
 */
package com.rallevel.webcenter.app.zjy.student.exam.record;

import com.rallevel.webcenter.app.zjy.student.exam.BeanData;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ExamRecordContract {

    interface View extends BaseView {
        void getStuExamPreviewSuccess(BeanData response);
        void getStuExamPreviewFailed(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * ExamRecordPresenter passes these ids on in a different order: student, class, course,
         * task.
         */
        void getStuExamPreview(String couserOpenId, String classOpenId, String taskId,
                               String studentId);
    }

}
