/*
 * Runs the ask screen's three server calls: loading the students, saving a score and ending the
 * ask. Each result is reported to the attached view. Every call builds its request from
 * FaceTeachService, switches threads, ties the subscription to the lifecycle and maps errors
 * through RxUtils. A code of 1 then goes to the matching success callback, and any other code's
 * message goes to showMessage.
 */
package com.rallevel.faceteach.app.teacher.ask.shakehandask;

import com.rallevel.faceteach.app.teacher.ask.bean.BeanStuAskListBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ShakeHandPresenter extends BasePresenterImpl<ShakeHandContract.View>
        implements ShakeHandContract.Presenter {

    @Override
    public void getStuAskedList(String askId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getStuAskedList(askId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanStuAskListBase>() {
                    @Override
                    public void onNext(BeanStuAskListBase bean) {
                        // The reply can arrive after the view has detached, so it is dropped when
                        // there is no view.
                        if (getView() == null) return;
                        if (bean.getCode() == 1) {
                            getView().getStuAskedListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveStuAskScore(String score, String stuids, String askId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .saveStuAskScore(score,stuids,askId,2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {

                        if (getView() == null) return;
                        if (bean.getCode() == 1) {
                            getView().saveStuAskScoreSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void overAsk(String askId){
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .overAsk(askId, GlobalVariables.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) return;
                        if (bean.getCode() == 1) {
                            getView().overAskSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
