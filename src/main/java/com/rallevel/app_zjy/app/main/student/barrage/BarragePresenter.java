/*
 * Runs the two barrage requests for the view. Each returns at once when no view is attached and
 * passes the call through lifecycle, scheduler and exception transformers. In onNext it checks the
 * view again before dispatching. Code 1 calls the matching success callback; any other code shows
 * the server message.
 */
package com.rallevel.app_zjy.app.main.student.barrage;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class BarragePresenter extends BasePresenterImpl<BarrageContract.View> implements BarrageContract.Presenter  {


    @Override
    public void sendBarrage(String json) {
        // Without an attached view no request is made at all.
        if (getView() == null) return;
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .sendBarrage(json)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase base) {
                        // The view can detach while the request is in flight; the reply is then
                        // discarded.
                        if (getView() == null) return;
                        if (base.getCode() == 1) {
                            // The server message is passed along; the fragment clears the input
                            // and reloads without showing it.
                            getView().sendBarrageSuccess(base.getMsg());
                        } else {
                            getView().showMessage(base.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getStuBarrageList(String userId) {
        // Without an attached view the list is not requested and the refresh spinner set by the
        // fragment stays on.
        if (getView() == null) return;

        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getStuBarrageList(userId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BarrageListBean>(getView(), new ObserverOnNext<BarrageListBean>() {
                    @Override
                    public void onNext(BarrageListBean beanStuBarrage) {
                        if (getView() == null) return;
                        // On a non-1 code the message is shown and the existing rows are left as
                        // they are.
                        if (beanStuBarrage.getCode() == 1) {
                            // The whole response goes to the view, which reads both the data list
                            // and the shared avatar URL from it.
                            getView().getStuBarrageListSuccess(beanStuBarrage);
                        } else {
                            getView().showMessage(beanStuBarrage.getMsg());
                        }
                    }
                }));
    }



}
