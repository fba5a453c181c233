/*
 * Each request gets its service from RetrofitClient, composes the same three RxUtils transformers
 * in the same order, and subscribes a BaseObserver whose onNext routes the reply. The presenter
 * keeps no state between calls, so overlapping requests each report back on their own.
 */
package com.rallevel.faceteach.app.teacher.test.select;

import com.rallevel.faceteach.app.teacher.test.bean.KnowledgeListBean;
import com.rallevel.faceteach.app.teacher.test.bean.SubjectQuestionBean;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * Loads the course bank's questions for a class test, filtered by type and knowledge points, and
 * the course's knowledge points. Code 1 calls the success callback; any other code shows the
 * server's message.
 */
public class SelectSubjectPresenter extends BasePresenterImpl<SelectSubjectContract.View>
        implements SelectSubjectContract.Presenter {

    /**
     * The type is sent both as the question type and as the fixed question type, as the single
     * question picker does.
     */
    @Override
    public void getCourseFixedQuestionList(String courseOpenId, int type, String knowledgeId) {
        // A service is created from the shared RetrofitClient instance on every call.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getCourseFixedQuestionList(courseOpenId, type, knowledgeId, type)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<SubjectQuestionBean>(getView(), new ObserverOnNext<SubjectQuestionBean>() {
                    @Override
                    public void onNext(SubjectQuestionBean bean) {
                        // A response that arrives after the view detaches is dropped.
                        if (getView() == null) return;
                        // Code 1 is the only success value. For example, code 0 with a msg goes to
                        // showMessage, and the list callback is not called.
                        if (bean.getCode() == 1) {
                            getView().getCourseFixedQuestionListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getKnowledgeList(String courseOpenId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getKnowledgeList(courseOpenId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<KnowledgeListBean>(getView(), new ObserverOnNext<KnowledgeListBean>() {
                    @Override
                    public void onNext(KnowledgeListBean bean) {
                        // Same detached-view check as the question request, for the same reason.
                        if (getView() == null) return;
                        if (bean.getCode() == 1) {
                            getView().getKnowledgeListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
