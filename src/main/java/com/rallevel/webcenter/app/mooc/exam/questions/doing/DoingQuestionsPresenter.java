/*
 * Saves each kind of answer through WebHttpService and keeps the shared AnswerSheet in step with
 * the server's reply. Each method sends the answer with Constant.getUserId() and runs the call
 * through the RxUtils lifecycle, scheduler and exception transformers. It handles the reply in one
 * onNext that returns when no view is attached and shows data.getMsg() unless the code is 1. On
 * success the question is marked done or undone from data.isAllDo() before the view's success
 * callback runs. saveHomeworkAnswer marks only when isAddState is true, and delFileAnswer does not
 * touch AnswerSheet.
 */
package com.rallevel.webcenter.app.mooc.exam.questions.doing;

import com.rallevel.webcenter.app.mooc.exam.answersheet.AnswerSheet;
import com.rallevel.webcenter.bean.homework.BeanExamWork;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class DoingQuestionsPresenter extends BasePresenterImpl<DoingQuestionsContract.View> implements DoingQuestionsContract.Presenter {

    @Override
    public void saveHomeworkAnswer(int workExamType, String uniqueId, String answerStr,
                                   String docAnswer, String docSize, String docTitle,
                                   String docType, String MD5, String online,
                                   String questionId, boolean isAddState) {
        // Sends the same onlineHomeworkAnswer request as saveHomeworkAnswerNoFile; the two differ
        // only in how the reply is applied to AnswerSheet and the view.
        RetrofitClient.getInstance().create(WebHttpService.class).onlineHomeworkAnswer(2,Constant.getUserId(), workExamType, uniqueId, answerStr,
                docAnswer, docSize, docTitle, docType,
                MD5, online, questionId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanExamWork>() {
                    @Override
                    public void onNext(BeanExamWork data) {
                        // The view may be gone when the reply arrives; without this return the
                        // getView() calls below would throw a NullPointerException.
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            // Traced cases: isAllDo true with isAddState true marks the question
                            // done; isAllDo false with isAddState true marks it undone; with
                            // isAddState false neither branch runs and the sheet keeps its earlier
                            // state, yet the view is still told of success.
                            if (data.isAllDo() && isAddState) {
                                AnswerSheet.setAnswerIsDone(questionId);
                            } else if (isAddState) {
                                AnswerSheet.setAnswerIsUndone(questionId);
                            }
                            // AnswerSheet is updated before this call, so a view that reads
                            // AnswerSheet in its callback already finds the new state.
                            getView().saveHomeworkAnswerSuccess(questionId, data);
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveHomeworkAnswerNoFile(int workExamType, String uniqueId, String answerStr,
                                         String docAnswer, String docSize, String docTitle,
                                         String docType, String MD5, String online,
                                         String questionId, String courseId) {
        // The request is built exactly as in saveHomeworkAnswer, from the same arguments in the
        // same order.
        RetrofitClient.getInstance().create(WebHttpService.class).onlineHomeworkAnswer(2,Constant.getUserId(), workExamType, uniqueId, answerStr,
                docAnswer, docSize, docTitle, docType,
                MD5, online, questionId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanExamWork>() {
                    @Override
                    public void onNext(BeanExamWork data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            // Here the state follows isAllDo on every successful reply, with no
                            // isAddState guard: true marks done, false marks undone.
                            if (data.isAllDo()) {
                                AnswerSheet.setAnswerIsDone(questionId);
                            } else {
                                AnswerSheet.setAnswerIsUndone(questionId);
                            }
                            // answerStr is the text this call sent, handed back so the view does
                            // not need to keep its own copy.
                            getView().saveHomeworkAnswerNoFileSuccess(questionId, data, answerStr);
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void delFileAnswer(int position, String questionAnswerId, String questionId, String uniqueId, boolean isWD) {
        // isWD goes straight into the request as a boolean; this call uses ProgressObserver, while
        // the answer saves in this class use BaseObserver.
        RetrofitClient.getInstance().create(WebHttpService.class).delFileAnswer(2,Constant.getUserId(), questionAnswerId, questionId, uniqueId, isWD)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver(getLifeCycle(), getView(), new ObserverOnNext<BeanExamWork>() {
                    @Override
                    public void onNext(BeanExamWork data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            // A deletion updates only the view, passing back the position it was
                            // given; AnswerSheet is not changed here.
                            getView().delFileAnswerSuccess(position, data, questionId);
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void submitMatchingQuestion(int type, String answerId, String answerStr, String questionId) {
        // The service takes answerStr and questionId before answerId and puts type last, unlike
        // this method's parameter order.
        RetrofitClient.getInstance().create(WebHttpService.class).onlineHomeworkMatch(2,Constant.getUserId(), answerStr, questionId, answerId, type)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanExamWork>() {
                    @Override
                    public void onNext(BeanExamWork data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            // Same rule as the other answer types: isAllDo true marks questionId
                            // done, false marks it undone, and the view is called afterwards.
                            if (data.isAllDo()) {
                                AnswerSheet.setAnswerIsDone(questionId);
                            } else {
                                AnswerSheet.setAnswerIsUndone(questionId);
                            }
                            getView().submitMatchingQuestionSuccess(questionId, answerStr);
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void submitFillInTheBlanks(int type, String answerId, String answerStr, String questionId) {
        // Here the user id is passed last rather than second, and answerStr leads, so match this
        // order when editing the request.
        RetrofitClient.getInstance().create(WebHttpService.class).onlineHomeworkCheckSpace(2,answerStr, questionId, answerId, type,Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanExamWork>() {
                    @Override
                    public void onNext(BeanExamWork data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            if (data.isAllDo()) {
                                AnswerSheet.setAnswerIsDone(questionId);
                            } else {
                                AnswerSheet.setAnswerIsUndone(questionId);
                            }
                            getView().submitFillInTheBlanksSuccess(questionId, answerStr);
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void submitClozeQuestion(int type, String subAnswerList, String answerStr,
                                    String questionId, String subQuestionId, String subAnswer) {
        // subAnswerList is sent after subAnswer and type goes last, not in the order the
        // parameters arrive.
        RetrofitClient.getInstance().create(WebHttpService.class).onlineHomeworkSubAnswer(2,Constant.getUserId(), answerStr, questionId, subQuestionId, subAnswer, subAnswerList,
                type)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanExamWork>() {
                    @Override
                    public void onNext(BeanExamWork data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            // The whole cloze question, keyed by questionId, is marked from
                            // isAllDo, not the single sub-question that was answered.
                            if (data.isAllDo()) {
                                AnswerSheet.setAnswerIsDone(questionId);
                            } else {
                                AnswerSheet.setAnswerIsUndone(questionId);
                            }
                            // The view receives subQuestionId rather than questionId, with the
                            // answer text that was sent.
                            getView().submitClozeQuestionSuccess(subQuestionId, answerStr);
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }
}
