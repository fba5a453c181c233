/*
 * Declares the MVP pair for this screen: the presenter loads a class's self-evaluation list or
 * saves a student's star and score, and the view has one success callback for each request.
 */
package com.rallevel.faceteach.app.teacher.evaluation;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface StuEvaluationContract {
    interface View extends BaseView {
        void getStuSelfEvaluationListSuccess(StuEvaluationBean bean);
        void saveEvaluationStuScoreSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getStuSelfEvaluationList(String openClassId);
        void saveEvaluationStuScore(String openClassId,String stuId,int star,int score);
    }
}
