/*
 * Implements the video contract by issuing Retrofit calls through RxJava and handing results to
 * the attached view, while study-time reports are forwarded straight to PushPresenter. Each
 * request passes through RxUtils' scheduler and exception transformers. A BaseObserver then hands
 * the parsed bean to onNext, which checks that the view is still attached and that a success field
 * matches before calling the view; any other value shows the response message. The status request
 * uses a client built for the given preview URL and is tied to the lifecycle, while the question
 * requests use the shared RetrofitClient.
 */
package com.rallevel.resourcecenter.app.mooc.video;

import com.rallevel.resourcecenter.bean.BeanQuesionPrompt;
import com.rallevel.resourcecenter.bean.BeanQuestionAnswer;
import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.compentservice.commonInterface.push.PushPresenter;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoPresenter extends BasePresenterImpl<VideoContract.View> implements VideoContract.Presenter {
    @Override
    public void getVideoStatus(String h5PreviewUrl) {
        // Returns before building anything when no view is attached, since the result would have
        // nowhere to go.
        if (mView == null) {
            return;
        }
        // Builds a separate Retrofit rooted at the caller's preview URL, so getVideoStatus is
        // resolved against that host; Retrofit rejects a base URL that is malformed or whose path
        // does not end in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(h5PreviewUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ResHttpService service = retrofit.create(ResHttpService.class);
        // Binding to getLifeCycle() stops delivery once the lifecycle ends; the two question
        // requests below are not bound this way and rely on the null-view check in onNext.
        service
                .getVideoStatus()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanVideoStatus>(getView(), new ObserverOnNext<BeanVideoStatus>() {
                    @Override
                    public void onNext(BeanVideoStatus beanVideoStatus) {
                        if (getView() == null) {
                            return;
                        }
                        // Only status 2 is passed on as success; any other status shows its
                        // message instead.
                        if (beanVideoStatus.getStatus() == 2) {
                            getView().getVideoStatusSuccess(beanVideoStatus);
                        }else {
                            getView().showMessage(beanVideoStatus.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void updateMoocStudyTime(String courseOpenId, String cellId, long studyTime, long viewSpeed) {
        // Delegates the report to PushPresenter; no view callback follows.
        PushPresenter.updateMoocStudyTime(courseOpenId,cellId, studyTime, viewSpeed);
    }

    @Override
    public void getQuestionInfo(String cellId) {
        // Sends the current user's id from GlobalVariables along with the cell id.
        RetrofitClient.getInstance().create(ResHttpService.class)
                .getQuestionInfo(GlobalVariables.getUserId(),cellId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanQuesionPrompt>(getView(), new ObserverOnNext<BeanQuesionPrompt>() {
                    @Override
                    public void onNext(BeanQuesionPrompt beanQuesionPrompt) {
                        if (getView() == null){
                            return;
                        }
                        // Code 1 marks success here, unlike the status request, which checks for
                        // 2.
                        if (beanQuesionPrompt.getCode() == 1){
                            getView().getQuestionInfoSuccess(beanQuesionPrompt);
                        }else {
                            getView().showMessage(beanQuesionPrompt.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void videoQuestionAnswer(String answer, String questionId, String cellId) {
        // The trailing 2 is a fixed argument sent with every answer, alongside the user id.
        RetrofitClient.getInstance().create(ResHttpService.class)
                .videoQuestionAnswer(answer, questionId, cellId, GlobalVariables.getUserId(), 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanQuestionAnswer>(getView(), new ObserverOnNext<BeanQuestionAnswer>() {
                    @Override
                    public void onNext(BeanQuestionAnswer beanQuestionAnswer) {
                        if (getView() == null){
                            return;
                        }
                        if (beanQuestionAnswer.getCode() == 1){
                            getView().videoQuestionAnswerSuccess(beanQuestionAnswer);
                        }else {
                            getView().showMessage(beanQuestionAnswer.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void computatLearningTimeLong(String moduleId, String courseOpenId, long studyTime, String cellId) {
        // Forwards all four arguments to PushPresenter unchanged and in the order received;
        // nothing is reported to the view.
        PushPresenter.computatLearningTimeLong(moduleId,courseOpenId,studyTime,cellId);
    }
}
