/*
 * Loads question-type names and knowledge points for a course and saves a course exam, passing
 * each server reply to the attached view. Each method first returns if no view is attached. It
 * then builds a ZjyHttpService proxy from the shared RetrofitClient and applies thread scheduling,
 * lifecycle binding and exception mapping, in that order. It subscribes through a BaseObserver
 * that wraps a single onNext handler. A reply code of 1 goes to the matching success callback. Any
 * other code shows the reply's message instead.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addexam.addrandom.random;

import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.knowledge.KnowledgeListBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.questype.QuestionTypeNameBean;
import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class RandomQuestionPresenter extends BasePresenterImpl<RandomQuestionContract.View> implements RandomQuestionContract.Presenter{
    @Override
    public void getQueTypeNameList(String courseOpenId, int ztWay, String difficulty, String knowledgeIds) {
        if (null == getView()) {
            return;
        }
        // The school id comes from GlobalVariables, not from the caller; the four method arguments
        // follow it in the request.
        RetrofitClient.getInstance().create(ZjyHttpService.class).getQueTypeNameList(GlobalVariables.getSchoolId(), courseOpenId, ztWay, difficulty, knowledgeIds)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<QuestionTypeNameBean>() {
                    @Override
                    public void onNext(QuestionTypeNameBean bean) {
                        // The reply arrives asynchronously, so the view may have detached since
                        // the request started; checking again avoids calling a missing view.
                        if (null == getView()) {
                            return;
                        }
                        // Code 1 is treated as success; every other code is shown to the user as
                        // the reply's message text.
                        if (bean.getCode() == 1) {
                            getView().getQueTypeNameListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getKnowledgeList(String courseOpenId) {
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(ZjyHttpService.class).getKnowledgeList(courseOpenId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<KnowledgeListBean>() {
                    @Override
                    public void onNext(KnowledgeListBean bean) {
                        if (null == getView()) {
                            return;
                        }
                        // Same rule as the other requests: only code 1 delivers the knowledge
                        // list; otherwise the server message is shown.
                        if (bean.getCode() == 1) {
                            getView().getKnowledgeListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveCourseExam(String examData, String questionData, String difficulty, String knowledgeIds, String knowledgeTitle, int sourceType, int isUpdateQuesData) {
        if (null == getView()) {
            return;
        }
        RetrofitClient.getInstance().create(ZjyHttpService.class).
                saveCourseExam(examData, questionData, difficulty, knowledgeIds, knowledgeTitle,2,isUpdateQuesData)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (null == getView()) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            // On success the view receives only the reply's message text, not the
                            // bean.
                            getView().saveCourseExamSuccess(bean.getMsg());
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
