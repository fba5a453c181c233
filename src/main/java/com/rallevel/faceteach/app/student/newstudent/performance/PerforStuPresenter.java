/*
 * Fetches the summary from the FaceTeachService endpoint and applies the RxUtils threading,
 * lifecycle-binding and error-conversion transformers in that order. It then passes a successful
 * result to the view or shows the response message.
 */
package com.rallevel.faceteach.app.student.newstudent.performance;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class PerforStuPresenter extends BasePresenterImpl<PerforStuContract.View>
        implements PerforStuContract.Presenter {

    @Override
    public void getStuSummary(String courseOpenId, String openClassId, String activityId, String userId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getStuSummary(courseOpenId, openClassId, activityId, userId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<PerforStuBean>() {
                    @Override
                    public void onNext(PerforStuBean response) {
                        // The response can arrive after the view has detached, so the callback
                        // returns without touching it.
                        if(getView()==null){return;}
                        // A code of 1 marks success; any other code is shown to the user as the
                        // message text.
                        if(response.getCode()==1){
                            getView().getStuSummarySuccess(response);
                        }else{
                            getView().showMessage(response.getMsg());
                        }
                    }
                })) ;
    }
}
