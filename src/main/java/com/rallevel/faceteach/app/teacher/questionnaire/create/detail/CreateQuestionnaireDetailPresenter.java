/*
 * Sends a new or edited questionnaire question to the server and reports the outcome to the
 * fragment. The view must be attached when the request starts. The reply reaches the success
 * callback only when the response code is 1; any other code shows the server's message.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.create.detail;

import com.rallevel.faceteach.app.teacher.questionnaire.bean.QuestionnaireAddBean;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class CreateQuestionnaireDetailPresenter extends BasePresenterImpl<CreateQuestionnaireDetailContract.View> implements CreateQuestionnaireDetailContract.Presenter {
    @Override
    public void addQuestionnaireQuestion(String content,int classState) {
        // The JSON body is sent together with the current user id and classState. The composed
        // transformers switch threads, tie the request to the view's lifecycle and map errors, and
        // ProgressObserver is handed the lifecycle and the view.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .addQuestionnaireQuestion(content, GlobalVariables.getUserId(),classState)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver<QuestionnaireAddBean>(getLifeCycle(), getView(), new ObserverOnNext<QuestionnaireAddBean>() {
                    @Override
                    public void onNext(QuestionnaireAddBean bean) {
                        // The view may have detached before the reply arrives, in which case the
                        // result is dropped.
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode()==1) {
                            getView().addQuestionnaireQuestionSuccess(bean.getQuestionnaireId(),bean.getId());
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
