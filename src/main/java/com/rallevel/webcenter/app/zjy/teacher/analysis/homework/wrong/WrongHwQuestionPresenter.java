/*
 * Fetches a wrong-question list and a course's knowledge-point list over HTTP and passes each
 * result to the bound view. Each method creates a WebHttpService call through the shared
 * RetrofitClient and applies the scheduler, exception and lifecycle transformers in that order. It
 * then subscribes a BaseObserver that wraps an onNext handler. A response code of 1 sends the bean
 * to the view's matching success callback. Any other code shows the bean's message instead.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.wrong;

import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.bean.KnowledgeListBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.bean.WrongQuesListBean;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class WrongHwQuestionPresenter extends BasePresenterImpl<WrongHwQuestionContract.View> implements WrongHwQuestionContract.Presenter {
    @Override
    public void getWrongQuestionList(String courseOpenId, String openClassId, String hkIdOrExamId, int type, int questionType, String knowledgeId, String sortField, int isAsc, int page) {
        // Returns before the request is built when no view is attached, so no request is sent and
        // no callback can run.
        if (null == mView) {
            return;
        }
        // The current user id and a fixed 2 are added between type and questionType. Both
        // questionType and isAsc are passed through unchanged.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .newGetWrongQuestionList(courseOpenId,openClassId,hkIdOrExamId,type, GlobalVariables.getUserId(), 2,questionType,knowledgeId, sortField, isAsc, page)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<WrongQuesListBean>() {
                    @Override
                    public void onNext(WrongQuesListBean bean) {
                        // getView() is checked again on delivery because it can return null by the
                        // time the response arrives, even though mView was set when the call
                        // started.
                        if (null == getView()) {
                            return;
                        }
                        // Only code 1 counts as success. For example, code 0 calls
                        // showMessage(bean.getMsg()) and never calls getWrongQuestionListSuccess.
                        if (1 == bean.getCode()) {
                            getView().getWrongQuestionListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    //获取知识点
    @Override
    public void getKnowledgeList(String courseOpenId) {
        // Uses the same transformer chain and lifecycle binding as getWrongQuestionList, but the
        // request depends only on the course open id and there is no check for an attached view
        // before it is sent.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getKnowledgeList(courseOpenId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<KnowledgeListBean>() {
                    @Override
                    public void onNext(KnowledgeListBean bean) {
                        if (null == getView()) {
                            return;
                        }
                        // Uses the same rule as the wrong-question list: code 1 goes to
                        // getKnowledgeListSuccess, and any other code goes to showMessage.
                        if (1 == bean.getCode()) {
                            getView().getKnowledgeListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
