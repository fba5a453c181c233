/*
 * Sends the teacher-side exam correction requests: loading one student's exam preview, listing the
 * students whose exams can be read, rejecting a submission, recording a total mark and saving one
 * question's score. Each method follows the same path: return at once if no view is attached,
 * build the WebHttpService proxy from the RetrofitClient singleton, compose the lifecycle,
 * exception and scheduler transformers in that order, then subscribe with an observer that checks
 * the view again and treats response code 1 as success. The only state used is the view and
 * lifecycle inherited from BasePresenterImpl, and no request needs another to have run first.
 */
package com.rallevel.webcenter.app.zjy.teacher.exam.other;

import com.rallevel.webcenter.app.zjy.student.exam.BeanData;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanExamStuBase;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * Results go back to the screen through the CorrectingExamContract.IView success callbacks, or
 * through showMessage with the server's msg when the code is not 1.
 */
public class CorrectingExamPresenter extends BasePresenterImpl<CorrectingExamContract.IView>
        implements CorrectingExamContract.IPresenter {

    /**
     * Unlike the other requests, this one subscribes with a ProgressObserver that is given the
     * lifecycle as well as the view. On success it hands the view only the inner data.getData()
     * payload, not the whole BeanData envelope.
     */
    @Override
    public void getStuExamPreviewNew(String examStuId, String openClassId, String courseOpenId, String examId, String paperUnique) {
        // With no view attached nothing is requested, so no callback can fire later for this call.
        if (mView == null)
            return;

        // Every method here repeats this compose chain in the same order: lifecycle binding, then
        // the exception transformer, then the scheduler transformer.
        RetrofitClient.getInstance()
                .create(WebHttpService.class)
                .getStuExamPreviewNew(examStuId, openClassId, courseOpenId, examId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ProgressObserver<BeanData>(
                        getLifeCycle(), getView(), data -> {
                            // The response can arrive after the view has been detached, so the
                            // view is checked again before any callback is made.
                            if (getView() == null)
                                return;
                            // Code 1 is the only success value; any other code, such as 0, shows
                            // the server's msg instead.
                            if (data.getCode() == 1) {
                                getView().getStuExamPreviewSuccess(data.getData());
                            } else {
                                getView().showMessage(data.getMsg());
                            }
                        }
                ));
    }

    /**
     * Forwards the five arguments unchanged, with state as a plain int. On code 1 it passes the
     * whole BeanExamStuBase response to the view, not just an inner payload.
     */
    @Override
    public void getExamReadStuList(String courseOpenId, String openClassId, String examId, String examTermTimeId, int state) {
        if (mView == null)
            return;

        RetrofitClient.getInstance()
                .create(WebHttpService.class)
                .getExamReadStuList(courseOpenId, openClassId, examId, examTermTimeId, state)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanExamStuBase>(getView(),
                        new ObserverOnNext<BeanExamStuBase>() {
                            @Override
                            public void onNext(BeanExamStuBase data) {
                                if (getView() == null)
                                    return;
                                if (data.getCode() == 1) {
                                    getView().getExamReadStuListSuccess(data);
                                } else {
                                    getView().showMessage(data.getMsg());
                                }
                            }
                        }
                ));
    }

    /**
     * Adds the current user id from GlobalVariables as the second argument, so the caller supplies
     * only the submission id.
     */
    @Override
    public void rejectExam(String homeworkStuId) {
        if (mView == null)
            return;

        RetrofitClient.getInstance()
                .create(WebHttpService.class)
                .rejectExam(homeworkStuId, GlobalVariables.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(),
                        new ObserverOnNext<BeanBase>() {
                            @Override
                            public void onNext(BeanBase data) {
                                if (getView() == null)
                                    return;
                                if (data.getCode() == 1) {
                                    getView().rejectExamSuccess(data);
                                } else {
                                    getView().showMessage(data.getMsg());
                                }
                            }
                        }
                ));
    }

    /**
     * Sends the fixed value 2 after the user id, the same literal that saveStuExamQuestionScore
     * passes, and then totalScore as a double.
     */
    @Override
    public void markingStuExam(String openClassId, String examId, String examTermTimeId, String examStuId,
                               String stuId, double totalScore) {
        if (mView == null)
            return;

        // stuId is passed before examStuId, the reverse of this method's parameter order. The user
        // id comes from Constant.getUserId() here, where rejectExam uses
        // GlobalVariables.getUserId().
        RetrofitClient.getInstance()
                .create(WebHttpService.class)
                .markingStuExam(openClassId, examId, examTermTimeId, stuId, examStuId, Constant.getUserId(), 2, totalScore)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(),
                        new ObserverOnNext<BeanBase>() {
                            @Override
                            public void onNext(BeanBase data) {
                                if (getView() == null)
                                    return;
                                if (data.getCode() == 1) {
                                    getView().markingStuExamSuccess(data);
                                } else {
                                    getView().showMessage(data.getMsg());
                                }
                            }
                        }
                ));
    }

    /**
     * On success no view method is called, so the caller gets no confirmation; only a code other
     * than 1 produces feedback, through showMessage. The fixed value 2 is sent after
     * commentaryFileData, and realScore goes out as a float.
     */
    @Override
    public void saveStuExamQuestionScore(String paperStuQuestionId, float realScore, String commentary, String commentaryFileData) {
        if (mView == null)
            return;

        RetrofitClient.getInstance()
                .create(WebHttpService.class)
                .saveStuExamQuestionScore(paperStuQuestionId, realScore, commentary, commentaryFileData, 2)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(),
                        new ObserverOnNext<BeanBase>() {
                            @Override
                            public void onNext(BeanBase data) {
                                if (getView() == null)
                                    return;
                                // The test is the reverse of the other handlers because this
                                // handler has no success branch.
                                if (data.getCode() != 1) {
                                    getView().showMessage(data.getMsg());
                                }
                            }
                        }
                ));
    }

}
