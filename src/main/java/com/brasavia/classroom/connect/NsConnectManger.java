/*
 * Builds the JSON messages of the light-classroom channel and sends them through one NsSender,
 * held by a process-wide singleton. Callers first call init, which replaces any earlier sender.
 * They may then set the listener and device id, and finally call connect. Every send method does
 * nothing while no sender exists. Each message is a flat JSON object with a type (ps or cls), a
 * sortid naming the command and a target; it is turned into a string and passed to
 * sendSubsendCommand. destroy disconnects, drops the sender and re-arms the first-connection flag,
 * so the next connect opens a connection instead of reconnecting.
 */
package com.brasavia.classroom.connect;

import android.content.Context;
import android.util.Log;

import com.brasavia.classroom.utils.DeviceUtils;
import com.brasavia.rtsp.RealCastService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class NsConnectManger {
    private final static String TAG = "NsConnectManger";
    /**
     * Passed as the service id to each NsSender that init creates.
     */
    private static final int LIGHT_CLASS_SERVICE_ID = 1;//轻课堂同一个服务号码

    /**
     * Created lazily by getInstance and never cleared afterwards.
     */
    private static NsConnectManger instance;
    private NsSender mSender;
    /**
     * True until the first connect after init or destroy, and decides between connect and
     * reConnect.
     */
    private boolean mbFirstConn = true;

    private NsConnectManger() {

    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both passed the outer check from each creating an instance.
     */
    public static NsConnectManger getInstance() {
        if (null == instance) {
            synchronized (NsConnectManger.class) {
                if (null == instance) {
                    instance = new NsConnectManger();
                }
            }
        }
        return instance;
    }

    /**
     * Null before init and after destroy, so callers must check it.
     */
    public NsSender getSender() {
        return mSender;
    }

    //监听
    public NsConnectManger setConnectListener(NsConnectListener listener) {
        // Only reaches a sender that exists, so call it after init; before init the listener is
        // dropped silently. Returns this so calls can be chained.
        if (null != mSender) {
            mSender.setConnectListener(listener);
        }
        return this;
    }

    public NsConnectManger setDeviceId(String deviceid, String phonename) {
        // Same rule as the listener: ignored before init, chainable after.
        if (null != mSender) {
            mSender.setDeviceId(deviceid, phonename);
        }
        return this;
    }

    /**
     * Replaces any current sender. destroy disconnects it and resets mbFirstConn, so the new
     * sender's first connect opens rather than reconnects.
     */
    public NsConnectManger init(Context context) {
        if (null != mSender) {
            destroy();
        }
        mSender = new NsSender(context, LIGHT_CLASS_SERVICE_ID);
        return this;
    }

    /**
     * Needs init first, because mSender is used here without a null check. The URL is stored on
     * each call. For example, init, connect(a), connect(b) calls connect for a and then
     * reConnect(b).
     */
    public void connect(String wsUrl) {
        LogUtils.iTag(TAG, "connect wsUrl is:" + wsUrl);
        mSender.setWsUrl(wsUrl);
        if (mbFirstConn) {
            mSender.connect();
            mbFirstConn = false;
        } else {
            mSender.reConnect(wsUrl);
        }
    }

    /**
     * False both when there is no sender and when the sender reports it is not alive.
     */
    public boolean isConnect() {
        return mSender != null && mSender.isAlive();
    }

    public void destroy() {
        LogUtils.iTag(TAG, "destroy connect");
        if (null != mSender) {
            mSender.disConnect();
        }
        mSender = null;
        // Re-arms first-connection handling for the sender the next init creates.
        mbFirstConn = true;
    }

    public void applyNsReConnect(boolean bReConnect) {
        if (mSender != null) {
            mSender.applyNsReConnect(bReConnect);
        }
    }

    /**
     * Asks to enter, identified by the caller's device id and the phone name from DeviceUtils. A
     * failed put is only printed, and the partly filled object is still sent.
     */
    public void sendReqEnterCommand(String deviceid) {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "reqenter");
                json.put("target", "null");
                json.put("os", "android");
                json.put("deviceId", deviceid);
                json.put("phonename", DeviceUtils.getPhoneName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mSender.sendSubsendCommand(json.toString());
        }
    }

    public void sendStartCommand() {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "start");
                json.put("target", "null");
                // Login, size, sync and QR fields go out as empty strings; only os and phonename
                // carry values.
                json.put("isLogin", "");
                json.put("userName", "");
                json.put("pwd", "");
                json.put("sync", "");
                json.put("os", "android");
                json.put("width", "");
                json.put("height", "");
                json.put("qrtype", "");
                json.put("phonename", DeviceUtils.getPhoneName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendStartCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }

    /**
     * Heartbeat that carries the caller's id. As with the other sends, nothing goes out without a
     * sender.
     */
    public void sendHeartCommand(String id) {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "heart");
                json.put("target", "null");
                json.put("id", id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mSender.sendSubsendCommand(json.toString());
        }
    }

    public void sendInputCommand(int type, String input) {
        if (mSender != null) {
            Log.d(TAG, "发送输入框信息 type = " + type + " input = " + input);
            JSONObject json = new JSONObject();
            try {
                // type indexes this array: 0 sends inputstr, 1 del and 2 enter.
                String[] taSorts = {"inputstr", "del", "enter"};
                json.put("sortid", taSorts[type]);
                json.put("target", "osinput");
                json.put("cmd", "null");
                json.put("type", "ps");
                // The text is URL-encoded as UTF-8, so a space becomes + and non-ASCII characters
                // become %XX escapes.
                json.put("content", URLEncoder.encode(input, "utf-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            mSender.sendSubsendCommand(json.toString());
        }
    }

    public void sendInputStateCommand(int rstate) {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                // The state number is sent as a string; for example, 1 becomes "1".
                json.put("cmd", "" + rstate);
                json.put("content", "");
                json.put("target", "osinput");
                json.put("sortid", "inputstart");
                json.put("type", "ps");
            } catch (Exception e) {
            }
            mSender.sendSubsendCommand(json.toString());
        }
    }

    public void sendEndCommand() {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "end");
                json.put("target", "null");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mSender.sendSubsendCommand(json.toString());
        }
    }

    /**
     * Reports a refusal to go on screen as a setinfo message with module refuseOnScreen and flag
     * false. The display name is URL-encoded and uid is the control user id.
     */
    public void sendStuOnScreenRefuseCommand(String group) {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                String name = URLEncoder.encode(GlobalVariables.getDisplayName(), "UTF-8");
                json.put("type", "cls");
                json.put("sortid", "setinfo");
                json.put("target", "null");
                json.put("module", "refuseOnScreen");
                json.put("flag", "false");
                json.put("uid", GlobalVariables.getControlUserId());
                json.put("name", name);
                json.put("os", "android");
                json.put("group", group);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "json is" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }

    /**
     * Same setinfo shape as the refusal, but the module is confirmOnScreen.
     */
    public void sendStuOnScreenConfirmCommand(String group) {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                String name = URLEncoder.encode(GlobalVariables.getDisplayName(), "UTF-8");
                json.put("type", "cls");
                json.put("sortid", "setinfo");
                json.put("target", "null");
                json.put("module", "confirmOnScreen");
                json.put("flag", "false");
                json.put("uid", GlobalVariables.getControlUserId());
                json.put("name", name);
                json.put("os", "android");
                json.put("group", group);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            mSender.sendSubsendCommand(json.toString());
        }
    }

    /**
     * Unlike the two setinfo messages, this one uses the plain user name without URL encoding, and
     * it also carries the stream id, url and message source.
     */
    public void sendStuOnScreenCommand(String streamId, String url, String messageSrc, String group) {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "cls");
                json.put("sortid", "stuonscreen");
                json.put("target", "null");
                json.put("streamid", streamId);
                json.put("uid", GlobalVariables.getControlUserId());
                json.put("name", GlobalVariables.getUserName());
                json.put("os", "android");
                json.put("url", url);
                json.put("messagesrc", messageSrc);
                json.put("group", group);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mSender.sendSubsendCommand(json.toString());
        }
    }


    public void sendStuOnLineCommand(boolean stuOnLine) {
        //广播状态的时候 设备不在线
        if (RealCastService.isLive()) {
            return;
        }

        if (mSender == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        String displayName = "";
        try {
            // Encoded in its own try, so an encoding failure leaves the name empty while the rest
            // of the message is still built and sent.
            displayName = URLEncoder.encode(GlobalVariables.getDisplayName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put("type", "cls");
            jsonObject.put("sortid", "stuonline");
            jsonObject.put("target", "null");
            // The flag is sent as a number: true becomes 1 and false becomes 0.
            jsonObject.put("state", stuOnLine ? 1 : 0);
            jsonObject.put("uid", GlobalVariables.getControlUserId());
            jsonObject.put("name", displayName);
            jsonObject.put("os", "android");
            // The group is the device id held by the sender, as given to setDeviceId.
            jsonObject.put("group", mSender.getDeviceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.iTag(TAG, "sendStuOnLineCommand =" + stuOnLine, "uid=" + GlobalVariables.getControlUserId());
        LogUtils.iTag(TAG, "jsonObject=" + jsonObject);
        mSender.sendSubsendCommand(jsonObject.toString());
    }
}
