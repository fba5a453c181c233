/*
 * Defines the view and presenter pair for the student's class evaluation screen. The presenter
 * loads an existing evaluation or submits a new one, and reports back through the view's success
 * and failure callbacks.
 */
package com.rallevel.faceteach.app.student.newstudent.evaluation;

import com.rallevel.faceteach.app.teacher.evaluation.BeanEvaluationBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface EvaluationContract {
    interface View extends BaseView {

        void getstuEvaluationInfoSuccess(BeanEvaluationBase.CommentDetail comment);

        /**
         * 添加评教成功
         */
        void addFaceTeachEvaluationStuSuccess(String msg);

        void addFaceTeachEvaluationStuFailed(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getstuEvaluationInfo(String courseId,String syllabusId,String evaluationId);

        /**
         * 添加评教
         */
        void addFaceTeachEvaluationStu(String json);
    }
}
