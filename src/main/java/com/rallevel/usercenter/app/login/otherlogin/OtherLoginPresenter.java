/*
 * Runs the school login screen's two network calls through the user center Retrofit service and
 * passes the results to the attached view. Both calls share the scheduler and exception
 * transformers. A response is a success only when its code is 1; any other code shows the server
 * message. For login, the returned user type decides the stored role before the view is told of
 * success. Unmapped types store -1 and stop with a message.
 */
package com.rallevel.usercenter.app.login.otherlogin;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class OtherLoginPresenter extends BasePresenterImpl<OtherLoginContract.View> implements OtherLoginContract.Presenter {

    @Override
    public void getSchoolAuthInfo(String networkCode) {
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getSchoolAuthInfo(networkCode)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<OtherLoginBean>(getView(),
                        new ObserverOnNext<OtherLoginBean>() {
                            @Override
                            public void onNext(OtherLoginBean otherLoginBean) {
                                // The view can detach while the request is in flight. The result
                                // is then dropped.
                                if (getView() == null)
                                    return;
                                if (otherLoginBean.getCode() == 1){
                                    getView().getSchoolAuthInfoSuccess(otherLoginBean);
                                }else {
                                    getView().showMessage(otherLoginBean.getMsg());
                                }
                            }
                        }));
    }

    @Override
    public void schoolUserLogin(String userBody) {
        // The push service's device id is sent with every login request.
        String registrationID = PushServiceFactory.getCloudPushService().getDeviceId();
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .schoolUserLogin(userBody ,registrationID,2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<UserEntity>(getView(),
                        new ObserverOnNext<UserEntity>() {
                            @Override
                            public void onNext(UserEntity logBean) {
                                if (getView() == null)
                                    return;
                                // A user type passes the check below only if it is mapped.
                                if (logBean.getCode() == 1){
                                    //登录成功，根据用户类型设置角色
                                    int role;
                                    // Types 1, 6 and 7 become role 1, and types 2, 9 to 12, 14 and
                                    // 15 become role 0. For example, type 9 stores 0 both as login
                                    // role and as role, then the user is saved. Type 3 falls to
                                    // the default branch.
                                    switch (logBean.getUserType()) {
                                        case 1:
                                        case 6:
                                        case 7:
                                            //学生
                                            role = 1;
                                            GlobalVariables.setLoginRole(1);
                                            GlobalVariables.setRole(role);
                                            break;
                                        case 2:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                            //老师
                                            role = 0;
                                            GlobalVariables.setLoginRole(0);
                                            GlobalVariables.setRole(role);
                                            break;
                                        default:
                                            // Both values are reset to -1 and the method returns
                                            // before schoolUserLoginSuccess, so the user is not
                                            // saved and the login screen stays open.
                                            GlobalVariables.setLoginRole(-1);
                                            GlobalVariables.setRole(-1);
                                            getView().showMessage("请您从网页端登录");
                                            return;
                                    }
                                    // Reached only for a mapped user type. The user is saved and
                                    // the main screen opens.
                                    getView().schoolUserLoginSuccess(logBean);
                                }else {
                                    // Covers any response code other than 1.
                                    getView().showMessage(logBean.getMsg());
                                }
                            }
                        }));
    }
}
