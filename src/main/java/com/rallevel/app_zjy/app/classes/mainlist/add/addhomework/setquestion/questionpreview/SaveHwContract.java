/*
 * Defines the homework save contract: the presenter takes the save parameters, and the view gets
 * the success callback, with failures shown through BaseView's showMessage.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.questionpreview;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface SaveHwContract {
    interface View extends BaseView {
        void saveCourseHomeworkSuccess(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void saveCourseHomework(String hkData, String questionData, String questionAnswerData, String defficulty, String knowledgeIds, String knowledgeTitle, int updateQuesdata);
    }
}
