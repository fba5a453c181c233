/*
 * Pairs the exam screen's view callbacks with the presenter requests that drive them. The
 * presenter loads an exam, saves answers one at a time, submits the exam, fetches proctoring
 * connection details and reports screen switches. It answers each request through the matching
 * view method.
 */
package com.rallevel.webcenter.app.zjy.student.exam;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ExamDoConstract {

    interface IExamDoView extends BaseView {
        /**
         * extraTime and endTime are taken from the loaded exam detail and passed alongside it.
         */
        void requestSuccess(BeanExam.BeanExamDetail data, int extraTime, String endTime);

        void requestError(String msg, int code);

        void submitAllFail(String msg);

        void submitAllSuccess(String msg);

        void submitOneSuccess(String data);

        /**
         * Receives the same data string that was sent, so the caller knows which answer was not
         * stored.
         */
        void submitOneFailure(String data, String msg);

        /**
         * Raised when a save reply reports that the exam state changed; it carries the server's
         * state code and reason.
         */
        void getExamState(int validOrState, String reason);

        /**
         * Called after each successful single-answer save with the remaining time the server
         * reports.
         */
        void getExamResidueTime(long jsonInt, String endTime);

        void getMqttTokenByExamSuccess(ProctorMqttBean bean);

        void getUnDoSuccess();
        void getUndoFail();
    }

    interface IExamDoPresenter extends BasePresenter<IExamDoView> {
        void getJuanKuPreview(String courseOpenId, String openClassId, String examId);

        void getNewExamPreviewNew(String courseOpenId, String openClassId, String examId);

        void submitAllQuestion(String stuExamId, String examId, String openClassId, String examTermTimeId,String uniqueId,String paperStructUnique,long spendTime,String submitExtraData);

        void newStuSaveExamQuestion(String data);

        void getMqttTokenByExam(String openClassId, String examId);

        void saveStuCuttingScreen(String stuId, String time);

        void saveStuCutintoScreen(String stuId, String time);

        void stuSaveExamQuestion_new(String url, String paperStuQuestionId, String openClassId, String examId, String examTimeId, String questionId, String answer, String subQuestionId);

        void newStuSubmitExam(String stuExamId,String examId,String openClassId,String examTermTimeId,String uniqueId,String paperStructUnique,long spendTime,String dataStr,String submitExtraData);

    }
}
