/*
 * Sends three network requests for the question screen: load the student list, end the question
 * and save one student's score. Each builds FaceTeachService from RetrofitClient, applies the
 * scheduler, lifecycle and exception transformers, and subscribes through a BaseObserver wrapping
 * one onNext. All three share one rule for the reply. Code 1 goes to the matching success callback
 * on the view, and any other code sends the server's msg to showMessage.
 */
package com.rallevel.faceteach.app.teacher.ask.robask;

import com.rallevel.faceteach.app.teacher.ask.bean.BeanStuAskListBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class RobAskPresenter extends BasePresenterImpl<RobAskContract.View> implements RobAskContract.Presenter {


    @Override
    public void getStuAskedList(String id) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getStuAskedList(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanStuAskListBase>() {
                    @Override
                    public void onNext(BeanStuAskListBase base) {
                        // The view can detach between request and reply; the reply is then
                        // dropped.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success; a reply with code 0 and msg "x" just
                        // shows "x".
                        if (base.getCode() == 1) {
                            getView().getStuAskedListSuccess(base);
                        } else {
                            getView().showMessage(base.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void overAsk(String askId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .overAsk(askId, GlobalVariables.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase base) {
                        if (getView() == null) {
                            return;
                        }
                        if (base.getCode() == 1) {
                            // On success the fragment turns its progress dialog into a success
                            // dialog.
                            getView().overAskSuccess(base);
                        } else {
                            getView().showMessage(base.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveStuAskScore(String score, String stuId, String askId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .saveStuAskScore(score, stuId, askId,2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase base) {
                        if (getView() == null) {
                            return;
                        }
                        if (base.getCode() == 1) {
                            // On success the fragment reloads the list and forwards the score to
                            // ScreenManager.
                            getView().saveStuAskScoreSuccess(base);
                        } else {
                            getView().showMessage(base.getMsg());
                        }
                    }
                }));
    }

}
