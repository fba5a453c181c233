/*
 * Deletes a stored homework file on the server and reports the result to the add-group view,
 * passing back the list position it was given.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.addgroup;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AddGroupPresenter extends BasePresenterImpl<AddGroupContract.View> implements AddGroupContract.Presenter {

    @Override
    public void deleteCommentaryFileById(String id, int position) {
        // Without an attached view no request is made, so deleteSuccess is never called.
        if (mView == null) return;
        RetrofitClient.getInstance()
                .create(ZjyHttpService.class)
                .deleteCommentaryFileById(id)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) return;
                        // Code 1 means success, and the same position is passed back so the
                        // fragment removes that row; any other code shows the server's message
                        // instead.
                        if (bean.getCode() == 1) {
                            getView().deleteSuccess(bean,position);
                        } else
                            getView().showMessage(bean.getMsg());
                    }
                }));
    }
}
