/*
 * Fetches a student's online and offline score statistics from the service and hands each result
 * to the attached view. Both methods build the same chain: create the service from the shared
 * Retrofit client, apply three RxUtils transformers, then subscribe a BaseObserver. Its onNext
 * passes a response with code 1 to the view's success callback and any other code's message to
 * showMessage.
 */
package com.rallevel.faceteach.app.student.newstudent.grade;

import com.rallevel.faceteach.app.teacher.grade.onoffline.OfflineBean;
import com.rallevel.faceteach.app.teacher.grade.onoffline.OnlineBean;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class StuOnOfflinePresenter extends BasePresenterImpl<StuOnOfflineContract.View>
        implements StuOnOfflineContract.Presenter{

    @Override
    public void getStuScoreDetailStatisticsOnline(String courseOpenId, String classId, String stuId, int status) {
        // With no attached view the method returns before any request is made.
        if(mView == null) return;
        // A new service proxy is created from the shared client on each call, and the three
        // compose steps apply in the order written before the observer subscribes.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getStuScoreDetailStatisticsOnline(courseOpenId,classId,stuId,status)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<OnlineBean>() {
                    @Override
                    public void onNext(OnlineBean bean) {
                        // The view can be gone by the time the response arrives, so it is checked
                        // again before use.
                        if(getView() == null) return ;
                        // Code 1 is the success value; any other code, say 0, only shows the
                        // server's message and leaves the screen's data untouched.
                        if(bean.getCode() == 1){
                            getView().getOnlineSuccess(bean);
                        }else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getStuScoreDetailStatisticsOffline(String courseOpenId, String classId, String stuId, int status) {
        if(mView == null) return;
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getStuScoreDetailStatisticsOffline(courseOpenId,classId,stuId,status)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<OfflineBean>() {
                    @Override
                    public void onNext(OfflineBean beanD) {
                        // Same recheck as the online path; the offline result goes to
                        // getOfflineSuccess, which fills the classroom-activity section.
                        if(getView() == null) return ;
                        if(beanD.getCode() == 1){
                            getView().getOfflineSuccess(beanD);
                        }else {
                            getView().showMessage(beanD.getMsg());
                        }
                    }
                }));
    }

}
