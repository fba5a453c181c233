/*
 * Requests the feedback category data and submits new feedback through Retrofit. Each request is
 * an Rx chain that runs off the main thread, maps errors and is tied to the view's lifecycle. Both
 * methods return at once when no view is attached. In each onNext, a reply code of 1 goes to the
 * view's success callback, and any other code shows the server message instead.
 */
package com.rallevel.usercenter.app.feedback.online;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class OnlinePresenter extends BasePresenterImpl<OnlineContract.View>
        implements OnlineContract.Presenter {
    @Override
    public void getFeedbackSign() {
        if (mView == null)
            return;
        // Captured so the anonymous observer can reach this presenter's view.
        OnlinePresenter _this = this;

        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getDataByFeedback()
                .compose(RxUtils.<BeanFeedbackSign>schedulersTransformer()) //线程调度
                .compose(RxUtils.<BeanFeedbackSign>exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanFeedbackSign>(getView(), new ObserverOnNext<BeanFeedbackSign>() {
                    @Override
                    public void onNext(BeanFeedbackSign bean) {
                        // The view can detach while the request is in flight, so it is checked
                        // again before use.
                        if (_this.getView() == null)
                            return;
                        if (bean.getCode() == 1) {
                            _this.getView().getFeedbackSignSuccess(bean);
                        } else {
                            _this.getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveFeedback(String feedbackContent,  String docJson) {
        if (mView == null)
            return;
        OnlinePresenter _this = this;

        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .addUserFeedback(feedbackContent, 2, docJson)
                .compose(RxUtils.<BeanBase>schedulersTransformer()) //线程调度
                .compose(RxUtils.<BeanBase>exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (_this.getView() == null)
                            return;
                        // For example, a reply with code 0 never reaches saveFeedbackSuccess, and
                        // its msg is shown instead.
                        if (bean.getCode() == 1) {
                            _this.getView().saveFeedbackSuccess(bean);
                        } else {
                            _this.getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
