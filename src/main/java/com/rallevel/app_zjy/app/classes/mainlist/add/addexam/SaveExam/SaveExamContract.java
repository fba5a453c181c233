/*
 * Declares the MVP pair for saving a course exam: the presenter takes the exam JSON, question JSON
 * and related fields, and the view receives the server message on success.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addexam.SaveExam;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface SaveExamContract {
    interface View extends BaseView {
        void saveCourseExamSuccess(String msg);
    }

    interface Presenter extends BasePresenter<SaveExamContract.View> {
        void saveCourseExam(String examData, String questionData, String difficulty, String knowledgeIds
        , String knowledgeTitle, int sourceType, int isUpdateQuesData);
    }
}
