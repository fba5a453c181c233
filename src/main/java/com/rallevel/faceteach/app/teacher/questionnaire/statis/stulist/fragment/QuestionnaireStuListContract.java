/*
 * Pairs the student-list view with its presenter. The presenter fetches the list for a course, an
 * activity and a questionnaire. On success the view receives the whole bean, and error messages go
 * through BaseView's showMessage.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.statis.stulist.fragment;

import com.rallevel.faceteach.app.teacher.questionnaire.statis.bean.QuestionnaireStuListBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface QuestionnaireStuListContract {

    interface View extends BaseView {
        void getQuestionnaireStuListSuccess(QuestionnaireStuListBean beaan);
    }

    interface Presenter extends BasePresenter<View> {
        void getQuestionnaireStuList(String clsaseOpenId, String activityId, String questionnaireId);
    }
}
