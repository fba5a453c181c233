/*
 * Sends the two score-detail requests for OnOfflineFragment, online statistics and then offline
 * statistics, each keyed by course open id, class id, student id and a type number. Both methods
 * do nothing when no view is attached. Each passes the call through the three RxUtils transformers
 * in a fixed order, the second one tied to getLifeCycle(), and subscribes through a BaseObserver
 * built with the current view. A response code of 1 goes to the matching success callback, and any
 * other code shows the message. The fragment calls the offline method only from the online success
 * callback.
 */
package com.rallevel.faceteach.app.teacher.grade.onoffline;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class OnOfflinePresenter extends BasePresenterImpl<OnOfflineContract.View> implements OnOfflineContract.Presenter {
    @Override
    public void getStuScoreDetailStatisticsOnline(String courseOpenId, String openClassId, String stuId, int type) {
        // No request is made without an attached view, so a call made before attach or after
        // detach is dropped silently.
        if (mView == null) {
            return;
        }
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getStuScoreDetailStatisticsOnline(courseOpenId, openClassId, stuId, type)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(),
                        new ObserverOnNext<OnlineBean>() {
                            @Override
                            public void onNext(OnlineBean bean){
                                // The view is checked again because it can detach while the
                                // request is in flight.
                                if (getView() == null) {
                                    return;
                                }
                                // Code 1 is the only success; for any other code the fragment is
                                // not called back, so its offline request is never made.
                                if (bean.getCode() == 1) {
                                    getView().getStuScoreDetailStatisticsOnlineSuccess(bean);
                                }else {
                                    getView().showMessage(bean.getMsg());
                                }
                            }
                        }));
    }

    @Override
    public void getStuScoreDetailStatisticsOffline(String courseOpenId, String openClassId, String stuId, int type){
        // Same guard as the online call; this one is normally reached from the online success
        // callback, while the view is still attached.
        if (mView == null){
            return;
        }
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getStuScoreDetailStatisticsOffline(courseOpenId, openClassId, stuId, type)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<OfflineBean>() {
                    @Override
                    public void onNext(OfflineBean bean){
                        if (getView() == null){
                            return;
                        }
                        // On success the fragment fills the offline views and switches the page to
                        // normal; any other code only shows msg.
                        if (bean.getCode() == 1){
                            getView().getStuScoreDetailStatisticsOfflineSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
