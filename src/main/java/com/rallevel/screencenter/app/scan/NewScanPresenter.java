/*
 * Turns a scanned QR payload into a class-join request, and separately fetches MQTT connection
 * details for a QR code. delCode parses the payload into a QrCode. Depending on the
 * GlobalVariables flag and the user's role, it then calls joinClass, joinOpenClassByScan or
 * addStuToClassFromIcve. Each request is built through Retrofit and tied to the presenter's
 * lifecycle, and its result is reported back to the view based on the response code. Every
 * response handler rechecks the attached view, because it can be gone by the time the reply
 * arrives.
 */
package com.rallevel.screencenter.app.scan;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.rallevel.app_zjy.bean.QrCode;
import com.rallevel.screencenter.http.ScrHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.screen.mqtt.MqttEntity;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.RetryWhenProcess;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

public class NewScanPresenter extends BasePresenterImpl<NewScanContract.View> implements NewScanContract.Presenter{

    @Override
    public void joinClass(String inviteCode, String openCode) {
        // The route depends only on openCode. If it is empty, the join uses the invite code;
        // otherwise it joins by scan with openCode and ignores inviteCode.
        if (TextUtils.isEmpty(openCode)) {
            RetrofitClient.getInstance().create(ScrHttpService.class)
                    .joinOpenClassByCode(inviteCode, Constant.getUserId(), 2)
                    .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                        @Override
                        public void onNext(BeanBase base) {
                            // The view may have detached while the request was in flight, so the
                            // result is dropped rather than dereferencing null.
                            if (getView() == null) return;
                            // Only code 1 counts as a join; any other code passes the server's
                            // message to onError.
                            if (base.getCode() == 1) {
                                getView().joinClassSuccess(base);
                            } else {
                                getView().onError(base.getMsg());
                            }
                        }
                    }));
        } else {
            RetrofitClient.getInstance().create(ScrHttpService.class)
                    .joinOpenClassByScan(openCode, Constant.getUserId(), 2)
                    .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                        @Override
                        public void onNext(BeanBase base) {
                            if (getView() == null) return;
                            if (base.getCode() == 1) {
                                getView().joinClassSuccess(base);
                            } else {
                                getView().onError(base.getMsg());
                            }
                        }
                    }));
        }
    }

    @Override
    public void delCode(String msg) {
        // Loading is shown before parsing; each failure path below replaces it with the error
        // page.
        getView().setCurrentPage(PageType.loading);
        // This stays null if fromJson throws, so the dispatch block below is skipped after a parse
        // error.
        QrCode qrCode = null;
        try {
            qrCode = new Gson().fromJson(msg, QrCode.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            getView().setCurrentPage(PageType.error);
        } catch (JsonParseException e) {
            e.printStackTrace();
            getView().setCurrentPage(PageType.error);
        }
        if (qrCode != null) {
            // When the flag is false, only the open class id matters: role 0 joins by scan and any
            // other role uses addStuToClassFromIcve. When it is true, an invite code is required.
            if (!GlobalVariables.isOpenZjy()) {
                if (!TextUtils.isEmpty(qrCode.getOpenClassId())) {
                    if (GlobalVariables.getRole() == 0) {
                        joinOpenClassByScan(qrCode.getOpenClassId());
                    } else {
                        addStuToClassFromIcve(qrCode.getOpenClassId());
                    }
                } else {
                    getView().setCurrentPage(PageType.error);
                }
            } else {
                if (!TextUtils.isEmpty(qrCode.getInviteCode())) {
                    // For example, inviteCode "A1" with openClassId "X" goes to joinClass, which
                    // joins by scan with "X". With an empty openClassId, it joins by code with
                    // "A1".
                    joinClass(qrCode.getInviteCode(), qrCode.getOpenClassId());
                } else {
                    getView().setCurrentPage(PageType.error);
                }
            }

        }
    }

    @Override
    public void addStuToClassFromIcve(String classId) {
        // This method checks mView before building the request, unlike the other request methods,
        // which only check in the response handler.
        if (mView == null) {
            return;
        }
        RetrofitClient.getInstance().create(ScrHttpService.class)
                .addStuToClassFromIcve(Constant.getUserId(), classId, 2)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase base) {
                        if (getView() == null) {
                            return;
                        }
                        // codes 1 and 2 both count as success
                        if (base.getCode() == 1 || base.getCode() == 2) {
                            getView().addStuToClassFromIcveSuccess(base);
                        } else {
                            // Rejections go to showMessage here, not onError as in the join
                            // methods.
                            getView().showMessage(base.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getMqttData(String qrCode) {
        // Here exceptionTransformer is applied before schedulersTransformer, and retryWhen hands
        // errors to RetryWhenProcess, which decides whether to resubscribe.
        RetrofitClient.getInstance().create(ScrHttpService.class)
                .getMqttQrCode(qrCode)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .retryWhen(new RetryWhenProcess())
                .subscribe(new BaseObserver<JsonObject>(getView(), new ObserverOnNext<JsonObject>() {
                    @Override
                    public void onNext(JsonObject response) {
                        if (getView() == null) return;
                        // A missing field or a non-object mqttInfo makes these accessors throw.
                        // The catch only prints the error, so the view receives neither data nor a
                        // message.
                        try {
                            if (response.get("code").getAsInt() == 1) {
                                MqttEntity entity = new MqttEntity();
                                // The server topic is Topic plus "/p2p/" plus ClientIdB. For
                                // example, Topic "t" and ClientIdB "b" give "t/p2p/b", while this
                                // side connects as ClientIdA.
                                String serverTopic = response.getAsJsonObject("mqttInfo").get("Topic").getAsString() + "/p2p/" + response.getAsJsonObject("mqttInfo").get("ClientIdB").getAsString();
                                String clientId = response.getAsJsonObject("mqttInfo").get("ClientIdA").getAsString();
                                // Both passwords are joined with a bar, so PasswordA "pa" and
                                // PasswordB "pb" give "pa|pb".
                                String password = response.getAsJsonObject("mqttInfo").get("PasswordA").getAsString() + "|" + response.getAsJsonObject("mqttInfo").get("PasswordB").getAsString();
                                entity.setClientId(clientId);
                                entity.setServerTopic(serverTopic);
                                entity.setUserName(response.getAsJsonObject("mqttInfo").get("UserName").getAsString());
                                entity.setPassword(password);
                                getView().getMqttData(entity);
                            } else {
                                // On any non-1 code, the response must carry a string msg;
                                // otherwise the catch below swallows the failure.
                                String msg = response.get("msg").getAsString();
                                getView().showMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));

    }

    /**
     * Used by delCode for role 0. It sends the same request, with the same result handling, as
     * joinClass's scan branch.
     */
    private void joinOpenClassByScan(String code) {
        RetrofitClient.getInstance().create(ScrHttpService.class)
                .joinOpenClassByScan(code, Constant.getUserId(), 2)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase base) {
                        if (getView() == null) return;
                        if (base.getCode() == 1) {
                            getView().joinClassSuccess(base);
                        } else {
                            getView().onError(base.getMsg());
                        }
                    }
                }));
    }
}
