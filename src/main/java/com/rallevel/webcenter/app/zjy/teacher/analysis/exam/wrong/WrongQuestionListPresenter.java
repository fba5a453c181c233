/*
 * Fetches, for a teacher's exam analysis screen, a page of wrong-answer questions and the
 * knowledge-point list of an exam, and hands each parsed result to the attached view. Both methods
 * build a service from the shared RetrofitClient, pass the request through the same three RxUtils
 * transformers in the same order and subscribe with a BaseObserver that wraps the view. A response
 * whose code is 1 goes to the view's matching success callback; any other code only shows the
 * response message on the view.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong;

import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.bean.KnowledgeListBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.bean.WrongQuesListBean;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class WrongQuestionListPresenter extends BasePresenterImpl<WrongQuestionListContract.View> implements WrongQuestionListContract.Presenter {

    @Override
    public void getWrongQuestionList(String courseId, String lessonId, String exsubId, int pageSize, int pageIndex, String keyword, String orderstr, int sorttype, int quesTypeId) {
        // Without an attached view no request is made, so nothing is fetched that could not be
        // shown.
        if (null == mView) {
            return;
        }
        // Besides the caller's filter and paging values, the call passes the current user id from
        // GlobalVariables and the fixed value 2, both placed between pageSize and pageIndex.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .newGetWrongQuestionList(courseId, lessonId, exsubId,pageSize,GlobalVariables.getUserId(),2,pageIndex,keyword,orderstr,sorttype,quesTypeId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<WrongQuesListBean>(getView(),new ObserverOnNext<WrongQuesListBean>(){
                    @Override
                    public void onNext(WrongQuesListBean wrongQuesListBean) {
                        // The view may have been detached by the time the response arrives, so it
                        // is checked again before use.
                        if (null == getView()) {
                            return;
                        }
                        if (wrongQuesListBean.getCode() == 1) {
                            getView().getWrongQuestionListSuccess(wrongQuesListBean);
                        } else {
                            getView().showMessage(wrongQuesListBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getKnowledgeList(String exsubId) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getKnowledgeList(exsubId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<KnowledgeListBean>(getView(),new ObserverOnNext<KnowledgeListBean>(){
                    @Override
                    public void onNext(KnowledgeListBean knowledgeListBean) {
                        // Rechecks the view on arrival, as the wrong-question callback does.
                        if (null == getView()) {
                            return;
                        }
                        if (knowledgeListBean.getCode() == 1) {
                            getView().getKnowledgeListSuccess(knowledgeListBean);
                        } else {
                            getView().showMessage(knowledgeListBean.getMsg());
                        }
                    }
                }));
    }
}
