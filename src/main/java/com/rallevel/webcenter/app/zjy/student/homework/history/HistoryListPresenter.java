/*
 * Fetches a student's homework record for one class, homework and term slot, and hands it to the
 * history list view. The request carries the signed-in user's id and role from Constant and runs
 * through three RxUtils transformers. Its result reaches the view only while one is attached: a
 * response code of 1 goes to getHomeworkStuRecordSuccess, and any other code has its message
 * shown.
 */
package com.rallevel.webcenter.app.zjy.student.homework.history;

import com.rallevel.webcenter.app.zjy.teacher.homework.BeanStuHomeworkRecordBase;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class HistoryListPresenter extends BasePresenterImpl<HistoryListContract.View>
        implements HistoryListContract.Presenter {

    @Override
    public void getHomeworkStuRecord(String openClassId, String homeworkId, final String homeworkTermTimeId) {
        // With no attached view there is nothing to receive the result, so no request is sent.
        if (mView==null){
            return;
        }
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getHomeworkStuRecord(openClassId,homeworkId,Constant.getUserId(),Constant.getRole(),homeworkTermTimeId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanStuHomeworkRecordBase>() {
                    @Override
                    public void onNext(BeanStuHomeworkRecordBase beanStuHomeworkRecordBase) {
                        // The view may have detached while the request was in flight, so it is
                        // checked again before use.
                        if (getView()==null){
                            return;
                        }
                        if (beanStuHomeworkRecordBase.getCode()==1){
                            getView().getHomeworkStuRecordSuccess(beanStuHomeworkRecordBase);
                        }else {
                            getView().showMessage(beanStuHomeworkRecordBase.getMsg());
                        }

                    }
                }));
    }
}
