/*
 * Sends the fragment's two requests through FaceTeachService and reports back to the bound view.
 * Both calls apply the same three transformers (scheduler switching, lifecycle binding, exception
 * mapping) and subscribe with a BaseObserver. A response code of 1 goes to the view's success
 * callback, and any other code shows the response message.
 */
package com.rallevel.faceteach.app.teacher.evaluation;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import org.jetbrains.annotations.NotNull;

public class TeaEvaluationPresenter extends BasePresenterImpl<TeaEvaluationContract.View> implements TeaEvaluationContract.Presenter{

    @Override
    public void getEvaluationStatistics(@NotNull String courseOpenId, @NotNull String faceTechId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getEvaluationStatistics(
                        courseOpenId,
                        faceTechId
                )
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<BeanEvaluationBase>(){

                    @Override
                    public void onNext(BeanEvaluationBase data) {
                        // The view may detach while the request is in flight, so the callback
                        // checks it again before use.
                        if(getView()==null) return;
                        if(data.getCode()==1){
                            getView().getEvaluationStatisticsSuccess(data);
                        }else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveEvaluationStuScore(@NotNull String stuId, @NotNull String faceTechId, int score, int isRead) {
        // Unlike the statistics fetch, the save is skipped entirely when no view is attached.
        if(mView==null) return;
        // The service takes the session id before the student id, the reverse of this method's
        // parameters, plus a fixed trailing 2.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .saveEvaluationStuScore(
                        faceTechId,
                        stuId,
                        score,
                        isRead,
                        2
                )
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {

                    @Override
                    public void onNext(BeanBase data) {
                        if(getView()==null) return;
                        // On success the view reloads the statistics through
                        // saveEvaluationStuScoreSuccess.
                        if(data.getCode()==1){
                            getView().saveEvaluationStuScoreSuccess();
                        }else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }

}
