package com.rallevel.usercenter.app.mine;

import android.content.Intent;

import com.rallevel.usercenter.app.login.LoginActivity;
import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.utils.ClearData;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.CookieSp;
import com.seltavex.libraryframework.utils.RxUtils;

public class MinePresenter
        extends BasePresenterImpl<MineContract.View>
        implements MineContract.Presenter {

    /**
     * The classroom connection is closed before the request, so it stays closed even when the
     * server refuses the logout.
     */
    @Override
    public void logout() {
        ServiceFactory.getInstance().getClassRoomService().connectClose();
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .loginOut(Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver<BeanBase>(mContext, getView(), base -> {
                    // The response can arrive after the view is detached; bail out then instead of
                    // touching it.
                    if (getView() == null) {
                        return;
                    }
                    // Local data and cookies are cleared only on code 1. Any other code keeps the
                    // session and shows the server message.
                    if (base.getCode()==1) {
                        ClearData.clearAllData();
                        CookieSp.clear();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        // NEW_TASK lets startActivity work even when mContext is not an Activity
                        // context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else {
                        getView().showMessage(base.getMsg());
                    }
                }));

    }

    @Override
    public void getUserNewsCount() {
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getUserNewsCount(Constant.getUserId(),1)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        // Same detached-view guard as in logout.
                        if (getView() == null) {
                            return;
                        }

                        if (bean.getCode()==1){
                            getView().getUserNewsCountSuccess(bean);
                        }else {
                            getView().showMessage(bean.getMsg());
                        }


                    }

                }));
    }




    /**
     * Code 1 routes by isBinding: 1 opens the bound page, 0 offers to bind. Code -1 shows the
     * message. Any other code or isBinding value does nothing.
     */
    @Override
    public void checkWeixinBind() {
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .WaChatStatusByUserId(Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<WeChatBind>() {
                    @Override
                    public void onNext(WeChatBind weChatBind) {
                        if (getView() == null) {
                            return;
                        }
                        if(weChatBind.getCode()==1){
                            if (weChatBind.getIsBinding()==1){
                                getView().getWeixinUnBind();
                            }else if (weChatBind.getIsBinding()==0){
                                getView().getWeixinBind();
                            }
                        }else if(weChatBind.getCode()==-1){
                            getView().showMessage(weChatBind.getMsg());
                        }
                    }
                }));
    }
}
