/*
 * Performs the splash screen's single login and turns the result into stored roles. singleLogin
 * sends the credentials and the push device ID to AppHttpService. The observer's onNext first
 * checks that the view is still attached. On a success code it maps the user type to a role in
 * GlobalVariables and then hands the entity to the view; on any other code it only shows the
 * server message.
 */
package com.seltavex.ykt;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class SplashPresenter extends BasePresenterImpl<SplashContract.View> implements SplashContract.Presenter {


    @Override
    public void singleLogin(String name, String pwd) {
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();

        // The request passes through the scheduler and exception transformers from RxUtils before
        // subscribing. ProgressObserver is given the presenter's lifecycle and view along with the
        // onNext callback that holds the result handling.
        RetrofitClient.getInstance().create(AppHttpService.class)
                .singleLogin(name, pwd, deviceId,2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver<UserEntity>(getLifeCycle(), getView(), new ObserverOnNext<UserEntity>() {
                    @Override
                    public void onNext(UserEntity entity) {

                        // The response arrives asynchronously, so the view may already be
                        // detached; returning here keeps the calls below off a null view.
                        if (SplashPresenter.this.getView() == null) {
                            return;
                        }

                        // Only code 1 counts as success, and roles are written only on this
                        // branch. loginRole and role always receive the same value.
                        if (entity.getCode() == 1) {


                            // Types 1, 6 and 7 map to role 1, and 2, 9 to 12, 14 and 15 map to role 0.
                            // Every other value, listed or unknown, gets -1 and a prompt to log in
                            // on the web page. singleLoginSuccess still runs afterwards.
                            switch (entity.getUserType()) {
                                case 1:    //教师
                                case 6:
                                case 7:
                                    GlobalVariables.setLoginRole(1);
                                    GlobalVariables.setRole(1);
                                    break;
                                case 2:    //学生
                                case 14:
                                case 15:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                    GlobalVariables.setLoginRole(0);
                                    GlobalVariables.setRole(0);
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 8:
                                case 13:
                                case 16:
                                default:
                                    GlobalVariables.setLoginRole(-1);
                                    GlobalVariables.setRole(-1);
                                    SplashPresenter.this.getView().showMessage("请您从网页端登录");
                                    break;
                            }
                            SplashPresenter.this.getView().singleLoginSuccess(entity);
                        } else {
                            // On failure the stored roles are left as they were and
                            // singleLoginSuccess is not called; for example, a response with code
                            // 0 only shows its msg.
                            SplashPresenter.this.getView().showMessage(entity.getMsg());
                        }
                    }
                }));
    }


}
