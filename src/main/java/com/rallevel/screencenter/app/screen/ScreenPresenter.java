/*
 * Loads and changes face-teach data over HTTP and passes the results to the screen view. Each
 * request builds the service through RetrofitClient and ScrHttpService, applies the lifecycle,
 * exception and scheduler transformers from RxUtils, and subscribes with a BaseObserver wrapping a
 * callback. In that callback, a response code of 1 means success and goes to the view's matching
 * success method. Any other code shows the server's msg through showMessage. The view is the one
 * held by the BasePresenterImpl base class.
 */
package com.rallevel.screencenter.app.screen;

import com.google.gson.JsonObject;
import com.rallevel.screencenter.http.ScrHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.screen.mqtt.MqttEntity;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.RetryWhenProcess;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ScreenPresenter extends BasePresenterImpl<ScreenContract.IView> implements ScreenContract.IPresenter {
    /**
     * Requests the current user's face-teach list for today, with the date formatted as
     * year-month-day. Failed attempts are resubscribed according to RetryWhenProcess.
     */
    @Override
    public void getFaceTeach() {
        RetrofitClient.getInstance()
                .create(ScrHttpService.class)
                .getFaceTeachList(Constant.getUserId(), 0, null, null, DateTimeFormatUtil.getCurrenDateString("yyyy-MM-dd"))
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .retryWhen(new RetryWhenProcess())
                .subscribe(new BaseObserver(getView(), (ObserverOnNext<BeanZjyFaceTeachBase>) base -> {
                            // Only code 1 counts as success; any other code shows the server
                            // message instead of updating the list.
                            if (base.getCode() == 1) {
                                getView().getFaceTeachListSuccess(base);
                            } else {
                                getView().showMessage(base.getMsg());
                            }

                        }

                ));
    }

    @Override
    public void getMqttData(String qrcode) {
        RetrofitClient.getInstance()
                .create(ScrHttpService.class)
                .getMqttQrCode(qrcode)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .retryWhen(new RetryWhenProcess())
                .subscribe(new BaseObserver(getView(), (ObserverOnNext<JsonObject>) object -> {
                    try {
                        // A missing code, mqttInfo or field key makes Gson return null, and the
                        // chained call then throws. The catch below only prints that error, so the
                        // view gets neither the entity nor a message.
                        if (object.get("code").getAsInt() == 1) {
                            MqttEntity mqttEntity = new MqttEntity();
                            // The topic is Topic, then "/p2p/", then ClientIdB. For example, Topic
                            // "room/7" and ClientIdB "b1" give "room/7/p2p/b1". The client
                            // identifies itself with ClientIdA, the other side of the pair.
                            String serverTopic = object.getAsJsonObject("mqttInfo").get("Topic").getAsString() + "/p2p/" + object.getAsJsonObject("mqttInfo").get("ClientIdB").getAsString();
                            String clientId = object.getAsJsonObject("mqttInfo").get("ClientIdA").getAsString();
                            // Both passwords are joined with "|", so "x" and "y" become "x|y".
                            String passworld = object.getAsJsonObject("mqttInfo").get("PasswordA").getAsString() + "|"
                                    + object.getAsJsonObject("mqttInfo").get("PasswordB").getAsString();
                            mqttEntity.setClientId(clientId);
                            mqttEntity.setServerTopic(serverTopic);
                            mqttEntity.setUserName(object.getAsJsonObject("mqttInfo").get("UserName").getAsString());
                            mqttEntity.setPassword(passworld);
                            getView().getMqttData(mqttEntity);
                        } else {
                            String msg = object.get("msg").getAsString();
                            getView().showMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }));
    }


    @Override
    public void saveThrowingLogs(int deviceType, int operate, String deviceId) {

    }

    @Override
    public void delFaceTeach(String faceTeachId) {
        RetrofitClient.getInstance()
                .create(ScrHttpService.class)
                .delFaceTeach(faceTeachId, GlobalVariables.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        // The view can detach before the response arrives; in that case the result
                        // is dropped instead of calling a null view.
                        if (getView() == null) {
                            return;
                        }
                        if (beanBase.getCode() == 1) {
                            getView().delFaceTeachSuccess(beanBase);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }
}
