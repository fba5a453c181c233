/*
 * Connects the statistics screen to its presenter. The presenter loads statistics for a
 * questionnaire id and changes a questionnaire's state by id. The view is called back with the
 * loaded statistics bean, or with a bare signal that the state change succeeded.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.statis;

import com.rallevel.faceteach.app.teacher.questionnaire.statis.bean.QuestionnaireStatisticsBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface QuestionnaireStatisticsContract {
    interface View  extends BaseView {
        void questionnaireStatisSuccess(QuestionnaireStatisticsBean mQuestionnaireStatistics);
        void changeQuestionnaireStateSuccess();
    }
    interface Presenter extends BasePresenter<View> {
        void questionnaireStatis(String questionnaireId);
        void changeQuestionnaireState(String questionnaireId, int state);
    }
}
