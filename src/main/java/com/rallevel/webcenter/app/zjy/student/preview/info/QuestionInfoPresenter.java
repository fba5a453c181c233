/*
 * Requests one question's details through the Retrofit service and hands the reply to the attached
 * view. The call runs through the framework's scheduler, exception and lifecycle transformers
 * before subscribing, and the BaseObserver is also given the view. A reply with code 1 goes to
 * getQuestionInfoSuccess; any other code shows the reply's message instead.
 */
package com.rallevel.webcenter.app.zjy.student.preview.info;

import com.rallevel.webcenter.app.zjy.teacher.preview.question.SigleQuestionBean;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class QuestionInfoPresenter extends BasePresenterImpl<QuestionInfoContract.View>
        implements QuestionInfoContract.Presenter {

    @Override
    public void getQuestionInfo(String questionId, String openClassId, String id, int type) {
        RetrofitClient.getInstance()
                .create(WebHttpService.class)
                .getQuestionInfo(questionId, openClassId, id, type)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<SigleQuestionBean>() {
                    @Override
                    public void onNext(SigleQuestionBean resultBean) {
                        // The reply can arrive after the view has been detached, so the result is
                        // dropped rather than calling into a null view.
                        if (getView() == null) {
                            return;
                        }

                        if (resultBean.getCode() == 1) {
                            getView().getQuestionInfoSuccess(resultBean);
                        } else {
                            getView().showMessage(resultBean.getMsg());
                        }
                    }
                }));
    }
}
