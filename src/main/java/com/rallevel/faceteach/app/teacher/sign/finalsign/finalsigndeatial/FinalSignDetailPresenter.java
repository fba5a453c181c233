/*
 * Sends the three network calls of the sign-in detail screen and hands their results to the
 * attached view. Each method returns at once when no view is attached. Otherwise it builds a
 * request through RetrofitClient, applies the scheduler, lifecycle and exception transformers, and
 * subscribes with a BaseObserver. A response code of 1 counts as success and goes to the matching
 * view callback; any other code shows the server message.
 */
package com.rallevel.faceteach.app.teacher.sign.finalsign.finalsigndeatial;

import com.rallevel.faceteach.app.teacher.sign.bean.BeanStuSignInfoBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class FinalSignDetailPresenter extends BasePresenterImpl<FinalSignDetailContract.View> implements FinalSignDetailContract.presenter {
    @Override
    public void changeSignType(String paramMap) {
        if (mView == null) return;
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .changeSignType(paramMap, GlobalVariables.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase response) {
                        // The view is checked again because it may detach while the request is in
                        // flight.
                        if (getView() == null) return;
                        if (response.getCode() == 1) {
                            getView().changeSignTypeSuccess(response);
                        } else {
                            getView().showMessage(response.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getCheckStuInfo(String signId, String teachId) {
        if (mView == null) return;
        // The third argument to getCheckStuInfo is always 2 here.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getCheckStuInfo(signId, teachId, 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanStuSignInfoBase>() {
                    @Override
                    public void onNext(BeanStuSignInfoBase response) {
                        if (getView() == null) return;
                        if (response.getCode() == 1) {
                            getView().getCheckStuInfoSuccess(response);
                        } else {
                            getView().showMessage(response.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveSignStuScore(String signId, String stuId, String score) {
        if (mView == null) return;
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .saveSignStuScore(signId, stuId, score)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase response) {
                        // As in the other calls, a response that arrives after the view detaches
                        // is dropped.
                        if (getView() == null) return;
                        if (response.getCode() == 1) {
                            getView().saveSignStuScoreSuccess(response);
                        } else {
                            getView().showMessage(response.getMsg());
                        }
                    }
                }));
    }
}
