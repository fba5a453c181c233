/*
 * Sends requests to the server to add, load and delete questionnaires and to delete single
 * questions, and routes each reply back to the attached view. Every method builds the same Rx
 * chain: create the service from the shared Retrofit client, switch threads, bind to the view's
 * lifecycle, convert errors, then subscribe with an observer that checks the reply code. A code of
 * 1 calls the view's matching success method, and any other code shows the server's message.
 * Adding and loading use a progress observer, and the two deletes use a plain one.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.create;

import com.rallevel.faceteach.app.teacher.questionnaire.bean.QuestionnaireBean;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class CreateQuestionnairePresenter extends BasePresenterImpl<CreateQuestionnaireContract.View> implements
        CreateQuestionnaireContract.Presenter {

    @Override
    public void addQuestionnaire(String s) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .addQuestionnaire(s)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver(getLifeCycle(), getView(), new ObserverOnNext<BeanBase>() {

                    @Override
                    public void onNext(BeanBase baseBean) {
                        // The reply arrives asynchronously, so the view may already be detached;
                        // returning here drops the reply instead of calling into a null view.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success; the server's message is passed on either
                        // way, to the success callback or to showMessage.
                        if (baseBean.getCode() == 1) {
                            getView().addQuestionnaireSuccess(baseBean.getMsg());
                        } else {
                            getView().showMessage(baseBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getQuestionnaire(String courseId, String questionnaireId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getQuestionnaireData(courseId, questionnaireId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver(getLifeCycle(), getView(), new ObserverOnNext<QuestionnaireBean>() {

                    @Override
                    public void onNext(QuestionnaireBean questionnaireData) {
                        if (getView() == null) {
                            return;
                        }
                        // QuestionnaireBean carries its own code and message, so the same code-1
                        // check applies, and on success the whole bean goes to the view.
                        if (questionnaireData.getCode() == 1) {
                            getView().getQuestionnaireSuccess(questionnaireData);
                        } else {
                            getView().showMessage(questionnaireData.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void deleteQuestionnaire(String questionnaireId, String courseId, String classId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .delQuestionnaire(questionnaireId, courseId, classId, GlobalVariables.getUserId(), 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {

                    @Override
                    public void onNext(BeanBase baseBean) {
                        if (getView() == null) {
                            return;
                        }
                        if (baseBean.getCode() == 1) {
                            getView().deleteQuestionnaireSuccess(baseBean.getMsg());
                        } else {
                            getView().showMessage(baseBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void delQuestionnaireQuestion(String questionId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .delQuestionnaireQuestion(questionId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {

                    @Override
                    public void onNext(BeanBase baseBean) {
                        // Same detached-view guard and code-1 rule as the other requests; on
                        // success the server message for the removed question is passed to the
                        // view.
                        if (getView() == null) {
                            return;
                        }
                        if (baseBean.getCode() == 1) {
                            getView().delQuestionnaireQuestionSuccess(baseBean.getMsg());
                        } else {
                            getView().showMessage(baseBean.getMsg());
                        }
                    }
                }));
    }
}
