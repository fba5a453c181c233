/*
 * Carries out the exam screen's network requests and turns each server reply into one call on the
 * view. Every method builds a call on WebHttpService through the shared RetrofitClient, applies
 * the RxUtils scheduler and exception transformers, and most also bind the subscription to the
 * view's lifecycle. Replies carry a code: 1 means success, -1 from a submit means a rejected
 * submission, -10 from a save means the exam state changed, and any other code is shown as a
 * message. Callbacks recheck getView() because the view may be gone by the time a reply arrives.
 */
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
    public void getJuanKuPreview(String courseOpenId, String openClassId, String examId) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getNewExamPreview(openClassId, courseOpenId, examId, Constant.getUserId(), 2)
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
    public void getNewExamPreviewNew(String courseOpenId, String openClassId, String examId) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getNewExamPreviewNew(openClassId, courseOpenId, examId, GlobalVariables.getUserId(), 2)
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
    public void submitAllQuestion(String stuExamId, String examId, String openClassId, String examTermTimeId, String uniqueId, String paperStructUnique, long spendTime, String submitExtraData) {
        // No request is sent without an attached view, so the submit is dropped when the screen is
        // gone.
        if (getView() == null) return;
        // Any spend time above 100000 is sent as 100; for example, 150000 becomes 100, while
        // 100000 itself passes unchanged.
        if(spendTime>100000L)spendTime=100L;

        // There is no retryWhen here, so a failed submit is reported once instead of being sent
        // again.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .stuSubmitExam(stuExamId, examId, openClassId, examTermTimeId, uniqueId, paperStructUnique, spendTime, Constant.getUserId(), 2, submitExtraData)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<>(getView(), data -> {
                    if (getView() == null) return;
                    // Code 1 ends the exam successfully and -1 goes to submitAllFail. Any other
                    // code only shows the server message and leaves the view on the exam.
                    if (data.getCode() == 1)  getView().submitAllSuccess(data.getMsg());
                    else if (data.getCode() == -1) getView().submitAllFail(data.getMsg());
                    else getView().showMessage(data.getMsg());
                }));
    }

    @Override
    public void stuSaveExamQuestion_new(String url, String paperStuQuestionId, String openClassId, String examId, String examTimeId, String questionId, String answer, String subQuestionId) {
        RetrofitClient.getInstance().create(WebHttpService.class).stuSaveExamQuestion_new(
                paperStuQuestionId, openClassId, examId, GlobalVariables.getUserId(),
                examTimeId, questionId, answer, subQuestionId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanExam>() {
                    @Override
                    public void onNext(BeanExam data) {
                        if (getView() == null) return;
                        // -10 is checked before success. The state and reason go to getExamState,
                        // and no remaining time is reported.
                        if (data.getCode() == -10){
                            getView().getExamState(data.getIsValidOrState(), data.getIsValidReason());
                        } else if (data.getCode() == 1) {
                            getView().submitOneSuccess(url);
                            // On success the view also gets the server's remaining time and end
                            // time, so each save can resynchronise the countdown.
                            getView().getExamResidueTime(data.getResidueTime(), data.getExamEndTime());
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));

    }

    @Override
    public void newStuSubmitExam(String stuExamId, String examId, String openClassId, String examTermTimeId, String uniqueId, String paperStructUnique, long spendTime, String dataStr, String submitExtraData) {
        RetrofitClient.getInstance().create(WebHttpService.class).
                newStuSubmitExam(stuExamId,examId,openClassId,examTermTimeId,uniqueId,paperStructUnique,spendTime,Constant.getUserId(), 2, dataStr, submitExtraData)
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
    public void getMqttTokenByExam(String openClassId, String examId) {
        if (getView() == null) return;
        RetrofitClient.getInstance().create(WebHttpService.class).getMqttTokenByExam(openClassId, examId)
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
                            // The view gets back the data string that was sent, not anything from
                            // the reply.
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
