/*
 * Sends a student's request to quit a class to the server and reports the outcome to the attached
 * view. The request goes through the shared Retrofit client, is scheduled and error-mapped by the
 * two RxUtils transformers, and its single reply goes either to the view's success callback or to
 * a message, depending on the reply's code.
 */
package com.rallevel.usercenter.utility.stu.drop.ask;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AskDropPresenter extends BasePresenterImpl<AskDropContract.View> implements AskDropContract.Presenter {

    @Override
    public void saveStuQuitClass(String courseOpenId, String openClassId, String reason, String auditorTeaId, String[] viewerIds) {
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .saveStuQuitClass(courseOpenId, openClassId, reason, auditorTeaId, viewerIds)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase t) {
                        // The view may have been detached while the request was in flight, so a
                        // null view ends the callback here instead of failing on it.
                        if (getView() == null) {
                            return;
                        }

                        // Only a code of 1 counts as success; any other code, for example 0, shows
                        // the server's message instead.
                        if (t.getCode() == 1) {
                            getView().saveStuQuitClassSuccess(t);
                        } else {
                            getView().showMessage(t.getMsg());
                        }
                    }
                }));
    }
}
