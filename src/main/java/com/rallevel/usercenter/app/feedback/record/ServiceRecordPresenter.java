/*
 * Loads the feedback records for the user id held in GlobalVariables. It passes them to the view
 * when the reply code is 1 and shows the server message otherwise.
 */
package com.rallevel.usercenter.app.feedback.record;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ServiceRecordPresenter extends BasePresenterImpl<ServiceRecordContract.View> implements ServiceRecordContract.Presenter {
    @Override
    public void getUserFeedbackList() {
        // Passes the stored user id and a fixed 2, the same value the online feedback submission
        // sends.
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getUserFeedbackList(GlobalVariables.getUserId(),2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<ServiceRecordBean>(getView(),new ObserverOnNext<ServiceRecordBean>() {
                    @Override
                    public void onNext(ServiceRecordBean bean) {
                        // No lifecycle binding is composed on this chain, so this check is what
                        // keeps a reply that arrives after the view detached from being delivered.
                        if (getView() != null) {
                            if (bean.getCode() == 1) {
                                getView().getUserFeedbackListSuccess(bean);
                            } else {
                                getView().showMessage(bean.getMsg());
                            }
                        }
                    }
                }));
    }
}
