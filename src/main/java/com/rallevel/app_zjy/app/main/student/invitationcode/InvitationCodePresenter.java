/*
 * Runs the two network requests behind the code screen through the shared Retrofit client and
 * reports each result to the attached view. Each method checks for a view before building the call
 * and again when the reply arrives, since the view may detach while the request runs. Replies are
 * told apart by their code field, and any unhandled code shows the server message through
 * showMessage.
 */
package com.rallevel.app_zjy.app.main.student.invitationcode;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class InvitationCodePresenter extends BasePresenterImpl<InvitationCodeContract.View> implements InvitationCodeContract.Presenter {
    @Override
    public void getRoomIdByCode(String code) {
        if (getView() == null) {
            return;
        }
        // The lookup subscribes with a ProgressObserver that takes the lifecycle, and it applies
        // the exception transformer before the lifecycle binding; the join request below uses a
        // BaseObserver and the opposite order.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getRoomIdByCode(code)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new ProgressObserver<InvitationBean>(getLifeCycle(), getView(), new ObserverOnNext<InvitationBean>() {
                    @Override
                    public void onNext(InvitationBean invitationBean) {
                        if (getView() == null) {
                            return;
                        }
                        // Code 1 passes the room id to the view; any other value, such as 0, shows
                        // invitationBean.getMsg() instead.
                        if (invitationBean.getCode() == 1) {
                            getView().getBarrageRoomId(invitationBean.getBarrageRoomId());
                        } else {
                            getView().showMessage(invitationBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void stuJoinOpenClassByCode(String code) {
        if (getView() == null) {
            return;
        }
        // Sends the code, the id from Constant.getUserId() and the fixed value 2.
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
                        // Codes 1 and 2 each have their own view callback; any other value, such
                        // as 0 or -1, shows the message.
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
