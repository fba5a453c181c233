/*
 * Requests the project list over Retrofit with RxJava and hands the result to the attached view. A
 * response with code 1 goes to the success callback. Any other code shows the response message.
 */
package com.rallevel.usercenter.utility;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.rallevel.usercenter.utility.bean.UtilityBean;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.RetryWhenProcess;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class UtilityPresenter extends BasePresenterImpl<UtilityContract.View> implements UtilityContract.Presenter{


    @Override
    public void getUserProjectList() {
        // The service is created per call from the shared client. The schedulers transformer sets
        // the threads the request runs and reports on, and RetryWhenProcess decides whether a
        // failed request is resubscribed.
        RetrofitClient.getInstance()
                .create(UserCenterHttpService.class)
                .getUserProjectList(2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .retryWhen(new RetryWhenProcess())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<UtilityBean>() {
                    @Override
                    public void onNext(UtilityBean data) {
                        // The view may have detached while the request was in flight, so a
                        // response that arrives late is dropped.
                        if(getView() == null){
                            return;
                        }
                        // Only a code of exactly 1 counts as success; every other value goes to
                        // the toast with the server's msg.
                        if(data.getCode() == 1){
                           getView().getUserProjectListSuccess(data);
                        }else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }

}
