/*
 * Fetches one student's answer report for a class test and hands it to the view. The request
 * passes through scheduler switching, then binding to the presenter's lifecycle, then error
 * conversion, before a BaseObserver tied to the view receives it. A report with code 1 goes to
 * getStuAnswerListSuccess; any other code goes to showMessage.
 */
package com.rallevel.faceteach.app.teacher.test.result.detail;

import com.rallevel.faceteach.app.student.exam.bean.BeanExamReportBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class StuTestDetailsPresenter extends BasePresenterImpl<StuTestDetailsContract.View> implements StuTestDetailsContract.Presenter {
    @Override
    public void getStuAnswerList(String CourseOpenId, String ClassTestId, String StuId) {
        RetrofitClient.getInstance()
                .create(FaceTeachService.class)
                .getStuAnswerList(CourseOpenId, ClassTestId, StuId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanExamReportBase>() {
                    @Override
                    public void onNext(BeanExamReportBase reportBase) {
                        // The view may detach while the request is in flight, so the result is
                        // dropped when no view is attached.
                        if (StuTestDetailsPresenter.this.getView() == null)
                            return;
                        // Only code 1 counts as success; any other code shows the report's message
                        // to the user instead.
                        if (reportBase.getCode() == 1) {
                            StuTestDetailsPresenter.this.getView().getStuAnswerListSuccess(reportBase);
                        } else {
                            StuTestDetailsPresenter.this.getView().showMessage(reportBase.getMsg());
                        }
                    }
                }));
    }
}
