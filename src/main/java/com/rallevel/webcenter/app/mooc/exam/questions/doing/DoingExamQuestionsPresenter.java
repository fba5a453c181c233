/*
 * Sends the doing-exam screen's requests to WebHttpService and passes each reply to the
 * DoingExamQuestionsContract.View. Every method builds the service through RetrofitClient and adds
 * Constant.getUserId(). It then runs the call through the RxUtils lifecycle, exception and
 * scheduler transformers and subscribes an observer that wraps a single onNext handler. Each
 * handler drops the reply when no view is attached. It calls the matching success method on the
 * view when the reply code is 1, and otherwise shows the reply's message. The presenter keeps no
 * fields of its own, so calls do not depend on one another here.
 */
package com.rallevel.webcenter.app.mooc.exam.questions.doing;

import com.rallevel.webcenter.bean.homework.BeanExamWork;
import com.rallevel.webcenter.bean.homework.BeanMoocQuestionList;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class DoingExamQuestionsPresenter extends BasePresenterImpl<DoingExamQuestionsContract.View> implements DoingExamQuestionsContract.Presenter {
    @Override
    public void getWorkExamQuestion(String workId, String paperId) {
        // The reply arrives as a BeanMoocQuestionList and is handled by a BaseObserver, which is
        // given only the view; the three methods below use ProgressObserver, which also receives
        // the lifecycle.
        RetrofitClient.getInstance().create(WebHttpService.class).workExamPreview_New(2, workId, paperId, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanMoocQuestionList>() {
                    @Override
                    public void onNext(BeanMoocQuestionList data) {
                        // The view can be detached before the reply arrives; returning here stops
                        // the getView() calls below from throwing a NullPointerException.
                        if (getView() == null) {
                            return;
                        }
                        // Code 1 is the only value treated as success: a reply with code 0, for
                        // example, shows data.getMsg() and the questions are never handed to the
                        // view.
                        if (data.getCode() == 1) {
                            getView().getWorkExamQuestionSuccess(data);
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void submitHomework(String workId, String paperId, String submitTime, int completeStatus, long timeSpend) {
        // Sends completeStatus and timeSpend together with workId and paperId, and on success
        // passes the whole BeanExamWork reply to the view.
        RetrofitClient.getInstance().create(WebHttpService.class).workExamSave(2, workId, paperId, submitTime, completeStatus, timeSpend, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ProgressObserver(getLifeCycle(), getView(), new ObserverOnNext<BeanExamWork>() {
                    @Override
                    public void onNext(BeanExamWork data) {
                        // The same detached-view guard applies to every save reply in this class.
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            getView().submitHomeworkSuccess(data);
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void submitExam(String courseOpenId, String uniqueId, String examId, long seconds) {
        // The service argument order differs from this method's own: the user id comes second, and
        // uniqueId is sent before courseOpenId, so keep that mapping when either signature
        // changes.
        RetrofitClient.getInstance().create(WebHttpService.class).onlineExamSave(2, Constant.getUserId(), uniqueId, courseOpenId, examId, seconds)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ProgressObserver(getLifeCycle(), getView(), new ObserverOnNext<BeanExamWork>() {
                    @Override
                    public void onNext(BeanExamWork data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            getView().submitExamSuccess(data);
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void initStudentWorkExamRecord(String courseOpenId, int workType, String workExamId) {
        // Here workExamId is sent before workType, the reverse of the parameter list, and the user
        // id goes last.
        RetrofitClient.getInstance().create(WebHttpService.class).addStudentWorkExamRecord(2, courseOpenId, workExamId, workType, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ProgressObserver(getLifeCycle(), getView(), new ObserverOnNext<BeanExamWork>() {
                    @Override
                    public void onNext(BeanExamWork data) {
                        if (getView() == null) {
                            return;
                        }
                        // A non-1 code leaves the view without the success callback, so anything
                        // it waits on for the record stays unset.
                        if (data.getCode() == 1) {
                            getView().initStudentWorkExamRecordSuccess(data);
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }
}
