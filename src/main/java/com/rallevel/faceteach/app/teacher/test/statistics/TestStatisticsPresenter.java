/*
 * Fetches one class test's statistics from FaceTeachService through a Retrofit client and sends
 * the outcome to the attached view. The response goes to getClassTestStatisSuccess when the server
 * code is 1 and to showMessage otherwise.
 */
package com.rallevel.faceteach.app.teacher.test.statistics;

import com.rallevel.faceteach.app.teacher.test.bean.basebean.TestStatisticsBean;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class TestStatisticsPresenter extends BasePresenterImpl<TestStatisticsContract.View> implements TestStatisticsContract.Presenter {
    @Override
    public void getClassTestStatis(String activityId, String schoolId, String courseOpenId, String classTestId) {
        // With no view attached, no request is made.
        if (mView==null)return;
        FaceTeachService service= RetrofitClient.getInstance()
                .create(FaceTeachService.class);
        // The RxUtils transformers for schedulers, lifecycle binding and exceptions are composed
        // in this order before BaseObserver subscribes on behalf of the view.
        service.classTestStatis(activityId, schoolId, courseOpenId, classTestId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<TestStatisticsBean>() {
                    @Override
                    public void onNext(TestStatisticsBean data) {
                        // The view may detach while the request is in flight, so it is checked
                        // again before use.
                        if (getView()==null)return;
                        // Code 1 means success; any other code passes the server's msg to
                        // showMessage, which the fragment shows as a toast.
                        if (data.getCode()==1){
                            getView().getClassTestStatisSuccess(data);
                        }else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }
}
