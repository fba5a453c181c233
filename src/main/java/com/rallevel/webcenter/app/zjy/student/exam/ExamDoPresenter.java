package com.rallevel.webcenter.app.zjy.student.exam;

import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.ResponseThrowable;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseFailObserver;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnError;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.RetryWhenProcess;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ExamDoPresenter extends BasePresenterImpl<ExamDoConstract.IExamDoView> implements ExamDoConstract.IExamDoPresenter {


    @Override
    public void getJuanKuPreview(String examId, String stuId, String taskid) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getNewExamPreview(stuId, examId, taskid, Constant.getUserId(), 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .retryWhen(new RetryWhenProcess())
                .subscribe(new BaseObserver<>(getView(), data -> {
                    if (getView() == null) return;
                    if (data.getCode() == 1) getView().requestSuccess(data.getData(), data.getData().getIsStuExtraOnlineExam(), data.getData().getExamEndTime());
                    else getView().requestError(data.getMsg(), data.getCode());
                }));
    }

    @Override
    public void getNewExamPreviewNew(String examId, String stuId, String taskid) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getNewExamPreviewNew(stuId, examId, taskid, GlobalVariables.getUserId(), 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .retryWhen(new RetryWhenProcess())
                .subscribe(new BaseObserver<>(getView(), data -> {
                    if (getView() == null) return;
                    if (data.getCode() == 1) getView().requestSuccess(data.getData(), data.getData().getIsStuExtraOnlineExam(), data.getData().getExamEndTime());
                    else getView().requestError(data.getMsg(), data.getCode());
                }));
    }

    @Override
    public void submitAllQuestion(String examId, String stuId, String taskid, String DurationSecond, String paperResult, String completionStatus, long spendTime, String time) {
        if (getView() == null) return;
        if(spendTime>100000L)spendTime=100L;

        RetrofitClient.getInstance().create(WebHttpService.class)
                .stuSubmitExam(examId, stuId, taskid, DurationSecond, paperResult, completionStatus, spendTime, Constant.getUserId(), 2, time)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<>(getView(), data -> {
                    if (getView() == null) return;
                    if (data.getCode() == 1)  getView().submitAllSuccess(data.getMsg());
                    else if (data.getCode() == -1) getView().submitAllFail(data.getMsg());
                    else getView().showMessage(data.getMsg());
                }));
    }

    @Override
    public void stuSaveExamQuestion_new(String url, String examStuAnswerId, String examQuestionId, String updateTime, String stuId, String data, String answer, String durationMs) {
        RetrofitClient.getInstance().create(WebHttpService.class).stuSaveExamQuestion_new(
                examStuAnswerId, examQuestionId, updateTime, GlobalVariables.getUserId(),
                stuId, data, answer, durationMs)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanExam>() {
                    @Override
                    public void onNext(BeanExam data) {
                        if (getView() == null) return;
                        if (data.getCode() == -10){
                            getView().getExamState(data.getIsValidOrState(), data.getIsValidReason());
                        } else if (data.getCode() == 1) {
                            getView().submitOneSuccess(url);
                            getView().getExamResidueTime(data.getResidueTime(), data.getExamEndTime());
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));

    }

    @Override
    public void newStuSubmitExam(String examId, String stuId, String taskid, String durationSecond, String paperResult, String completionStatus, long spendTime, String time, String answerData) {
        RetrofitClient.getInstance().create(WebHttpService.class).
                newStuSubmitExam(examId,stuId,taskid,durationSecond,paperResult,completionStatus,spendTime,Constant.getUserId(), 2, time, answerData)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<>(getView(), data -> {
                    if (getView() == null) return;
                    if (data.getCode() == 1)  getView().submitAllSuccess(data.getMsg());
                    else if (data.getCode() == -1) getView().submitAllFail(data.getMsg());
                    else getView().showMessage(data.getMsg());
                }));

    }

    @Override
    public void getMqttTokenByExam(String examId, String stuId) {
        if (getView() == null) return;
        RetrofitClient.getInstance().create(WebHttpService.class).getMqttTokenByExam(examId, stuId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<ProctorMqttBean>() {
                    @Override
                    public void onNext(ProctorMqttBean data) {
                        if (getView() == null) return;
                        if (data.getCode() == 1) getView().getMqttTokenByExamSuccess(data);
                        else getView().requestError(data.getMsg(), data.getCode());
                    }
                }));
    }

    @Override
    public void saveStuCuttingScreen(String stuId, String time) {
        if (getView() == null) return;
        RetrofitClient.getInstance().create(WebHttpService.class).saveStuCuttingScreen(stuId, time, GlobalVariables.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .retryWhen(new RetryWhenProcess())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<Object>() {
                    @Override
                    public void onNext(Object data) {
                    }
                }));
    }

    @Override
    public void saveStuCutintoScreen(String stuId, String time) {
        RetrofitClient.getInstance().create(WebHttpService.class).saveStuCutintoScreen(stuId, time, GlobalVariables.getUserId(), 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .retryWhen(new RetryWhenProcess())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<Object>() {
                    @Override
                    public void onNext(Object data) {
                    }
                }));
    }

    @Override
    public void newStuSaveExamQuestion(String data) {
        if (getView() == null) return;
        RetrofitClient.getInstance().create(WebHttpService.class)
                .newStuSaveExamQuestion(data)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseFailObserver<>(getView(), new ObserverOnNext<BeanExam>() {
                    @Override
                    public void onNext(BeanExam exam) {
                        if (getView() == null) return;
                        if (exam.getCode() == -10){
                            getView().getExamState(exam.getIsValidOrState(), exam.getIsValidReason());
                        } else if (exam.getCode() == 1) {
                            getView().submitOneSuccess(data);
                            getView().getExamResidueTime(exam.getResidueTime(), exam.getExamEndTime());
                        } else {
                            getView().showMessage(exam.getMsg());
                        }
                    }
                }, new ObserverOnError<Throwable>() {
                    @Override
                    public void onError(Throwable e) {
                        getView().submitOneFailure(data, ((ResponseThrowable) e).message);
                    }
                }));
    }

}
