/*
 * Pairs the self-evaluation screen with its presenter: the presenter loads an evaluation by
 * activity id and saves one from a JSON string, and it answers through the view's success and
 * failure callbacks.
 */
package com.rallevel.faceteach.app.student.newstudent.selfevaluation;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface SelfEvaluationContract {
    interface View extends BaseView{
        void getFaceTeachSelfEvaluationSuccess(SelfEvaluationBean bean);

        void saveFaceTeachSelfEvaluationSuccess(String msg);

        void saveFaceTeachSelfEvaluationFailed(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void getFaceTeachSelfEvaluation(String activityId);

        void saveFaceTeachSelfEvaluation(String data);
    }
}
