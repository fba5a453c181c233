/*
 * Sends the answer sheet to the server through the Retrofit service, with one request for homework
 * and one for exams. Each request goes through shared scheduler, lifecycle and exception
 * transformers. A response code of 1 counts as success, and the view's submitSuccess receives the
 * server message; any other code shows that message instead. Both requests add the current user id
 * from Constant.
 */
package com.rallevel.webcenter.app.mooc.exam.answersheet;

import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class AnswerSheetPresenter extends BasePresenterImpl<AnswerSheetContract.IView> implements AnswerSheetContract.IPresenter {

    @Override
    public void submitHomework(@NotNull String openId, @NotNull String uniqueId, @NotNull String workExamId, @NotNull int workExamType, long time) {
        // On success the homework path also posts "ykt_refresh_directory_list" before notifying
        // the view; the exam path does not.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .workExamSave(2, openId, uniqueId, workExamId, workExamType, time, Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver<>(getLifeCycle(), getView(), bean -> {
                    // The view may have detached while the request was in flight; in that case the
                    // result is dropped.
                    if (getView() == null) {
                        return;
                    }
                    if (bean.getCode() == 1) {
                        MessageEvent event = new MessageEvent();
                        event.setKey("ykt_refresh_directory_list");
                        EventBus.getDefault().post(event);
                        getView().submitSuccess(bean.getMsg());
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }

    @Override
    public void submitExam(@NotNull String openId, @NotNull String uniqueId, @NotNull String workExamId, long useTime) {
        // The argument order differs from workExamSave: the user id comes second and openId
        // follows uniqueId.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .onlineExamSave(2, Constant.getUserId(), uniqueId, openId, workExamId, useTime)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver<>(getLifeCycle(), getView(), bean -> {
                    if (getView() == null) {
                        return;
                    }
                    if (bean.getCode() == 1) {
                        getView().submitSuccess(bean.getMsg());
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }
}
