/*
 * Sends a course-exam save request through the HTTP service built by RetrofitClient and routes the
 * reply to the attached view. The call chain applies the scheduling, lifecycle and exception
 * transformers before BaseObserver receives the BeanBase result. A code of 1 goes to
 * saveCourseExamSuccess, and any other code shows the server message.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addexam.SaveExam;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class SaveExamPresenter extends BasePresenterImpl<SaveExamContract.View> implements SaveExamContract.Presenter {
    @Override
    public void saveCourseExam(String examData, String questionData, String difficulty, String knowledgeIds, String knowledgeTitle, int sourceType, int isUpdateQuesData) {
        // With no attached view there is nowhere to report the result, so no request is made.
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .saveCourseExam(examData, questionData, difficulty, knowledgeIds, knowledgeTitle, sourceType, isUpdateQuesData)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase base) {
                        // The view can detach while the request is in flight, so it is checked
                        // again before use.
                        if (getView() == null) {
                            return;
                        }
                        if (base.getCode() == 1) {
                            getView().saveCourseExamSuccess(base.getMsg());
                        } else {
                            getView().showMessage(base.getMsg());
                        }
                    }
                }));
    }
}
