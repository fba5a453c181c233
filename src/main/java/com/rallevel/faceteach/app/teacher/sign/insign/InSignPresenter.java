/*
 * Runs the three sign-in network calls of the in-progress screen and routes their results to the
 * view. Each method builds a FaceTeachService call through RetrofitClient, applies thread
 * scheduling, lifecycle binding and error transformation in that order, and subscribes with a
 * BaseObserver. A response with code 1 goes to the matching success callback; any other code shows
 * its message instead.
 */
package com.rallevel.faceteach.app.teacher.sign.insign;

import com.rallevel.faceteach.app.teacher.sign.bean.BeanStuSignInfoBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class InSignPresenter extends BasePresenterImpl<InSignContract.View> implements InSignContract.presenter {
    @Override
    public void getCheckStuInfo(String activeId,String classId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getCheckStuInfo(activeId,classId,2)
                .compose(RxUtils.schedulersTransformer()) //异步线程
                .compose(RxUtils.bindToLifecycle(getLifeCycle())) //管理生命周期
                .compose(RxUtils.exceptionTransformer()) // 错误处理
                .subscribe(new BaseObserver<BeanStuSignInfoBase>(getView(), new ObserverOnNext<BeanStuSignInfoBase>() {
                    @Override
                    public void onNext(BeanStuSignInfoBase beanBase) {
                        // The view can be detached by the time the response arrives; the result is
                        // then dropped.
                        if (null == getView()) return;
                        // Only code 1 counts as success; otherwise the server message is shown and
                        // the view state stays unchanged.
                        if (beanBase.getCode() == 1) {
                            getView().getCheckStuInfoSuccess(beanBase);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void closeSign(String activeId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .closeSign(activeId, GlobalVariables.getUserId(),2)
                .compose(RxUtils.schedulersTransformer()) //异步线程
                .compose(RxUtils.bindToLifecycle(getLifeCycle())) //管理生命周期
                .compose(RxUtils.exceptionTransformer()) // 错误处理
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (null == getView()) return;
                        if (beanBase.getCode() == 1) {
                            getView().closeSignSuccess(beanBase);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void updateSignCode(String activeId) {
        // Asks for a fresh check-in code; updateSignCodeSuccess reads the new code from the
        // returned BeanBase.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .updateSignCode(activeId)
                .compose(RxUtils.schedulersTransformer()) //异步线程
                .compose(RxUtils.bindToLifecycle(getLifeCycle())) //管理生命周期
                .compose(RxUtils.exceptionTransformer()) // 错误处理
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (null == getView()) return;
                        if (beanBase.getCode() == 1) {
                            getView().updateSignCodeSuccess(beanBase);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }
}
