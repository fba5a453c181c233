/*
 * MVP contract for the answer-sheet screen: the Presenter submits the exam or loads an exam
 * preview, and reports back through View. requestSuccess and requestError carry a where code, so
 * one View can tell which request answered, while submitAllSuccess and submitAllFail report the
 * outcome of a whole-exam submission with a tip or an error message.
 */
package com.rallevel.webcenter.app.zjy.student.exam.answersheet;

import com.rallevel.webcenter.app.zjy.student.exam.BeanExam;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface AnswerSheetContract {
    interface Presenter extends BasePresenter<View> {

        /**
         * 结束考试提交接口
         * @param examId
         * @param questionId
         * @param classId
         * @param queCount
         * @param examTime
         * @param answers
         * @param calculagraph
         * @param sourceFrom
         * @param uniqueId
         */
        void newStuSubmitExam(String examId, String questionId, String classId, String queCount, String examTime, String answers, long calculagraph, String sourceFrom, String uniqueId);

        /**
         * @param examId
         * @param questionId
         * @param classId
         * @param mode
         */
        void submitAllQuestion(String examId, String questionId, String classId, String queCount, String examTime, String answers, long calculagraph, String mode);

        void getNewExamPreviewNew(String examId, String questionId, String mode);

        void getJuanKuPreview(String examId, String questionId, String mode);
    }

    interface View extends BaseView {
        void requestSuccess(BeanExam.BeanExamDetail obj, int where, String tips);
        void requestError(String msg, int where);
        void submitAllSuccess(String tips);
        void submitAllFail(String msg);
    }
}
