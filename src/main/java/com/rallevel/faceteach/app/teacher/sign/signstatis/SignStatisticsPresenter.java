/*
 * Fetches the statistics of one sign-in record from FaceTeachService and routes the response to
 * the attached view. A response with code 1 goes to signStatisticsSuccess, and any other code goes
 * to showMessage.
 */
package com.rallevel.faceteach.app.teacher.sign.signstatis;

import com.rallevel.faceteach.app.teacher.sign.bean.BeanSignStatisticsBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class SignStatisticsPresenter extends BasePresenterImpl<SignStatisticsContract.View> implements SignStatisticsContract.Presenter {
    @Override
    public void signStatis(String courId, String couOpenId, String signId) {
        // The transformers apply in order: thread switching, disposal tied to the lifecycle, then
        // error conversion, before BaseObserver receives the response.
        RetrofitClient.getInstance().create(FaceTeachService.class).signStatis(courId, couOpenId, signId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanSignStatisticsBase>() {
                    @Override
                    public void onNext(BeanSignStatisticsBase data) {
                        // The view may detach before the response arrives, and returning here
                        // avoids calling into a destroyed fragment.
                        if (getView() == null) return;
                        if (data.getCode() == 1) {
                            getView().signStatisticsSuccess(data);
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }
}
