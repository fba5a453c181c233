package com.rallevel.webcenter.app.zjy.student.exam;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ExamDoConstract {

    interface IExamDoView extends BaseView {
        void requestSuccess(BeanExam.BeanExamDetail data, int extraTime, String endTime);

        void requestError(String msg, int code);

        void submitAllFail(String msg);

        void submitAllSuccess(String msg);

        void submitOneSuccess(String data);

        void submitOneFailure(String data, String msg);

        void getExamState(int validOrState, String reason);

        void getExamResidueTime(long jsonInt, String endTime);

        void getMqttTokenByExamSuccess(ProctorMqttBean bean);

        void getUnDoSuccess();
        void getUndoFail();
    }

    interface IExamDoPresenter extends BasePresenter<IExamDoView> {
        void getJuanKuPreview(String examId, String stuId, String taskid);

        void getNewExamPreviewNew(String examId, String stuId, String taskid);

        void submitAllQuestion(String examId, String stuId, String taskid, String DurationSecond,String paperResult,String completionStatus,long spendTime,String time);

        void newStuSaveExamQuestion(String data);

        void getMqttTokenByExam(String examId, String stuId);

        void saveStuCuttingScreen(String stuId, String time);

        void saveStuCutintoScreen(String stuId, String time);

        void stuSaveExamQuestion_new(String url, String examStuAnswerId, String examQuestionId, String updateTime, String stuId, String data, String answer, String durationMs);

        void newStuSubmitExam(String examId,String stuId,String taskid,String durationSecond,String paperResult,String completionStatus,long spendTime,String time,String answerData);

    }
}
