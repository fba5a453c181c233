/*
 * Fetches one page of the class's exams, a fixed 10 per page. The request passes through
 * lifecycle, scheduler and exception transformers. On a response code of 1 it hands the result
 * back to the view along with the page it asked for; on any other code it shows the server's
 * message.
 */
package com.rallevel.app_zjy.app.classes.detail.exam.teacher;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ExamListPresenter extends BasePresenterImpl<ExamListContract.View> implements ExamListContract.Presenter {

    @Override
    public void getExamList(String openClassId, String courseOpenId, int page, String title, int type, int status) {
        // The service takes courseOpenId first and openClassId last. The page size of 10 is the
        // number the fragment compares against to detect the last page.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getTeaExamList(courseOpenId, 10, page, title,type,status,openClassId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanExamBase>() {
                    @Override
                    public void onNext(BeanExamBase beanExamBase) {
                        // The view may be detached by the time the response arrives, and then the
                        // result is dropped.
                        if (getView() == null) return;
                        if (beanExamBase.getCode() == 1) {
                            // Passes back the captured page, so the fragment can choose between
                            // replacing and appending without relying on its own currentPage.
                            getView().getExamListSuccess(beanExamBase, page);
                        } else {
                            getView().showMessage(beanExamBase.getMsg());
                        }
                    }
                }));
    }
}
