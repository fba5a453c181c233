/*
 * Android Service that holds one Paho MQTT connection and lets the exam screens publish text
 * messages through it. Callers first call startService, which writes the broker URI, credentials,
 * client id and topic into static fields and then starts the service; onStartCommand runs init,
 * which reads those statics, builds the client and options, and connects. publish is static and
 * sends on the shared static client, doing nothing until init has run. The service stops through a
 * CloseEvent posted on EventBus by stopService; onDestroy unregisters and disconnects, and a lost
 * connection triggers one reconnect attempt when a network is available.
 */
package com.rallevel.webcenter.app.zjy.student.exam;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.seltavex.compentservice.screen.mqtt.MqttEntity;
import com.seltavex.compentservice.service.IMqttCallback;
import com.seltavex.library_utils.KLog;

import java.util.List;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProctorMqttServer extends Service {

    //服务器地址（协议+地址+端口号）
    public static String HOST = "tcp://mqtt-broker.example:1883";
    //客户端ID
    public static String CLIENTID = "GID_PLACEHOLDER@@@DEVICE_ID_PLACEHOLDER";
    //发布消息的主题
    public static String TopicId = "TopicZhjyIcveYkt/GID_PLACEHOLDER@@@DEVICE_ID_PLACEHOLDER";

    /**
     * These static connection settings are shared between the static entry points and the running
     * instance; startService overwrites all of them before the service starts, and init reads
     * them.
     */
    public static String USERNAME = "Token|ACCESS_KEY_ID_PLACEHOLDER|INSTANCE_ID_PLACEHOLDER";
    public static String PASSWORD = "PASSWORD_PLACEHOLDER";

    public final String TAG = ProctorMqttServer.class.getSimpleName();
    /**
     * mqtt连接对象
     */
    private static MqttAndroidClient mqttAndroidClient;
    /**
     * mqtt连接配置
     */
    private MqttConnectOptions mMqttConnectOptions;

    /**
     * 回调接口
     */
    private IMqttCallback mMqttCallback;

    private MqttEntity mMqttEntity;

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command, including repeated startService calls, builds a new client and
        // replaces the static reference that publish uses.
        init();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 初始化mqtt客户端并连接
     */
    private void init() {
        //第二个参数是服务器地址+端口号
        mqttAndroidClient = new MqttAndroidClient(this, HOST, CLIENTID);
        //订阅消息回调
        mqttAndroidClient.setCallback(mqttCallback);

        // A clean session drops subscriptions and queued messages from earlier sessions; Paho
        // reads the timeout and the keep-alive in seconds, so a connect waits up to 10 s and a
        // ping is sent after 20 s without traffic.
        mMqttConnectOptions = new MqttConnectOptions();
        mMqttConnectOptions.setCleanSession(true);
        mMqttConnectOptions.setConnectionTimeout(10);
        mMqttConnectOptions.setKeepAliveInterval(20);
        mMqttConnectOptions.setUserName(USERNAME);
        mMqttConnectOptions.setPassword(PASSWORD.toCharArray());
        mqttConnect();
    }

    public static void startService(Context context, ProctorMqttBean beanMqtt) {
        HOST = "tcp://"
                + beanMqtt.getMqttExamInfo().getHost() + ":1883";
        USERNAME = beanMqtt.getMqttExamInfo().getMqttUserName();
        PASSWORD = beanMqtt.getMqttExamInfo().getPassword();
        CLIENTID = beanMqtt.getMqttExamInfo().getClientId();
        // Topic "T" with client id "C" gives "T/C"; CLIENTID is assigned first, so the topic uses
        // the new id.
        TopicId = beanMqtt.getMqttExamInfo().getTopic()
                + "/"
                + CLIENTID;

        //开启service
        Intent serviceIntent = new Intent(context, ProctorMqttServer.class);
        context.startService(serviceIntent);
    }

    /**
     * 关闭service
     *
     * @param context
     */
    public static void stopService(Context context) {
        // Stopping goes through EventBus so that the running instance, registered in onCreate,
        // calls stopSelf itself; if no instance is registered, the event has no receiver and
        // nothing stops.
        EventBus.getDefault().post(new CloseEvent(4097));
    }

    /**
     * Delivered on the main thread; only state 4097 stops the service, and other CloseEvent values
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onControlEvent(CloseEvent mCloseEvent) {
        // 4097：关闭事件
        if (mCloseEvent.mState == 4097) {
            close();
        }
    }

    private void close() {
        stopSelf();
    }

    /**
     * 根据消息对应的主题发布信息
     *
     * @param info
     */
    public static void publish(String info) {
        // Null or empty text is dropped, and nothing is sent before init has created the client.
        if (TextUtils.isEmpty(info)) {
            return;
        }
        String topicId = TopicId;
        try {
            if (null != mqttAndroidClient) {
                // Sends on TopicId with QoS 0 and no retain flag; publish errors are only printed.
                mqttAndroidClient.publish(topicId, info.getBytes(), 0, false);
            }
        } catch (IllegalArgumentException | MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * mqtt连接
     */
    private void mqttConnect() {
        // Connects only when a client exists, it is not already connected and a network is
        // reported available; otherwise it returns without scheduling a retry.
        if (null != mqttAndroidClient && !mqttAndroidClient.isConnected() && isConnectIsNomarl()) {
            try {
                if (null != mMqttConnectOptions && null != iMqttActionListener) {
                    // The connection is asynchronous: the outcome arrives in iMqttActionListener,
                    // which only logs it.
                    mqttAndroidClient.connect(mMqttConnectOptions, null, iMqttActionListener);
                }
            } catch (IllegalArgumentException | MqttException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断网络是否连接
     */
    private boolean isConnectIsNomarl() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // An available network means a network is present, not that the broker can be reached.
        if (null != info && info.isAvailable()) {
            info.getTypeName();
            return true;
        }
        Log.e(TAG, "没有可用网络");
        return false;
    }

    private IMqttActionListener iMqttActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken iMqttToken) {
            Log.e(TAG, "连接成功 ");
        }

        @Override
        public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
            if (null != throwable) {
                throwable.printStackTrace();
            }
            Log.e(TAG, "连接失败 ");
        }
    };
    /**
     * mqtt回调
     */
    private MqttCallback mqttCallback = new MqttCallback() {
        @Override
        public void messageArrived(String s, MqttMessage mqttMessage) throws Exception {
            // The payload bytes are decoded with the platform default charset and only logged.
            String data = new String(mqttMessage.getPayload());
            Log.e(TAG, "收到消息： " + data);
        }

        @Override
        public void connectionLost(Throwable throwable) {
            Log.e(TAG, "连接断开 ");
            // Reconnects once through mqttConnect; a failed attempt is only logged by
            // iMqttActionListener and is not retried.
            mqttConnect();
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {

        }
    };

    public void response(String data) {
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        try {
            // Disconnects the client that the most recent init created.
            mqttAndroidClient.disconnect();
        } catch (IllegalArgumentException | MqttException e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        KLog.e("onBind");
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        KLog.e("onUnbind");
        return super.onUnbind(intent);
    }

    public static boolean isServiceRunning(Context context, String ServiceName) {
        ActivityManager myManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        // Checks up to 200 running services by exact class name, so ServiceName must be the fully
        // qualified name, such as ProctorMqttServer.class.getName().
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(200);

        if (runningService.size() <= 0) {
            return false;
        }

        for (ActivityManager.RunningServiceInfo info : runningService) {
            if (info.service.getClassName().equals(ServiceName)) {
                return true;
            }
        }
        return false;
    }
}
