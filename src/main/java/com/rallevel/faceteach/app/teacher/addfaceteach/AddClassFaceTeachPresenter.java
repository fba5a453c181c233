/*
 * Sends the fragment's JSON string to FaceTeachService.addFaceTeach and reports the server's
 * answer back to the view. The observable is tied to the presenter's lifecycle, passed through
 * RxUtils's exception and scheduler transformers, then observed by a ProgressObserver. Only a
 * response whose code is 1 reaches addFaceTeachSuccess; every other code ends in showMessage.
 */
package com.rallevel.faceteach.app.teacher.addfaceteach;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AddClassFaceTeachPresenter extends BasePresenterImpl<AddClassFaceTeachContract.View>
        implements AddClassFaceTeachContract.Presenter {
    @Override
    public void addFaceTeach(String param) {
        RetrofitClient.getInstance()
                .create(FaceTeachService.class)
                .addFaceTeach(param)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ProgressObserver<BeanBase>(getLifeCycle(), getView(),
                        new ObserverOnNext<BeanBase>() {
                            @Override
                            public void onNext(BeanBase baseBean) {
                                // The view can be detached before the response arrives. The result
                                // is then dropped without a callback.
                                if (getView() == null) {
                                    return;
                                }
                                // Code 1 leads to the success path, which leaves the screen. Any
                                // other code shows the server message and keeps the form open for
                                // another try.
                                if (baseBean.getCode() == 1) {
                                    getView().addFaceTeachSuccess(baseBean);
                                } else {
                                    getView().showMessage(baseBean.getMsg());
                                }
                            }
                        }));
    }
}
