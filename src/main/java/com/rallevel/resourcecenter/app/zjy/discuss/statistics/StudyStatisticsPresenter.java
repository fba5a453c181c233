/*
 * Fetches the course study summary for an open class and cell through Retrofit and routes the
 * result to the view. The request passes through the RxUtils scheduler transformer, then the
 * presenter's lifecycle binding, and then the exception transformer before a BaseObserver receives
 * it. A response with code 1 goes to getCourseDataSuccess, and any other code shows a no-data
 * message.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.statistics;

import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class StudyStatisticsPresenter extends BasePresenterImpl<StudyStatisticsContract.View> implements StudyStatisticsContract.Presenter {
    @Override
    public void getCourseData(String openClassId, String cellId) {
        RetrofitClient.getInstance().create(ResHttpService.class).getCourseData(openClassId, cellId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanCourseData>() {
                    @Override
                    public void onNext(BeanCourseData beanCourseData) {
                        // The view can be detached while the request is in flight; returning here
                        // keeps the result from reaching a fragment that is gone.
                        if (getView() == null) {
                            return;
                        }
                        if (beanCourseData.getCode() == 1) {
                            getView().getCourseDataSuccess(beanCourseData);
                        } else {
                            getView().showMessage("暂无数据");
                        }
                    }
                }));
    }
}
