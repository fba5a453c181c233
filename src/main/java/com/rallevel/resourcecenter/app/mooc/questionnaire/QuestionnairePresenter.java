/*
 * Sends the fragment's three questionnaire requests: loading the detail, sending one answer, and
 * saving the finished questionnaire. Each call builds the HTTP service from the shared Retrofit
 * client, binds the stream to the view lifecycle, applies the shared error and scheduler
 * transformers, and reports through the view interface. A result code of 1 counts as success; any
 * other code is shown to the user as a message.
 */
package com.rallevel.resourcecenter.app.mooc.questionnaire;

import com.rallevel.resourcecenter.app.mooc.questionnaire.bean.QuestionnairePreview;
import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class QuestionnairePresenter extends BasePresenterImpl<QuestionnaireContract.IView> implements QuestionnaireContract.IPresenter {

    public static final String TAG = QuestionnairePresenter.class.getSimpleName();

    @Override
    public void getQuestionnaireDetail(String course_openid, String res_id, String stu_uid, int source_type) {
        // No request is made without an attached view, since every result is delivered to the
        // view.
        if (mView == null) {
            return;
        }
        KLog.e(TAG, "getQuestionnaireDetail");

        RetrofitClient.getInstance().create(ResHttpService.class)
                .getQuestionnairePreview(course_openid, res_id, stu_uid, source_type)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ProgressObserver<>(getLifeCycle(), getView(), new ObserverOnNext<QuestionnairePreview>() {
                    @Override
                    public void onNext(QuestionnairePreview result) {
                        // The view may be gone by the time the response arrives, in which case the
                        // result is dropped.
                        if (getView() == null) {
                            return;
                        }
                        // On failure a fixed message is shown instead of the server text, and
                        // getQuestionnaireDetailSuccess is not called, so the step button stays
                        // hidden.
                        if (result.getCode() == 1)
                            getView().getQuestionnaireDetailSuccess(result);
                        else
                            getView().showMessage("获取调查问卷失败");
                    }
                }));
    }


    /**
     * Called once per answered question, with judgeResult receiving the fragment's saveType;
     * unlike the other two calls, it subscribes with BaseObserver, which takes no lifecycle
     * argument.
     */
    @Override
    public void sendAnswer(String questionId, String stuQuestionnaireId, String answerIds, String otherContent, int
            judgeResult, String uid, int sourceType) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getInstance().create(ResHttpService.class)
                .getSendQuestionReply(questionId, stuQuestionnaireId, answerIds, otherContent, judgeResult, uid, sourceType)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase result) {
                        if (getView() == null) {
                            return;
                        }
                        if (result.getCode() == 1)
                            getView().sendAnswerSuccess(result);
                        else
                            getView().showMessage(result.getMsg());
                    }
                }));

    }

    @Override
    public void saveQuestionnaire(String course_openid, String stuQuestionnaireId, String userTime, String uid, int

            source_type) {
        if (mView == null) {
            return;
        }

        RetrofitClient.getInstance().create(ResHttpService.class)
                .getEndInvestigationReply(course_openid, stuQuestionnaireId, userTime, uid, source_type)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ProgressObserver<>(getLifeCycle(), getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase result) {
                        if (getView() == null) {
                            return;
                        }
                        // On failure the view gets the failure callback first and then the server
                        // message.
                        if (result.getCode() == 1)
                            getView().saveQuestionnaireSuccess(result);
                        else {
                            getView().saveQuestionnaireFailed(result);
                            getView().showMessage(result.getMsg());
                        }

                    }
                }));


    }


}
