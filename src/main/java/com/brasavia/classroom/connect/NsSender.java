/*
 * Owns one WebsocketControl and its NsReceiver, and wraps connecting, disconnecting and sending
 * for the classroom channel. connect, disConnect and reConnect lock on this and delegate to
 * connect_i and disConnect_i. Each send method does nothing unless canSend passes. The receiver
 * sets mAlive and the session id through the package-private setters. isAlive combines that flag
 * with the receiver's heartbeat window and the control's send state.
 */
package com.brasavia.classroom.connect;

import android.content.Context;
import android.text.TextUtils;

import com.brasavia.lib_websocket.ConstDef;
import com.brasavia.lib_websocket.WebsocketControl;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.LogUtils;

/**
 * 消息发送
 */
public class NsSender implements WebsocketControl.IMsgSender {
    private String TAG = NsSender.class.getName();
    private WebsocketControl control;
    /**
     * Passed to control.connect and returned by getOpCode.
     */
    private int mOpCode = 0;
    public static final String classid = "m_tea";
    private Context mContext;
    /**
     * Set by the receiver on open, subscribe and close, and cleared by disConnect_i.
     */
    private boolean mAlive;
    private String wsUrl;
    private String deviceId;
    private String masterDeviceId;
    private NsReceiver mReceiver;
    private NsConnectListener connectListener;

    public void setWsUrl(String wsUrl) {
        this.wsUrl = wsUrl;
    }

    public String getWsUrl() {
        return wsUrl;
    }

    public void setConnectListener(NsConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    /**
     * 设置设备ID和主设备ID
     *
     * @param deviceId       当前设备ID
     * @param masterDeviceId 主设备ID
     */
    public void setDeviceId(String deviceId, String masterDeviceId) {
        this.deviceId = deviceId;
        this.masterDeviceId = masterDeviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMasterDeviceId() {
        return masterDeviceId;
    }

    /**
     * Only stores its arguments; nothing connects until connect or reConnect.
     */
    public NsSender(Context mContext, int mOpCode) {
        this.mContext = mContext;
        this.mOpCode = mOpCode;
    }

    /**
     * A different URL drops the existing connection first. A connection that can still send is
     * kept as is. Otherwise any old one is dropped and a new receiver and control are built, so
     * session ids and message indexes start empty.
     */
    private void connect_i(final String wsUrl) {
        if (control != null) {
            if (!TextUtils.equals(control.getWsUrl(), wsUrl)) {
                disConnect_i();
            }
        }
        if (canSend()) {
            return;
        }
        disConnect_i();
        // A fresh receiver gets the listener held at this moment; setConnectListener called later
        // reaches only the next receiver.
        mReceiver = new NsReceiver(mContext, this);
        mReceiver.setConnectListener(connectListener);
        control = new WebsocketControl(mContext);
        control.setReceiveListener(mReceiver);
        control.setWsUrl(wsUrl);
        control.connect(classid, GlobalVariables.getControlUserId(), mOpCode);
    }

    private void disConnect_i() {
        // Cleared even when there is no control.
        setAlive(false);
        if (control != null) {
            control.disConnect();
            control = null;
            reset();
        }
    }

    /**
     * 设置是否重连
     * true 代表重连
     *
     * @param isReconnect
     */
    public void applyNsReConnect(boolean isReconnect) {
        if (control != null) {
            // Uses 3000 ms when true and 0 when false. It changes only the current control, and
            // connect_i builds a new one, so it must be applied again after each new connection.
            control.getWsHelper().getOptions().setReconnectInterval(isReconnect ? 3000 : 0);
        }
    }

    public boolean isAlive() {
        // Alive needs a control, a receiver with a message in the last 15 s, the alive flag and a
        // control that can send.
        if (control == null) {
            return false;
        }
        if (mReceiver == null) {
            return false;
        }
        if (!mReceiver.isLive()) {
            return false;
        }
        if (!mAlive) {
            return false;
        }
        return control.canSend();
    }

    void setAlive(boolean alive) {
        this.mAlive = alive;
    }

    public boolean canSend() {
        if (control == null || !control.canSend()) {
            LogUtils.e(TAG, "无法发送数据");
            return false;
        }
        return true;
    }

    WebsocketControl getConnection() {
        return control;
    }

    public void sendBinaryMessage(byte[] message) {
        if (!canSend()) {
            return;
        }
        control.sendBinaryMessage(message);
    }

    public void sendSubsendCommand(String message) {
        if (!canSend()) {
            return;
        }
        // Always sends with the teacher role constant, whatever the user's role is.
        control.sendSubsendCommand(message, false, ConstDef.SEND_ROLE_TEACHER);
    }

    public void sendUpload(byte[] message, long reqId, String bw, String rate) {
        if (!canSend()) {
            return;
        }
        control.sendUpload(message, reqId, bw, rate);
    }

    @Override
    public void setSessionId(String sessionId) {
        // Called by the receiver with the id from chat.onsubscribe; ignored when there is no
        // control.
        if (control != null) {
            control.setSessionId(sessionId);
        }
    }

    @Override
    public int getOpCode() {
        return this.mOpCode;
    }

    @Override
    public void connect() {
        // Locks on the same monitor as disConnect and reConnect, so their connect and teardown
        // steps never interleave.
        synchronized (this) {
            connect_i(wsUrl);
        }
    }


    // 清除ws命令记录
    @Override
    public void reset() {
        if (control != null) {
            control.clearCommandMap();
        }
    }

    @Override
    public void disConnect() {
        synchronized (this) {
            disConnect_i();
        }
    }

    @Override
    public void reConnect(String wsUrl) {
        synchronized (this) {
            // Disconnecting first stops connect_i's canSend check from keeping the old connection
            // on the same URL. The URL is stored afterwards so a later connect() reuses it.
            disConnect_i();
            connect_i(wsUrl);
            this.wsUrl = wsUrl;
        }
    }
}
