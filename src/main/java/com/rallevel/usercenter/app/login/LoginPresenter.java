/*
 * Logs a user in by password through the user-center HTTP service and turns the server reply into
 * global role state plus one view callback. login reads the push device id and sends it with the
 * credentials through the cookie-saving Retrofit client. The call passes through the scheduler,
 * lifecycle and exception transformers, and a ProgressObserver tied to the view receives the
 * reply. The branch that reads the reply writes the user id and both role values into
 * GlobalVariables before it picks loginSuccess, selectUsername or loginFail. getLocalUserEntity
 * hands the saved user info from GlobalVariables to the view.
 */
package com.rallevel.usercenter.app.login;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.http.RetrofitClientSaveCookie;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class LoginPresenter extends BasePresenterImpl<LoginContract.IView> implements LoginContract.IPresenter {

    @Override
    public void login(final String username, final String pwd) {
        // The push device id is the first login argument and is logged before the request is sent.
        String clientId = PushServiceFactory.getCloudPushService().getDeviceId();
        KLog.e("clientId==" + clientId);
        RetrofitClientSaveCookie.getInstance().create(UserCenterHttpService.class)
                .login(clientId,
                        2,
                        pwd,
                        username,
                        "2.8.43")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver<UserEntity>(getLifeCycle(), getView(), new ObserverOnNext<UserEntity>() {
                    @Override
                    public void onNext(UserEntity entity) {
                        // Code 1 is the only success path: the password, user id and role are
                        // recorded before the view is told anything.
                        if (entity.getCode() == 1) {
                            // The typed password is copied onto the entity, so the entity given to
                            // selectUsername or loginSuccess carries it.
                            entity.setPassword(pwd);
                            GlobalVariables.setUserId(entity.getUserId());
                            // userType 1, 6 or 7 sets role 1, and 2, 9, 10, 11, 12, 14 or 15 sets
                            // role 0; for example, 9 sets both loginRole and role to 0. Any other
                            // value sets -1 and reports failure.
                            switch (entity.getUserType()){
                                case 1:
                                case 6:
                                case 7:
                                    GlobalVariables.setLoginRole(1);
                                    GlobalVariables.setRole(1);
                                    break;
                                case 2:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                    GlobalVariables.setLoginRole(0);
                                    GlobalVariables.setRole(0);
                                    break;
                                default:
                                    GlobalVariables.setLoginRole(-1);
                                    GlobalVariables.setRole(-1);
                                    getView().showMessage("请您从网页端登录");
                                    // A null entity is passed here, unlike the code-2 failure
                                    // below, which passes the server entity.
                                    getView().loginFail(null);
                                    break;
                            }
                            // A role of -1 can only come from the default branch above, so this
                            // return keeps a success callback from following loginFail.
                            if (GlobalVariables.getRole() == -1)
                                return;
                            if (getView() == null)
                                return;
                            // A merge flag of 1 sends the user to pick a username instead of
                            // finishing the login.
                            if (entity.getIsNeedMergeUserName() == 1)
                                getView().selectUsername(entity);
                            else
                                getView().loginSuccess(entity);

                        } else {
                            if (getView() == null)
                                return;
                            // Code 2 gives the whole entity to loginFail, and any other code only
                            // shows msg; the empty-string concatenation shows a null msg as the
                            // text null.
                            if (entity.getCode() == 2)
                                getView().loginFail(entity);
                            else
                                getView().showMessage("" + entity.getMsg());
                        }

                    }
                }));
    }

    @Override
    public void getLocalUserEntity() {
        // Each of three cases returns with no callback: no view field, no saved user info, or no
        // view from getView.
        if (mView == null)
            return;
        UserEntity localUserInfo = GlobalVariables.getLocalUserInfo();
        if (localUserInfo == null)
            return;
        if (getView() == null)
            return;
        getView().getLocalUserSuccess(localUserInfo);
    }
}
