/*
 * Requests the online exam analysis for the attached view through WebHttpService, adding the
 * current user id and a fixed final argument to the caller's values, and routes the reply to the
 * view by its result code.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.common;

import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.bean.AnalysisBean;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ExamAnalysisPresenter extends BasePresenterImpl<ExamAnalysisContract.View> implements ExamAnalysisContract.Presenter {

    @Override
    public void getOnlineExamAnalysis(String ykt_course_open_id,String ykt_open_class_id,String id,int type) {

        // Without an attached view there is nobody to report to, so no request is sent.
        if (getView() == null) {
            return;
        }

        RetrofitClient.getInstance().create(WebHttpService.class)
                .getOnlineExamAnalysis(ykt_course_open_id, ykt_open_class_id, id, GlobalVariables.getUserId(), type, 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<AnalysisBean>() {
                    @Override
                    public void onNext(AnalysisBean analysisBean) {
                        // The view may have detached while the request was in flight, so it is
                        // checked again before use.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success; any other code shows the server's message
                        // instead of updating the view.
                        if (analysisBean.getCode() == 1) {
                            getView().getOnlineExamAnalysisSuccess(analysisBean);
                        }
                        else{
                            getView().showMessage(analysisBean.getMsg());
                        }

                    }
                }));
    }
}
