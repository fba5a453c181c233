/*
 * Asks the HTTP service for one page of 10 exams, filtered by title, type and status for the
 * current user, then hands the answer back to the view. The call runs through the shared scheduler
 * and exception transformers and is bound to the lifecycle.
 */
package com.rallevel.app_zjy.app.classes.detail.exam.student;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ExamListPresenter extends BasePresenterImpl<ExamListContract.View>
        implements ExamListContract.Presenter {

    @Override
    public void getExamList(String openClassId, String courseOpenId, int page,String title,int type,int status) {
        RetrofitClient.getInstance()
                .create(ZjyHttpService.class)
                .getExamList(openClassId, courseOpenId, 10,page,title,type,status, GlobalVariables.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanStuExamBase>() {
                    @Override
                    public void onNext(BeanStuExamBase t) {
                        // The view may be detached by the time the answer arrives, and then the
                        // answer is dropped.
                        if (getView() == null) return;
                        // Code 1 means success; the requested page is passed back so the view
                        // knows whether to replace or append; other codes show the server's
                        // message.
                        if (t.getCode() == 1) {
                            getView().getExamListSuccess(t, page);
                        } else {
                            getView().showMessage(t.getMsg());
                        }
                    }
                }));
    }
}
