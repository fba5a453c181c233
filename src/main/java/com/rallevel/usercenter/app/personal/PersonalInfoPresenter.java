/*
 * Presenter that fetches the current user's profile, updates the avatar and submits edited profile
 * info over HTTP, reporting the results to the attached view. Each method creates the service from
 * the shared Retrofit client and keys the request by Constant.getUserId(). It then applies the
 * scheduler, lifecycle and exception transformers, treating a response code of 1 as success and
 * any other code as a message to show.
 */
package com.rallevel.usercenter.app.personal;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import org.jetbrains.annotations.NotNull;

public class PersonalInfoPresenter extends BasePresenterImpl<PersonalInfoContract.View> implements PersonalInfoContract.Presenter {

    /**
     * Only this fetch uses BaseObserver without the lifecycle argument. The two update calls use
     * ProgressObserver and pass getLifeCycle() as well.
     */
    @Override
    public void getUserInfo() {
        RetrofitClient.getInstance().create(UserCenterHttpService.class).getUserInfo(Constant.getUserId())
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer()).subscribe(new BaseObserver(getView(), new ObserverOnNext<BaseBean<UserEntity>>() {
            @Override
            public void onNext(BaseBean<UserEntity> baseBean) {
                // The view may have been detached by the time the response arrives, so the result
                // is then dropped.
                if (getView() == null) return;
                if (baseBean.getCode() == 1) {
                    // On success the user entity goes to the view. On failure only the server's
                    // message is shown.
                    getView().getUserInfoSuccess(baseBean.getUserInfo());
                } else {
                    getView().showMessage(baseBean.getMsg());
                }
            }
        }));
    }

    @Override
    public void updateAvator(@NotNull String avator) {
        RetrofitClient.getInstance().create(UserCenterHttpService.class).updateAvator(Constant.getUserId(), avator, 2)
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver<BeanBase>(getLifeCycle(), getView(), base -> {
                    if (getView() == null) return;
                    // Only a failure reaches the view. A successful avatar update triggers no view
                    // callback.
                    if (base.getCode() != 1) {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }

    @Override
    public void editUserInfo(@NotNull String info) {
        RetrofitClient.getInstance().create(UserCenterHttpService.class).editUserInfo(Constant.getUserId(), info)
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver<BeanBase>(getLifeCycle(), getView(), base -> {
                    if (getView() == null) return;
                    if (base.getCode() != 1) {
                        getView().showMessage(base.getMsg());
                    } else {
                        // Unlike the avatar update, success here is reported back with the whole
                        // response object.
                        getView().editUserInfoSuccess(base);
                    }
                }));
    }

}
