/*
 * Runs the three network calls of the student question screen and reports each result to the view.
 * Every call builds the Retrofit service and applies the shared scheduler, lifecycle and exception
 * transformers. It then subscribes with a BaseObserver wrapping the view. On a reply it checks
 * that the view still exists before branching on code 1. Only getStuAskedList sends other codes to
 * the generic showMessage; the other two have their own failure callbacks.
 */
package com.rallevel.faceteach.app.student.newstudent.ask.askdetail;

import com.rallevel.faceteach.app.teacher.ask.bean.BeanStuAskListBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AskDetailPresenter extends BasePresenterImpl<AskDetailContract.View> implements AskDetailContract.Presenter {
    @Override
    public void getStuAskedList(String activityId) {
        // The fragment passes the same activity id here and as the quizId of isResponsed.
        RetrofitClient.getInstance().create(FaceTeachService.class).getStuAskedList(activityId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanStuAskListBase>() {
                    @Override
                    public void onNext(BeanStuAskListBase stuAskListBase) {
                        if (getView() == null) {
                            return;
                        }
                        if (stuAskListBase.getCode() == 1) {
                            getView().getStuAskedListSuccess(stuAskListBase);
                        } else {
                            getView().showMessage(stuAskListBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void isResponsed(String quizId) {
        // The user id comes from GlobalVariables' local user info, while the fragment's
        // stuResponsed payload uses Constant.getUserId().
        RetrofitClient.getInstance().create(FaceTeachService.class).isResponsed(GlobalVariables.getLocalUserInfo().getUserId(), quizId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) {
                            return;
                        }
                        // Code 1 passes the server message to isResponsedSuccess, which shows it
                        // on the button; any other code reaches isResponsedFailed, which ignores
                        // the message.
                        if (beanBase.getCode() == 1) {
                            getView().isResponsedSuccess(beanBase.getMsg());
                        } else {
                            getView().isResponsedFailed(beanBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void stuResponsed(String json) {
        // Posts unchanged the JSON string built in the fragment's onViewClicked.
        RetrofitClient.getInstance().create(FaceTeachService.class).stuResponsed(json)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) {
                            return;
                        }
                        // Both outcomes forward the server message; only success leads the
                        // fragment to push a notice to the teacher.
                        if (beanBase.getCode() == 1) {
                            getView().stuResponsedSuccess(beanBase.getMsg());
                        } else {
                            getView().stuResponsedFailed(beanBase.getMsg());
                        }
                    }
                }));
    }
}
