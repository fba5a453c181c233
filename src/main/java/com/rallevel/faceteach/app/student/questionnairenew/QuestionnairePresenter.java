/*
 * Sends the three questionnaire requests through the FaceTeachService Retrofit interface and
 * routes each response back to the view. Each chain applies the same transformers in the same
 * order: scheduler switching, lifecycle binding, then exception mapping. It then subscribes a
 * BaseObserver whose onNext drops the response if the view is gone and treats a code of 1 as
 * success. Success and failure go to different view methods for each request.
 */
package com.rallevel.faceteach.app.student.questionnairenew;

import com.rallevel.faceteach.app.teacher.questionnaire.bean.QuestionnaireBean;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class QuestionnairePresenter extends BasePresenterImpl<QuestionnaireContract.View> implements QuestionnaireContract.Presenter {


    @Override
    public void getQuestionnaireData(String userId, String questionnaireStuId) {

        RetrofitClient.getInstance()
                .create(FaceTeachService.class)
                .getQuestionnaireData(userId,questionnaireStuId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<QuestionnaireBean>() {
                    @Override
                    public void onNext(QuestionnaireBean questionnaireBean) {
                        // The view can detach while the request is in flight; the response is then
                        // dropped.
                        if (getView() == null) {
                            return;
                        }

                        // A code of 1 delivers the whole bean to the view; any other code only
                        // shows the server's message.
                        if (questionnaireBean.getCode() == 1) {
                            getView().getQuestionnaireDataSuccess(questionnaireBean);
                        } else {
                            getView().showMessage(questionnaireBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveStuQuestionnaire(String json) {

        RetrofitClient.getInstance()
                .create(FaceTeachService.class)
                .saveStuQuestionnaire(json)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) {
                            return;
                        }

                        // On failure the whole bean goes to the view, so its code and message can
                        // both be inspected.
                        if (beanBase.getCode() == 1) {
                            getView().saveStuQuestionnaireSuccess(beanBase.getMsg());
                        } else {
                            getView().saveStuQuestionnaireFailed(beanBase);
                        }
                    }
                }));

    }

    @Override
    public void saveStuQuestionAnswer(String answerJson) {

        // The JSON text is passed on unchanged; the fragment builds it in saveAnswer.
        RetrofitClient.getInstance()
                .create(FaceTeachService.class)
                .saveStuQuestionAnswer(answerJson)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) {
                            return;
                        }

                        // Success carries no data to the view; any other code shows the server's
                        // message as a toast through the view.
                        if (beanBase.getCode() == 1) {
                            getView().saveStuQuestionAnswerSuccess();
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }
}
