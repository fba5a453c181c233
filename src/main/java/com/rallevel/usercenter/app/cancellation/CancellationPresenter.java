/*
 * Sends the cancellation screen's two server requests and reports each result to the view. Both
 * methods create UserCenterHttpService from the shared RetrofitClient and apply the RxUtils
 * scheduler and exception transformers. Each subscribes a BaseObserver whose onNext returns early
 * if the view is gone, then branches on the response code. A code of 1 calls the matching success
 * callback with the bean. Any other code shows the server's message.
 */
package com.rallevel.usercenter.app.cancellation;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class CancellationPresenter extends BasePresenterImpl<CancellationContract.View>
        implements CancellationContract.Presenter {
    @Override
    public void newSendMessage(String cellphone, String areaCode, String userCode) {
        // The service call takes userCode first, so the arguments are passed in a different order
        // than this method's parameters; the fixed 2 is passed through unchanged.
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .newSendMessage(userCode, cellphone, areaCode, 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        // The response can arrive after the view has detached; without this check
                        // the callbacks below would run on a null view.
                        if (getView() == null)
                            return;
                        if (bean.getCode() == 1) {
                            getView().newSendMessageSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveUserLogout(String recordId) {
        // recordId is passed to the service exactly as received.
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .saveUserLogout(recordId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null)
                            return;
                        if (bean.getCode() == 1) {
                            getView().saveUserLogoutSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
