/*
 * Declares the view and presenter roles for answer-sheet submission: the presenter sends a
 * homework or exam submission and reports success back through the view's submitSuccess.
 */
package com.rallevel.webcenter.app.mooc.exam.answersheet;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

import org.jetbrains.annotations.NotNull;

public interface AnswerSheetContract {

    interface IView extends BaseView {
        void submitSuccess(String msg);
    }

    interface IPresenter extends BasePresenter<IView> {
        /**
         * workExamType is forwarded unchanged into the homework save request.
         */
        void submitHomework(@NotNull String openId, @NotNull String uniqueId, @NotNull String workExamId,@NotNull int workExamType,long time);
        void submitExam(@NotNull String openId, @NotNull String uniqueId, @NotNull String workExamId,long time);
    }

}
