/*
 * Asks the server, through CommonInterface, whether the current user has Zjy opened, and routes
 * the answer to the attached view. The user id and type are read from GlobalVariables at call
 * time. The request passes through the shared scheduler and exception transformers before
 * BaseObserver delivers it.
 */
package com.seltavex.compentservice.commonInterface.isOpenZjy;

import com.seltavex.compentservice.commonInterface.CommonInterface;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class IsOpenZjyPresenter extends BasePresenterImpl<IsOpenZjyContract.View> implements IsOpenZjyContract.Presenter {
    @Override
    public void isOpenUpZjy() {
        RetrofitClient.getInstance().create(CommonInterface.class).isOpenUpZjy(GlobalVariables.getUserId(),GlobalVariables.getUserType())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<IsOpenZjyBean>() {
                    @Override
                    public void onNext(IsOpenZjyBean bean) {
                        // The reply arrives asynchronously, so the view may already be detached;
                        // returning here avoids calling into a null view.
                        if (getView() == null) {
                            return;
                        }
                        // Codes 1 and -2 both reach isOpenZjy with the whole bean, so the view
                        // must read the code itself; any other code only shows msg.
                        if (bean.getCode()==1){
                            getView().isOpenZjy(bean);
                        }else if (bean.getCode()==-2){
                            getView().isOpenZjy(bean);
                        }else {
                            getView().showMessage(bean.getMsg());
                        }

                    }

                }));
    }

}
