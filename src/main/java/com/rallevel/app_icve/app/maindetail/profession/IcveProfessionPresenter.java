/*
 * Fetches all professions for the current user and hands the result to the view. The request is
 * bound to the view's lifecycle, has errors mapped by the shared exception transformer and runs on
 * the shared schedulers. A response code of 1 goes to getProfessionSuccess; any other code shows
 * the server's message.
 */
package com.rallevel.app_icve.app.maindetail.profession;

import com.rallevel.app_icve.app.maindetail.profession.bean.BeanProfessionBase;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class IcveProfessionPresenter extends BasePresenterImpl<IcveProfessionContract.IView> implements IcveProfessionContract.Presenter {
    @Override
    public void getProfession() {
        // With no attached view there is nothing to deliver to, so the request is skipped.
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(IcveService.class)
                .getAllProfession(
                        Constant.getUserId()
                )
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanProfessionBase>() {
                    @Override
                    public void onNext(BeanProfessionBase beanProfessionBase) {
                        // The view may detach while the request is in flight, so it is checked
                        // again before use.
                        if (getView() == null) {
                            return;
                        }

                        // Only code 1 counts as success. For example, code 0 goes to showMessage,
                        // which also stops the refresh spinner.
                        if (beanProfessionBase.getCode() == 1) {
                            getView().getProfessionSuccess(beanProfessionBase);
                        } else {
                            getView().showMessage(beanProfessionBase.getMsg());
                        }
                    }
                }));
    }
}
