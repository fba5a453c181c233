/*
 * Sends the lesson JSON from the fragment to the server through UserCenterHttpService, along with
 * the current user id and the fixed value 2. It routes the reply back to the view: code 1 calls
 * saveTeaMicroLessonDataSuccess, and any other code shows the server's message.
 */
package com.rallevel.usercenter.app.microlesson.local;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class LocalPresenter extends BasePresenterImpl<LocalContract.View> implements LocalContract.Presenter {

    @Override
    public void saveTeaMicroLessonData(String data) {
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .saveTeaMicroLessonData(GlobalVariables.getUserId(), data, 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase data) {
                        // The view may have been detached by the time the reply arrives; then the
                        // reply is dropped.
                        if (getView() != null) {
                            if (data.getCode() == 1) {
                                getView().saveTeaMicroLessonDataSuccess(data.getMsg());
                            } else {
                                getView().showMessage(data.getMsg());
                            }
                        }
                    }
                }));
    }

}
