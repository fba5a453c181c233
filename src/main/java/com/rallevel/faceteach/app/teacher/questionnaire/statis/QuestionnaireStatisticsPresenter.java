/*
 * Loads one questionnaire's statistics and changes its send state, each through one network
 * request whose reply goes to the attached view. Both methods build the service from the shared
 * RetrofitClient and apply the RxUtils scheduler, lifecycle-binding and exception transformers, in
 * that order. They then subscribe with a BaseObserver tied to the view. A reply code of 1 counts
 * as success; any other code shows the reply's message instead.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.statis;

import com.rallevel.faceteach.app.teacher.questionnaire.statis.bean.QuestionnaireStatisticsBean;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class QuestionnaireStatisticsPresenter extends BasePresenterImpl<QuestionnaireStatisticsContract.View> implements QuestionnaireStatisticsContract.Presenter{

    @Override
    public void questionnaireStatis(String questionnaireId) {
        RetrofitClient.getInstance()
                .create(FaceTeachService.class)
                .questionnaireStatis(questionnaireId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<QuestionnaireStatisticsBean>(getView(), new ObserverOnNext<QuestionnaireStatisticsBean>() {
                    @Override
                    public void onNext(QuestionnaireStatisticsBean bean) {
                        // The reply can arrive after the view has detached, so a null view ends
                        // the callback before any view method is called.
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().questionnaireStatisSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void changeQuestionnaireState(String questionnaireId, int isSend) {
        RetrofitClient.getInstance()
                .create(FaceTeachService.class)
                .changeQuestionnaireState(questionnaireId, GlobalVariables.getUserId(),isSend)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase baseBean) {
                        if (getView() == null) {
                            return;
                        }
                        // Same rule as the statistics reply: code 1 calls the success callback,
                        // which carries no data, and any other code shows the server's message.
                        if (baseBean.getCode() == 1) {
                            getView().changeQuestionnaireStateSuccess();
                        } else {
                            getView().showMessage(baseBean.getMsg());
                        }
                    }
                }));
    }
}
