/*
 * Sends a class join request for a typed code and routes the reply to the view by its code field.
 * Code 1 and code 2 each reach their own success callback, and any other code shows the server
 * message. The view is checked before the request is built and again on reply, since it can detach
 * while the call runs.
 */
package com.rallevel.app_zjy.app.main.student.joinclass;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class StuJoinOpenClassPresenter extends BasePresenterImpl<StuJoinOpenClassContract.View> implements StuJoinOpenClassContract.Presenter {
    @Override
    public void stuJoinOpenClassByCode(String code) {
        if (getView() == null) {
            return;
        }

        // The request carries the code as given, the id from Constant.getUserId() and the fixed
        // value 2. Delivery is set by the RxUtils schedulers and bound to the presenter's
        // lifecycle.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .joinOpenClassByCode(code, Constant.getUserId(), 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) {
                            return;
                        }
                        // Example: code 2 calls stuJoinOpenClassByCodeSecondSuccess, and code 0
                        // falls through to showMessage.
                        if (beanBase.getCode() == 1) {
                            getView().stuJoinOpenClassByCodeSuccess(beanBase);
                        } else if (beanBase.getCode() == 2) {
                            getView().stuJoinOpenClassByCodeSecondSuccess(beanBase);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }
}
