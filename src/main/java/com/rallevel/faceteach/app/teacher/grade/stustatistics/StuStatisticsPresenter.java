/*
 * Requests one student's score statistics and passes the response to the view. The call runs on
 * the schedulers from RxUtils and is bound to the presenter's lifecycle. Errors go through the
 * shared exception transformer before BaseObserver receives them.
 */
package com.rallevel.faceteach.app.teacher.grade.stustatistics;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class StuStatisticsPresenter extends BasePresenterImpl<StuStatisticsContract.View> implements StuStatisticsContract.Presenter {
    @Override
    public void getClassStuScoreStatistics(String courseOpenId, String openClassId, String stuId) {
        RetrofitClient.getInstance().create(FaceTeachService.class).getClassStuScoreStatistics(courseOpenId, openClassId, stuId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<StuStatistics>() {
                    @Override
                    public void onNext(StuStatistics stuStatistics) {
                        // A view that went away while the request was running gets nothing.
                        if (getView() == null){
                            return;
                        }
                        // Code 1 goes to the success callback, which fills the screen. Any other
                        // code only reaches the view's showMessage, which leaves the loading page
                        // as it is.
                        if (stuStatistics.getCode() == 1){
                            getView().getClassStuScoreStatisticsSuccess(stuStatistics);
                        }else {
                            getView().showMessage(stuStatistics.getMsg());
                        }
                    }
                }));
    }
}
