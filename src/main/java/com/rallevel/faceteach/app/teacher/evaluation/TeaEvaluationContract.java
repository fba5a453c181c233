/*
 * Defines the contract for the teacher evaluation screen: the presenter loads statistics and saves
 * a score, and the view receives each result.
 */
package com.rallevel.faceteach.app.teacher.evaluation;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface TeaEvaluationContract {

    interface Presenter extends BasePresenter<View> {

        void getEvaluationStatistics(String faceTeachId, String openClassId);

        void saveEvaluationStuScore(String openClassId, String faceTeachId, int scoreIndex, int type);
    }

    interface View extends BaseView {

        void getEvaluationStatisticsSuccess(BeanEvaluationBase model);

        void saveEvaluationStuScoreSuccess();
    }
}
