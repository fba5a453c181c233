/*
 * Sends the password reset request for one student in a class, together with the current school
 * id, and hands the result to the view. Before subscription, the RxUtils transformers tie the
 * request to the presenter's lifecycle, convert its errors and assign its threads.
 */
package com.rallevel.app_zjy.app.classes.detail.more.stumananer.studentdetail;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class StudentMangerDetailPresenter extends BasePresenterImpl<StudentMangerDetailContract.View> implements StudentMangerDetailContract.Presenter {
    @Override
    public void resetStuPassword(String stuId, String classId) {
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .resetStuPassword(Constant.getSchoolId(), stuId, classId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        // The view may have detached while the request was in flight. In that case
                        // nothing is delivered.
                        if (getView() == null) {
                            return;
                        }
                        // A code of 1 counts as success. Any other code sends the server's message
                        // to showMessage, which also closes the fragment's progress dialog.
                        if (beanBase.getCode() == 1) {
                            getView().resetStuPasswordSuccess(beanBase);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }
}
