/*
 * Declares the view callback and the presenter request for one question's statistics: the
 * presenter takes activity, questionnaire and question ids and hands the result to
 * questionnaireQuestionStatisSuccess.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.statis.detail;

import com.rallevel.faceteach.app.teacher.bean.questionnaire.BeanQuestionnaireStatistics;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface QuestionnaireStatisticsDetailContract {

    interface View extends BaseView {
        void questionnaireQuestionStatisSuccess(BeanQuestionnaireStatistics bean);
    }

    interface Presenter extends BasePresenter<View> {
        void questionnaireQuestionStatis(String activityId, String questionnaireId,String questionId);
    }
}
