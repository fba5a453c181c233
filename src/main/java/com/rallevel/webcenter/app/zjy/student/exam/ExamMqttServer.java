/*
 * Bound service that keeps an MQTT connection open for exam proctoring and publishes messages on
 * it. A caller binds through LocalBinder, then calls startMqttt with the server-issued details to
 * build the client and connect. It calls publish to send text to the exam topic and closeMqtt to
 * stop. The doConnect flag ties these together: it is set once a connect is issued, makes
 * connectionLost reconnect, and is cleared by closeMqtt. Connection settings live in static
 * fields, so every instance sees the values from the latest startMqttt call.
 */
package com.rallevel.webcenter.app.zjy.student.exam;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.seltavex.library_utils.KLog;

import java.lang.ref.WeakReference;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class ExamMqttServer extends Service {

    private static String TAG = ExamMqttServer.class.getSimpleName();

    /**
     * Returned from every bind; getService hands callers this service instance directly, which
     * only works within the same process.
     */
    private final IBinder mBinder = new LocalBinder();
    private WeakReference<Context> context;

    //服务器地址
    public static String HOST = "tcp://mqtt-broker.example:1883";
    //主题
    public static String TopicId = "TopicZhjyIcveYkt/YOUR_MQTT_CLIENT_ID";
    //阿里云 accessId
    public static String USERNAME = "YOUR_MQTT_USERNAME";

    //阿里云 accessKey
    public static String PASSWORD = "YOUR_MQTT_PASSWORD";
    //客户端 ID
    public static String CLIENTID = "YOUR_MQTT_CLIENT_ID";
    private MqttAndroidClient mqttAndroidClient;
    private MqttConnectOptions mMqttConnectOptions;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class LocalBinder extends Binder {
        ExamMqttServer getService() {
            return ExamMqttServer.this;
        }
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


    public void startMqttt(ProctorMqttBean proctorMqttBean) {
        context = new WeakReference<Context>(this);
        HOST = "tcp://" + proctorMqttBean.getMqttExamInfo().getHost() + ":1883";
        USERNAME = proctorMqttBean.getMqttExamInfo().getMqttUserName();
        PASSWORD = proctorMqttBean.getMqttExamInfo().getPassword();
        CLIENTID = proctorMqttBean.getMqttExamInfo().getClientId();
        // The client id is appended to the topic, so each client publishes under its own sub-topic
        // of the exam topic.
        TopicId = proctorMqttBean.getMqttExamInfo().getTopic() + "/" + CLIENTID;
        mqttAndroidClient = new MqttAndroidClient(context.get(), HOST, CLIENTID);
        // The callback is set before connecting, so a lost connection is seen from the first
        // connect on.
        mqttAndroidClient.setCallback(mqttCallback);

        mMqttConnectOptions = new MqttConnectOptions();
        // With a clean session, nothing from an earlier session is kept across a reconnect.
        // connect gives up after 10 seconds, and keep-alive pings run every 20 seconds.
        mMqttConnectOptions.setCleanSession(true);
        mMqttConnectOptions.setConnectionTimeout(10);
        mMqttConnectOptions.setKeepAliveInterval(20);
        //设置以账号密码的方式登陆
        mMqttConnectOptions.setUserName(USERNAME);
        mMqttConnectOptions.setPassword(PASSWORD.toCharArray());

        // Connects only when no connect has been issued yet; once doConnect is true, a later call
        // only replaces the client and its settings.
        if (!doConnect) {
            mqttConnect();
        }
    }

    /**
     * 关闭监考
     */
    public void closeMqtt() {
        try {
            // Cleared first so that a connectionLost raised during the disconnect does not trigger
            // a reconnect.
            doConnect = false;
            if (mqttAndroidClient.isConnected()) {
                // Disconnects only while connected and with an active network; otherwise clearing
                // the flag is all this does.
                if (isConnectIsNomarl()) {
                    mqttAndroidClient.unregisterResources();
                    // A quiesce timeout of zero disconnects without waiting for work in progress
                    // to finish.
                    mqttAndroidClient.disconnect(0);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }


    // MQTT监听并且接受消息
    private MqttCallback mqttCallback = new MqttCallback() {
        @Override
        public void connectionLost(Throwable cause) {
            // Reconnects only while doConnect is set, that is, after a connect was issued and
            // before closeMqtt.
            if (doConnect) {
                mqttConnect();
            }
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            // Incoming messages are only logged; nothing else consumes them.
            Log.e(TAG, "收到消息： " + new String(message.getPayload()));
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }
    };

    // MQTT是否连接成功
    private IMqttActionListener iMqttActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken token) {
        }

        @Override
        public void onFailure(IMqttToken token, Throwable exception) {
            // A failed connect is only logged; no retry is scheduled here.
            if (exception != null) {
                exception.printStackTrace();
            }
        }
    };
    private boolean doConnect;

    /**
     * 连接
     */
    private void mqttConnect() {
        // Does nothing without a client, while already connected, or without an active network.
        // doConnect turns true once connect has been issued without throwing, not when it
        // succeeds; the outcome arrives later in iMqttActionListener.
        if (mqttAndroidClient != null) {
            if (!mqttAndroidClient.isConnected()) {
                if (isConnectIsNomarl()) {
                    try {
                        if (mMqttConnectOptions != null && iMqttActionListener != null) {
                            mqttAndroidClient.connect(mMqttConnectOptions, null, iMqttActionListener);
                        } else {
                            return;
                        }
                        doConnect = true;
                    } catch (IllegalArgumentException | MqttException e) {
                        e.printStackTrace();

                    }
                }
            }
        }
    }

    /**
     * 判断网络是否连接
     */
    private boolean isConnectIsNomarl() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Any available active network counts as connected, whatever its type.
        if (info != null && info.isAvailable()) {
            String name = info.getTypeName();
            return true;
        } else {
            return false;
        }
    }

    public void publish(String messages) {
        // Null or empty messages are skipped. Others go to TopicId at QoS 0 without retain, so
        // delivery is not confirmed, and nothing is sent if no client has been built yet.
        if (!TextUtils.isEmpty(messages)) {
            String topic = TopicId;
            try {
                if (mqttAndroidClient != null) {
                    KLog.e(TAG, messages);
                    mqttAndroidClient.publish(topic, messages.getBytes(), 0, false);
                }

            } catch (IllegalArgumentException | MqttException e) {
                e.printStackTrace();
            }
        }
    }

}
