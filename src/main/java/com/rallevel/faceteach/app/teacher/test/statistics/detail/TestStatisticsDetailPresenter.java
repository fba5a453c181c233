/*
 * Fetches the statistics of one question in a test, given a school id as well as the activity,
 * question, course and test ids. The request goes through the same scheduler, lifecycle and
 * exception transformers as the option statistics request. onNext forwards the bean only while the
 * view exists and the code is 1; otherwise it shows a failure message.
 */
package com.rallevel.faceteach.app.teacher.test.statistics.detail;

import com.rallevel.faceteach.app.teacher.test.bean.basebean.TestStatisticsDetailBean;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class TestStatisticsDetailPresenter extends BasePresenterImpl<TestStatisticsDetailContract.View> implements TestStatisticsDetailContract.Presenter {


    @Override
    public void classTestQuestionStatis(String activityId, String questionId, String schoolId, String courseOpenId, String classTestId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .classTestQuestionStatis(activityId,questionId,schoolId,courseOpenId,classTestId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<TestStatisticsDetailBean>() {
                    @Override
                    public void onNext(TestStatisticsDetailBean bean) {
                        // A response that arrives after the view has detached is dropped.
                        if (getView() == null) {
                            return;
                        }
                        // Code 1 passes the whole bean to the view. Any other code shows "请求失败"
                        // (request failed).
                        if (bean.getCode() == 1){
                            getView().classTestQuestionStatisSuccess(bean);
                        }else {
                            getView().showMessage("请求失败");
                        }
                    }
                }));
    }
}
