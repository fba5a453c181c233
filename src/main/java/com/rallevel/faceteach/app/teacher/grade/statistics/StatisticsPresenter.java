/*
 * Fetches the list of student scores for one course opening and class and hands it to the view.
 * The service call is moved onto the schedulers from RxUtils, bound to the view's lifecycle and
 * passed through the shared exception transformer. The result is then routed by its code.
 */
package com.rallevel.faceteach.app.teacher.grade.statistics;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class StatisticsPresenter extends BasePresenterImpl<StatisticsContract.View> implements StatisticsContract.Presenter {
    @Override
    public void getClassStuScoreList(String courseOpenId, String openClassId) {
        RetrofitClient.getInstance().create(FaceTeachService.class).getClassStuScoreList(courseOpenId, openClassId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<StatisticsBean>() {
                    @Override
                    public void onNext(StatisticsBean statisticsBean) {
                        // The view may have detached while the request was in flight, so the
                        // result is dropped instead of being sent to a null view.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success; any other code shows the server's message
                        // instead.
                        if (statisticsBean.getCode() == 1) {
                            getView().getClassStuScoreListSuccess(statisticsBean);
                        } else {
                            getView().showMessage(statisticsBean.getMsg());
                        }
                    }
                }));
    }
}
