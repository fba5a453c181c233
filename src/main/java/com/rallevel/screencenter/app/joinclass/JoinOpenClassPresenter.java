/*
 * Sends the student's class code to the server and routes the reply back to the fragment. The
 * request carries the current user id and the constant 2. It passes through the RxUtils
 * transformers in order: scheduling, binding to the view's lifecycle, then exception handling.
 * BaseObserver then passes each result to onNext.
 */
package com.rallevel.screencenter.app.joinclass;

import com.rallevel.screencenter.http.ScrHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class JoinOpenClassPresenter extends BasePresenterImpl<JoinOpenClassContract.View> implements JoinOpenClassContract.Presenter {

    @Override
    public void stuJoinOpenClassByCode(String code) {
        RetrofitClient.getInstance().create(ScrHttpService.class).joinOpenClassByCode(code, Constant.getUserId(), 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase result) {
                        // The view may already be gone when the response arrives, and in that case
                        // the result is dropped.
                        if (getView() == null) {
                            return;
                        }
                        // Code 1 only shows the message, and code 2 also closes the page. Any
                        // other code, for example 0, shows the server's message through
                        // showMessage.
                        if (result.getCode() == 1) {
                            getView().stuJoinOpenClassByCodeSuccess(result);
                        } else if (result.getCode() == 2) {
                            getView().stuJoinOpenClassByCodeSecondSuccess(result);
                        } else {
                            getView().showMessage(result.getMsg());
                        }
                    }
                }));
    }
}
