/*
 * Defines the two sides of the self-evaluation detail screen: the view gets the loaded
 * SelfEvaluationBean, and the presenter loads it by session id and student id.
 */
package com.rallevel.faceteach.app.teacher.evaluation.detail;

import com.rallevel.faceteach.app.student.newstudent.selfevaluation.SelfEvaluationBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface StuEvaluationDetailContract {
    interface View extends BaseView {

        void getFaceTeachSelfEvaluationSuccess(SelfEvaluationBean bean);
    }

    interface Presenter extends BasePresenter<View> {

        void getFaceTeachSelfEvaluation(String id, String stuId);
    }
}
