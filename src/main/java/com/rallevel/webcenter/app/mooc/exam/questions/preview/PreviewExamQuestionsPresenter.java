/*
 * Loads the review data for one exam and hands the parsed response to the view, either through the
 * success callback or as a message when the server reports failure.
 */
package com.rallevel.webcenter.app.mooc.exam.questions.preview;

import com.rallevel.webcenter.bean.homework.BeanMoocQuestionList;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class PreviewExamQuestionsPresenter extends BasePresenterImpl<PreviewExamQuestionsContract.View> implements PreviewExamQuestionsContract.Presenter {

    @Override
    public void getExamPreview(String courseOpenId, String homeworkId, String id, String status) {
        // The first request argument is the constant 2, and the current user id is added. The call
        // then passes through the three RxUtils transformers, tied to the presenter's lifecycle,
        // before the observer sees the result.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getHomeWorkAndTestCorrect(2, courseOpenId, homeworkId, id, status, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver<BeanMoocQuestionList>(getLifeCycle(), getView(), bean -> {
                    // The view may have detached while the request ran.
                    if (getView() == null) {
                        return;
                    }

                    // Code 1 marks success; any other code shows the server's msg instead.
                    if (bean.getCode() == 1) {
                        getView().getExamPreviewSuccess(bean);
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }
}
