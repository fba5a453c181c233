/*
 * Sends three homework requests for the current user (loading an assignment's preview, saving one
 * question's answer, and saving the assignment's status) and hands each reply to the view. Each
 * method builds a service from the shared Retrofit client, binds the stream to the presenter's
 * lifecycle, applies the exception transformer and then the schedulers transformer, and subscribes
 * with a BaseObserver. A reply whose code is 1 goes to the matching success callback on the view;
 * any other code sends the reply's message to showMessage. The methods keep no state between calls
 * and can be called in any order.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.dohomework;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.IcveStuHomework;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class DoHomeworkPresenter extends BasePresenterImpl<DoHomeworkContract.IView>
        implements DoHomeworkContract.IPresenter {
    @Override
    public void getAssignmentPreview(String assignmentId) {
        // The user id is read from Constant each time the request is built, and the fixed 2 is
        // passed through unchanged as the second argument.
        RetrofitClient.getInstance().create(IcveService.class).getAssignmentPreview(Constant.getUserId(),2,assignmentId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<IcveStuHomework>(getView(), new ObserverOnNext<IcveStuHomework>() {
                    @Override
                    public void onNext(IcveStuHomework bean) {
                        // The view can detach while the request is in flight, so a late reply is
                        // dropped here instead of calling into a null view.
                        if (getView()==null)return;
                        if (bean.getCode() == 1) {
                            getView().getAssignmentPreviewSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveHomeworkQuestionAnswer(String assignmentId, String questionId, String answer) {
        RetrofitClient.getInstance().create(IcveService.class).saveHomeworkQuestionAnswer(Constant.getUserId(),assignmentId,questionId,answer)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView()==null)return;
                        if (bean.getCode() == 1) {
                            // questionId and answer come from the method's own arguments, not from
                            // the reply, so the view learns which question and which text were
                            // saved even when several saves overlap.
                            getView().saveHomeworkQuestionAnswerSuccess(questionId,bean.getMsg(),answer);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveAssignmentInfo(String assignmentId, int status) {
        // status is passed straight through, and the two empty strings fill the last two
        // parameters of the request.
        RetrofitClient.getInstance().create(IcveService.class).saveAssignmentInfo(Constant.getUserId(),assignmentId,status,"","")
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView()==null)return;
                        if (bean.getCode() == 1) {
                            // On success only the reply's message reaches the view; nothing from
                            // the reply body is passed on.
                            getView().saveAssignmentInfoSuccess(bean.getMsg());
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
