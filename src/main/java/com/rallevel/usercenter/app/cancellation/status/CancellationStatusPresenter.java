/*
 * Sends the request that withdraws a pending cancellation and reports the result to the status
 * view. It builds UserCenterHttpService from the shared RetrofitClient and applies the RxUtils
 * scheduler and exception transformers. It then subscribes a BaseObserver that skips the result if
 * the view has detached.
 */
package com.rallevel.usercenter.app.cancellation.status;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class CancellationStatusPresenter extends BasePresenterImpl<CancellationStatusContract.View>
        implements CancellationStatusContract.Presenter {
    @Override
    public void removeUserLogout() {
        // The fixed 2 is sent unchanged; this request takes no user-specific argument.
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .removeUserLogout(2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null)
                            return;
                        // A code of 1 runs the success callback and then also shows the server
                        // message. Any other code shows only the message.
                        if (bean.getCode() == 1) {
                            getView().removeUserLogoutSuccess();
                            getView().showMessage(bean.getMsg());

                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
