/*
 * Fetches the current user's answer report for one course and class test and hands it to the view.
 * The request is tied to the view's lifecycle and runs through the shared scheduler and exception
 * transformers. A progress observer watches it; a reply with code 1 goes to
 * getStuAnswerListSuccess, and any other code shows the server's message.
 */
package com.rallevel.faceteach.app.student.exam.examreport;

import com.rallevel.faceteach.app.student.exam.bean.BeanExamReportBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ExamReportPresenter extends BasePresenterImpl<ExamReportcontract.IView> implements ExamReportcontract.IPresenter {

    @Override
    public void getStuAnswerList(String courseOpenId, String classTestId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getStuAnswerList(courseOpenId, classTestId, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver(getLifeCycle(), getView(), new ObserverOnNext<BeanExamReportBase>() {
                    @Override
                    public void onNext(BeanExamReportBase exameReportBase) {
                        // The reply arrives asynchronously, so the view may already be detached;
                        // in that case the reply is dropped.
                        if (getView() == null) {
                            return;
                        }
                        if (exameReportBase.getCode() == 1) {
                            getView().getStuAnswerListSuccess(exameReportBase);
                        } else {
                            getView().showMessage(exameReportBase.getMsg());
                        }
                    }
                }));
    }
}
