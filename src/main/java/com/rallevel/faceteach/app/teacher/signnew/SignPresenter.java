/*
 * Sends the sign-in request and routes the reply back to the view. addSign posts the JSON string
 * through the FaceTeachService call and applies the RxUtils scheduler, lifecycle and exception
 * transformers. A reply with code 1 goes to addSignSuccess, and any other code shows the reply's
 * message.
 */
package com.rallevel.faceteach.app.teacher.signnew;

import com.rallevel.faceteach.app.teacher.sign.bean.BeanAddSignInfoBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class SignPresenter extends BasePresenterImpl<SignContract.View> implements SignContract.Presenter {
    @Override
    public void addSign(String param) {
        RetrofitClient.getInstance().create(FaceTeachService.class).addSign(param)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer()).subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanAddSignInfoBase>() {
            @Override
            public void onNext(BeanAddSignInfoBase t) {
                // The reply can arrive after the view has detached, in which case it is dropped.
                if (getView() == null) {
                    return;
                }
                if (t.getCode() == 1) {
                    getView().addSignSuccess(t);
                } else {
                    getView().showMessage(t.getMsg());
                }
            }
        }));
    }

}
