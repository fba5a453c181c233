/*
 * Loads the home project list for HomeFragment. It creates the Retrofit service, requests
 * getProjectList with a fixed 2 and applies the shared scheduler and exception transformers.
 * RetryWhenProcess governs retries before the result reaches the view. Code 1 passes the bean to
 * getProjectListSuccess; any other code shows the server message.
 */
package com.rallevel.app_zjy.app.main.newTeach;

import com.rallevel.app_zjy.bean.HomeProjectBean;
import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.RetryWhenProcess;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;

public class HomePresenter extends BasePresenterImpl<HomeContract.View>
implements HomeContract.Presenter{
    @Override
    public void getProjectList() {
        ZjyHttpService zjyHttpService =
                RetrofitClient.getInstance().create(ZjyHttpService.class);
        Observable<HomeProjectBean> observable = zjyHttpService.getProjectList(2);
        observable.compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .retryWhen(new RetryWhenProcess())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<HomeProjectBean>() {
                    @Override
                    public void onNext(HomeProjectBean bean) {
                        // A view detached before the response arrives means the result is dropped.
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode()==1){
                            getView().getProjectListSuccess(bean);
                        }else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
