/*
 * Sends three requests for the homework-time screen and hands each result to the attached view:
 * homework times for a class and its terms, saving an open status for a class, and the term list.
 * Each call builds its service from the shared Retrofit client, applies the scheduler, lifecycle
 * and exception transformers, and subscribes through a BaseObserver given the view. A response
 * code of 1 counts as success and goes to the matching success callback. Any other code shows the
 * server's message instead.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework.time;

import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam.time.SetTimeBean;
import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class SetHomeworkTimePresenter extends BasePresenterImpl<SetHomeworkTimeContract.View> implements SetHomeworkTimeContract.Presenter {
    @Override
    public void getOpenClassListHwTime(String openClassId, String termIds) {
        // The logged-in user's id is read from GlobalVariables at call time and sent along with
        // the class id and term ids.
        RetrofitClient.getInstance().create(ZjyHttpService.class).getOpenClassListHwTime(openClassId, GlobalVariables.getUserId(), termIds)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<ClassListHwTimeBean>() {
                    @Override
                    public void onNext(ClassListHwTimeBean classListHwTimeBean) {
                        // The view can be detached between request and response, so every callback
                        // checks for it before use.
                        if (getView() == null) return;
                        if (classListHwTimeBean.getCode() == 1) {
                            getView().getOpenClassListHwTimeSuccess(classListHwTimeBean);
                        } else {
                            getView().showMessage(classListHwTimeBean.getMsg());
                        }
                    }

                }));
    }

    @Override
    public void saveHkTimeByOpenClass(String openClassId, int openStatus) {
        RetrofitClient.getInstance().create(ZjyHttpService.class).saveHkTimeByOpenClass(openClassId, openStatus)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) return;
                        if (beanBase.getCode() == 1) {
                            // On success only the server's message is passed on, not the whole
                            // bean.
                            getView().saveHkTimeByOpenClassSuccess(beanBase.getMsg());
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }

                }));

    }

    @Override
    public void getTermsList() {
        RetrofitClient.getInstance().create(ZjyHttpService.class).getTermsList()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<SetTimeBean>() {
                    @Override
                    public void onNext(SetTimeBean setTimeBean) {
                        if (getView() == null) return;
                        if (setTimeBean.getCode() == 1) {
                            // The term list reuses SetTimeBean from the exam time package as its
                            // response type.
                            getView().getTermsListSuccess(setTimeBean);
                        } else {
                            getView().showMessage(setTimeBean.getMsg());
                        }
                    }

                }));
    }
}
