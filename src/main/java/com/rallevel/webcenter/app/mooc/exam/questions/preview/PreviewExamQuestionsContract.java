/*
 * Declares the MVP pair for viewing a corrected exam paper: the presenter's getExamPreview takes
 * the course, homework, attempt id and status, and the view gets the paper back through
 * getExamPreviewSuccess.
 */
package com.rallevel.webcenter.app.mooc.exam.questions.preview;

import com.rallevel.webcenter.bean.homework.BeanMoocQuestionList;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Pairs the corrected-paper screen with its presenter. The view only receives a loaded paper
 * (code 1) or a message.
 */
public interface PreviewExamQuestionsContract {
    interface View extends BaseView {
        void getExamPreviewSuccess(BeanMoocQuestionList bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getExamPreview(String courseOpenId, String homeworkId, String id, String status);
    }
}
