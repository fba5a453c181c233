/*
 * Issues three network requests for the random question-setting screen: the available question
 * types, the course's knowledge points, and saving the homework. Each method first checks that a
 * view is attached and builds the request through the shared RetrofitClient. It then applies
 * thread scheduling, lifecycle binding and error mapping before subscribing. A response with code
 * 1 goes to the matching success callback on the view, and any other code shows the server message
 * instead.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.random;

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

public class RandomQuestionPresenter extends BasePresenterImpl<RandomQuestionContract.View>
        implements RandomQuestionContract.Presenter {


    /**
     * Fetches the question types available for random selection, filtered by extraction way,
     * difficulty and knowledge ids; the school id comes from GlobalVariables rather than from the
     * caller.
     */
    @Override
    public void getQueTypeNameList(String courseOpenId, int ztWay, String difficulty, String knowledgeIds) {
        // With no attached view there is nothing to report to, so no request is sent.
        if (getView() == null) return;
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getQueTypeNameList(GlobalVariables.getSchoolId(), courseOpenId, ztWay, difficulty, knowledgeIds)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.bindToLifecycle(getLifeCycle())) //感知生命周期
                .compose(RxUtils.exceptionTransformer())// 异常处理
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<QuestionTypeNameBean>() {
                    @Override
                    public void onNext(QuestionTypeNameBean beanBase) {
                        // The view can detach while the request is in flight, so it is checked
                        // again before any callback.
                        if (getView() == null) return;
                        // Code 1 marks success; the whole bean is handed over so the view can read
                        // the type list itself.
                        if (beanBase.getCode() == 1) {
                            getView().getQueTypeNameListSuccess(beanBase);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }

    /**
     * Loads the knowledge points of one course opening, which the view can use to filter the
     * random question pool.
     */
    @Override
    public void getKnowledgeList(String courseOpenId) {
        if (getView() == null) return;
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getKnowledgeList(courseOpenId)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.bindToLifecycle(getLifeCycle())) //感知生命周期
                .compose(RxUtils.exceptionTransformer())// 异常处理
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<KnowledgeListBean>() {
                    @Override
                    public void onNext(KnowledgeListBean beanBase) {
                        if (getView() == null) return;
                        if (beanBase.getCode() == 1) {
                            getView().getKnowledgeListSuccess(beanBase);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }

    /**
     * Submits the homework and its question data; on success only the server message is passed to
     * the view.
     */
    @Override
    public void saveCourseHomework(String hkData, String questionData, String questionAnswerData,
                                   String difficulty, String knowledgeIds, String knowledgeTitle,
                                   int sourceType, int isUpdateQuesData) {
        if (getView() == null) return;
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .saveCourseHomework(hkData, questionData, questionAnswerData,
                        difficulty, knowledgeIds, knowledgeTitle,
                        2, isUpdateQuesData)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.bindToLifecycle(getLifeCycle())) //感知生命周期
                .compose(RxUtils.exceptionTransformer())// 异常处理
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) return;
                        if (beanBase.getCode() == 1) {
                            getView().saveCourseHomeworkSuccess(beanBase.getMsg());
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }
}
