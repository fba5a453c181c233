/*
 * Sends the student-management requests through ZjyHttpService from the Retrofit client. Each
 * request is composed with the same three transformers: scheduling, exception mapping and binding
 * to the view's lifecycle. Each result is delivered through BaseObserver. On a response, a
 * detached view ends handling; code 1 goes to the view's success callback, and any other code
 * shows the server's message.
 */
package com.rallevel.app_zjy.app.classes.detail.more.stumananer;

import com.rallevel.app_zjy.bean.BeanStudentBase;
import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class StudentManagerPresenter extends BasePresenterImpl<StudentManagerContract.View> implements StudentManagerContract.Presenter {
    @Override
    public void getClassMemberList(String openClassId, String keyWord) {
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getClassMemberList(openClassId,keyWord)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanStudentBase>() {
                    @Override
                    public void onNext(BeanStudentBase beanStudentBase) {
                        // The view may have detached by the time the response arrives.
                        if (getView() == null){
                            return;
                        }
                        // Only code 1 counts as success; every other code surfaces the server
                        // message as a toast.
                        if (beanStudentBase.getCode() == 1){
                            getView().getStudentSuccess(beanStudentBase);
                        }else {
                            getView().showMessage(beanStudentBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void delClassStuData(String openClassId, String stuId, String courseClassStuId) {
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .delClassStuData(openClassId,stuId,courseClassStuId,2, GlobalVariables.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null){
                            return;
                        }
                        if (beanBase.getCode() == 1){
                            // On success the server message is forwarded; the fragment shows it
                            // and reloads the list.
                            getView().delClassStuDataSuccess(beanBase.getMsg());
                        }else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));

    }
}
