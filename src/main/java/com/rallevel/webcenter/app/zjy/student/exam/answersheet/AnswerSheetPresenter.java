/*
 * Presenter for the answer sheet: it issues exam-preview and exam-submit requests through
 * WebHttpService and reports the results to the view. Each request runs through the scheduler,
 * exception and lifecycle transformers. The two preview calls also retry through RetryWhenProcess,
 * while submissions are not retried. A response code of 1 means success; other codes go to
 * requestError, submitAllFail or showMessage.
 */
package com.rallevel.webcenter.app.zjy.student.exam.answersheet;

import com.rallevel.webcenter.app.zjy.student.exam.BeanExam;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.http.rx.RetryWhenProcess;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * 答题卡
 */
public class AnswerSheetPresenter extends BasePresenterImpl<AnswerSheetContract.View> implements AnswerSheetContract.Presenter {
    @Override
    public void getJuanKuPreview(String courseOpenId, String openClassId, String examId) {
        // The service call takes openClassId before courseOpenId, the reverse of this method's
        // parameters.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getNewExamPreview(openClassId, courseOpenId, examId, Constant.getUserId(), 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .retryWhen(new RetryWhenProcess())
                .subscribe(new BaseObserver<BeanExam>(getView(), beanExam -> {
                    // The view may be detached by the time the response arrives, so every callback
                    // rechecks it.
                    if (getView() == null) {
                        return;
                    }
                    if (beanExam.getCode() == 1) {
                        getView().requestSuccess(beanExam.getData(),beanExam.getData().getIsStuExtraOnlineExam(),beanExam.getData().getExamEndTime());
                    } else {
                        getView().requestError(beanExam.getMsg(),beanExam.getCode());
                    }
                }));
    }

    @Override
    public void getNewExamPreviewNew(String courseOpenId, String openClassId, String examId) {
        // Unlike getJuanKuPreview, this returns before building the request when no view is
        // attached, and it reports progress through ProgressObserver.
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getNewExamPreviewNew(openClassId, courseOpenId, examId, Constant.getUserId(), 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .retryWhen(new RetryWhenProcess())
                .subscribe(new ProgressObserver<BeanExam>(getLifeCycle(), getView(), beanExam -> {
                    if (getView() == null) {
                        return;
                    }
                    if (beanExam.getCode() == 1) {
                        getView().requestSuccess(beanExam.getData(),beanExam.getData().getIsStuExtraOnlineExam(),beanExam.getData().getExamEndTime());
                    } else {
                        getView().requestError(beanExam.getMsg(),beanExam.getCode());
                    }
                }));
    }

    @Override
    public void submitAllQuestion(String stuExamId, String examId, String openClassId, String examTermTimeId
            , String uniqueId, String extraOnlineExamUniqueId, long commitUseTime, String allStus) {
        if (getView() == null) {
            return;
        }
        // Any use time above 100000 is replaced with 100, so 150000 is sent as 100, while 99999 is
        // sent unchanged.
        if (commitUseTime > 100000) {
            commitUseTime = 100L;
        }
        RetrofitClient.getInstance().create(WebHttpService.class)
                .stuSubmitExam(stuExamId, examId, openClassId, examTermTimeId
                        , uniqueId, extraOnlineExamUniqueId, commitUseTime, Constant.getUserId(), 2, allStus)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), beanBase -> {
                    if (getView() == null) {
                        return;
                    }
                    // Code 1 leads to submitAllSuccess, -1 to submitAllFail, and any other code
                    // only to a message.
                    if (beanBase.getCode() == 1) {
                        getView().submitAllSuccess(beanBase.getMsg());
                    } else if (beanBase.getCode() == -1) {
                        getView().submitAllFail(beanBase.getMsg());
                    } else {
                        getView().showMessage(beanBase.getMsg());
                    }
                }));
    }
    @Override
    public void newStuSubmitExam(String stuExamId, String examId, String openClassId, String examTermTimeId,
                                 String uniqueId, String extraOnlineExamUniqueId, long commitUseTime,
                                 String allStus, String cardLogString) {
        // Same request and result handling as submitAllQuestion, plus cardLogString, and without
        // the use-time replacement or the view check before sending.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .newStuSubmitExam(stuExamId, examId, openClassId, examTermTimeId
                        , uniqueId, extraOnlineExamUniqueId, commitUseTime, Constant.getUserId(), 2, allStus, cardLogString)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), beanBase -> {
                    if (getView() == null) {
                        return;
                    }
                    if (beanBase.getCode() == 1) {
                        getView().submitAllSuccess(beanBase.getMsg());
                    } else if (beanBase.getCode() == -1) {
                        getView().submitAllFail(beanBase.getMsg());
                    } else {
                        getView().showMessage(beanBase.getMsg());
                    }
                }));
    }
}
