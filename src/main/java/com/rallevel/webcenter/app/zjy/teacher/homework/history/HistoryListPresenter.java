/*
 * Fetches one student's submission records for a homework and reports them to the view. The
 * request comes from the shared Retrofit client and then passes through three transformers in
 * turn: scheduler switching, binding to the presenter's lifecycle, and exception handling. A
 * BaseObserver then delivers the parsed response.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.history;

import com.rallevel.webcenter.app.zjy.teacher.homework.BeanStuHomeworkRecordBase;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class HistoryListPresenter extends BasePresenterImpl<HistoryListContract.View> implements HistoryListContract.Presenter {
    @Override
    public void getHomeworkStuRecord(String openClassId, String homeworkId, String stuId, String homeworkTermTimeId) {
        // The fourth argument to the service call is always the constant 2, whatever the caller
        // passes.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getHomeworkStuRecord(openClassId,homeworkId,stuId,2,homeworkTermTimeId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanStuHomeworkRecordBase>() {
                    @Override
                    public void onNext(BeanStuHomeworkRecordBase beanStuHomeworkRecordBase) {
                        // The view may be gone by the time the response arrives; in that case
                        // nothing is delivered.
                        if (getView() == null) return;
                        // Only code 1 counts as success. Any other code passes the response's msg
                        // to showMessage instead.
                        if (beanStuHomeworkRecordBase.getCode() == 1)
                            getView().getHomeworkStuRecordSuccess(beanStuHomeworkRecordBase);
                        else {
                            getView().showMessage(beanStuHomeworkRecordBase.getMsg());
                        }
                    }
                }));
    }
}
