/*
 * Sends the two statistics requests through the Retrofit ResHttpService. Each request runs through
 * the RxUtils scheduler, lifecycle and exception transformers before a BaseObserver delivers the
 * reply. A reply with code 1 goes to the view's matching success callback, and any other code
 * shows a fixed message through showMessage. Neither method sends a request when no view is
 * attached, and the reply handler checks again because the view can detach while the request is
 * running.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.statisticsDetail;

import com.rallevel.resourcecenter.app.zjy.discuss.statistics.BeanCourseData;
import com.rallevel.resourcecenter.app.zjy.discuss.statistics.BeanUnStudyStuList;
import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class StudyStatisticsDetailPresenter extends BasePresenterImpl<StudyStatisticsDetailContract.View> implements StudyStatisticsDetailContract.Presenter {
    @Override
    public void getCourseData(String openClassId, String cellId) {
        if (mView == null)
            return ;
        // Each call creates the service from RetrofitClient.getInstance(). The chain is the same
        // in both methods except for the endpoint and the response type.
        RetrofitClient.getInstance().create(ResHttpService.class)
                .getCourseData(openClassId, cellId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanCourseData>(getView(), new ObserverOnNext<BeanCourseData>() {
                    @Override
                    public void onNext(BeanCourseData beanCourseData) {
                        if (getView()== null)
                            return ;
                        // Only code 1 counts as success; the data in any other reply is never
                        // passed to the view.
                        if (beanCourseData.getCode() == 1){
                            getView().getCourseDataSuccess(beanCourseData);
                        } else {
                            getView().showMessage("\u6682\u65e0\u6570\u636e");
                        }
                    }
                }));
    }

    @Override
    public void getUnStudyStuList(String openClassId, String cellId) {
        if (mView == null)
            return ;
        RetrofitClient.getInstance().create(ResHttpService.class)
                .getUnStudyStuList(openClassId,cellId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanUnStudyStuList>(getView(), new ObserverOnNext<BeanUnStudyStuList>() {
                    @Override
                    public void onNext(BeanUnStudyStuList beanUnStudyStuList) {
                        if (getView()== null)
                            return ;
                        if (beanUnStudyStuList.getCode() == 1){
                            getView().getUnStudyStuListSuccess(beanUnStudyStuList);
                        } else {
                            getView().showMessage("\u6682\u65e0\u6570\u636e");
                        }
                    }
                }));
    }
}
