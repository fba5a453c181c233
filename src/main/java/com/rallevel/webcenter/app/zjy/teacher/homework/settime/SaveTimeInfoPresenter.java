/*
 * Fetches and saves homework and exam time settings through WebHttpService and hands the results
 * to the contract view. Each of the four methods builds the same pipeline: it gets the service
 * from the RetrofitClient singleton, applies the scheduler, exception and lifecycle transformers,
 * and subscribes with a BaseObserver that wraps the view. In onNext, code 1 sends the bean to the
 * matching success callback, and any other code shows the server message. The only state involved
 * is the attached view and lifecycle inherited from BasePresenterImpl.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.settime;

import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanExamTimeInfoBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanHomeworkTimeInfoBase;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class SaveTimeInfoPresenter extends BasePresenterImpl<SaveTimeInfoContract.View> implements SaveTimeInfoContract.Presenter {
    @Override
    public void getHomeworkTimeInfo(String openClassId, String homeworkId, String homeworkTimeId) {
        // The transformers run in order: scheduling, then exception mapping, then binding to
        // getLifeCycle(), which ties the subscription to the presenter's lifecycle.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getHomeworkTimeInfo(openClassId, homeworkId, homeworkTimeId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanHomeworkTimeInfoBase>(getView(), new ObserverOnNext<BeanHomeworkTimeInfoBase>() {
                    @Override
                    public void onNext(BeanHomeworkTimeInfoBase bean) {
                        // The response can arrive after the view has detached, so it is dropped
                        // rather than passed to a null view.
                        if (getView() == null) {
                            return;
                        }
                        // Code 1 is the only success value; any other code, e.g. 0, shows
                        // bean.getMsg() instead.
                        if (bean.getCode() == 1) {
                            getView().getHomeworkTimeInfoSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveHomeworkTimeInfo(String answerjson, int homeworkId) {
        // The settings go out as a JSON string with an int homework id, unlike the String ids used
        // when fetching.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .saveHomeworkTimeInfo(answerjson, homeworkId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) {
                            return;
                        }
                        // A save returns only a BeanBase, so the view receives a code and message
                        // rather than time data.
                        if (bean.getCode() == 1) {
                            getView().saveHomeworkTimeInfoSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getExamTimeInfo(String openClassId, String examId, String examTimeId) {
        // Same pipeline as getHomeworkTimeInfo, keyed by the exam and its time id instead.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getExamTimeInfo(openClassId, examId, examTimeId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanExamTimeInfoBase>(getView(), new ObserverOnNext<BeanExamTimeInfoBase>() {
                    @Override
                    public void onNext(BeanExamTimeInfoBase bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().getExamTimeInfoSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveExamTimeInfo(String paperId) {
        // Saving exam time sends only a paper id; no time payload is built here.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .saveExamTimeInfo(paperId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().saveExamTimeInfoSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
