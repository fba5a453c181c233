/*
 * Requests the invite code for an open class and reports it to the attached view. The call is
 * composed with the scheduler, exception and lifecycle transformers before subscribing through
 * BaseObserver. Code 1 passes the invite code to getOpenClassInviteCodeSuccess; other codes show
 * the server message.
 */
package com.rallevel.app_zjy.app.classes.detail.more;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class GetInviteCodePresenter extends BasePresenterImpl<GetInviteCodeContract.View>
        implements GetInviteCodeContract.Presenter {

    @Override
    public void getOpenClassInviteCode(String openClassId) {
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getOpenClassInviteCode(openClassId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<InviteBean>() {
                    @Override
                    public void onNext(InviteBean result) {
                        // A response that arrives after the view has detached is dropped.
                        if (getView() == null) {
                            return;
                        }
                        if (result.getCode() == 1) {
                            getView().getOpenClassInviteCodeSuccess(result.getInviteCode());
                        } else {
                            getView().showMessage(result.getMsg());
                        }
                    }
                }));
    }
}
