/*
 * Defines the contract between the question-answering screen and its presenter. Each Presenter
 * method sends one kind of answer, and the View gets a matching success callback with ids and
 * answer text handed back. Failure text reaches the view through showMessage, which View inherits
 * from BaseView because it is not declared here.
 */
package com.rallevel.webcenter.app.mooc.exam.questions.doing;

import com.rallevel.webcenter.bean.homework.BeanExamWork;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface DoingQuestionsContract {
    interface View extends BaseView {
        //submitClozeQuestion
        void submitClozeQuestionSuccess(String subQuestionId, String answerStr);

        //submitFillInTheBlanks
        void submitFillInTheBlanksSuccess(String questionId, String answerStr);

        //submitMatchingQuestion
        void submitMatchingQuestionSuccess(String questionId, String answerStr);

        /**
         * Carries the server's BeanExamWork reply for the saved question.
         */
        void saveHomeworkAnswerSuccess(String questionId, BeanExamWork work);

        /**
         * Unlike saveHomeworkAnswerSuccess, this also hands back the answer text that was sent.
         */
        void saveHomeworkAnswerNoFileSuccess(String questionId, BeanExamWork work, String answerStr);

        /**
         * position is the value the caller gave delFileAnswer, returned unchanged alongside the
         * reply and question id.
         */
        void delFileAnswerSuccess(int position, BeanExamWork work, String questionId);
    }

    interface Presenter extends BasePresenter<View> {
        //submitClozeQuestion
        void submitClozeQuestion(int type, String subAnswerList, String answerStr, String questionId,
                                 String subQuestionId, String subAnswer);

        //submitFillInTheBlanks
        void submitFillInTheBlanks(int type, String answerId, String answerStr, String questionId);

        //submitMatchingQuestion
        void submitMatchingQuestion(int type, String answerId, String answerStr, String questionId);


        /**
         * isAddState decides whether a successful save may change the question's AnswerSheet
         * state; with false the sheet is left as it was.
         */
        void saveHomeworkAnswer(int workExamType, String uniqueId, String answerStr,
                                String docAnswer, String docSize, String docTitle,
                                String docType, String MD5, String online, String questionId,
                                boolean isAddState);

        /**
         * On success the AnswerSheet state is set from the reply whatever the caller passes;
         * answerStr is handed back to the view.
         */
        void saveHomeworkAnswerNoFile(int workExamType, String uniqueId, String answerStr,
                                      String docAnswer, String docSize, String docTitle,
                                      String docType, String MD5, String online, String questionId,
                                      String courseId);

        /**
         * Here isWD is a boolean flag, not a string like the MD5 parameters
         * above.
         */
        void delFileAnswer(int position, String questionAnswerId, String questionId, String uniqueId, boolean isWD);
    }
}
