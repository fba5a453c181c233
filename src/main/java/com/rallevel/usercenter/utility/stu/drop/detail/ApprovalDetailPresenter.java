/*
 * Loads one quit-class request by id and hands the reply to the attached view; both detail
 * fragments create their own instance. The request goes through the shared Retrofit client and the
 * RxUtils schedulers and exception transformers before its single reply is checked.
 */
package com.rallevel.usercenter.utility.stu.drop.detail;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.rallevel.usercenter.utility.bean.ApprovalDetailBean;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ApprovalDetailPresenter extends BasePresenterImpl<ApprovalDetailContract.View> implements ApprovalDetailContract.Presenter {

    @Override
    public void getQuitClassById(String quitClassId) {
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getQuitClassById(quitClassId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<ApprovalDetailBean>(getView(), new ObserverOnNext<ApprovalDetailBean>() {
                    @Override
                    public void onNext(ApprovalDetailBean t) {
                        // The view may have been detached while the request was running, so a null
                        // view ends the callback here.
                        if (getView() == null) {
                            return;
                        }

                        // Only a code of 1 passes the bean to the view's success callback; any
                        // other code, for example 0, shows the server's message instead.
                        if (t.getCode() == 1) {
                            getView().getQuitClassByIdSuccess(t);
                        } else {
                            getView().showMessage(t.getMsg());
                        }
                    }
                }));
    }
}
