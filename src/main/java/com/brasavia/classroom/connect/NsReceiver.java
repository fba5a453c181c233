/*
 * Receives websocket messages for the classroom link, filters out repeats and messages from its
 * own session, and routes commands onward. onOpen sends a subscribe request. The chat.onsubscribe
 * reply records the session id on the sender and in mSessionIds, and fires the listener's
 * onSuccess. Each chat.onsub_send passes processSubSend's per-service index check before its JSON
 * payload goes to handleSubSendMsg. That method hands role 0 entries to NsConnectHelper and other
 * roles' commands to CmdQueueDispatcher. Any incoming message refreshes mLastHeartTime, which
 * isLive reads and NsSender.isAlive relies on.
 */
package com.brasavia.classroom.connect;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.brasavia.classroom.command.CmdQueueDispatcher;
import com.brasavia.classroom.interaction.upload.NsUploadHelper;
import com.brasavia.lib_websocket.WebsocketControl;
import com.brasavia.lib_websocket.param.Param;
import com.brasavia.lib_websocket.param.ParamCommand;
import com.brasavia.lib_websocket.util.KeyValuePair;
import com.brasavia.rtsp.utils.AppScreenConfig;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: ns消息接收，处理指令
 */
public class NsReceiver implements WebsocketControl.IMsgReceiver {
    private String TAG = "NsReceiver";
    /**
     * Separator inside field 1 of chat.onsub_send between the service id and the message index, as
     * in "abc_12".
     */
    static final String MsgIndex_Synm = "_";
    /**
     * Session ids from chat.onsubscribe replies. A message whose service prefix is one of these is
     * dropped. onClose removes the closing control's id.
     */
    private Set<String> mSessionIds = new HashSet<>();
    /**
     * Per service, the last accepted message index (key) and its send time (value), used by
     * processSubSend to drop repeats and stale messages.
     */
    private Map<String, KeyValuePair<Integer, Long>> mPduIndexes = new HashMap<>();
    private long mLastSubscribeTime = 0;
    private NsSender mSender;
    private NsConnectListener connectListener;

    public void setConnectListener(NsConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    /**
     * 注意mContext不一定和Sender相同
     *
     * @param mSender
     */
    public NsReceiver(Context mContext, NsSender mSender) {
        this.mSender = mSender;
    }

    /**
     * Time of the last received message; zero until the first one, so isLive starts false.
     */
    private long mLastHeartTime;

    @Override
    public void onOpen(WebsocketControl wsControl) {
        mSender.setAlive(true);
        // Role 0 subscribes as teacher and any other role as student; the user name comes from
        // getUserName.
        mSender.sendBinaryMessage(ParamCommand.getSubScribeBytes("chat.onsubscribe", "m_tea",
                GlobalVariables.getRole() == 0 ? "teacher" : "student",
                GlobalVariables.getControlUserId(),
                getUserName(), true, 0L));
        LogUtils.iTag(TAG, "onOpen getUserName is " + getUserName());
        LogUtils.iTag(TAG, "订阅指令 chat.onsubscribe  发送订阅");
    }

    /**
     * 将支持的指令，进行排队解析处理。搜索日志时，同时搜索onsubsend的指令确认完整性
     *
     * @param wsControl
     * @param param
     */
    @Override
    public void dispatchMsg(WebsocketControl wsControl, Param param) {
        if (param == null) {
            return;
        }
        String method = param.getMethod();
        // Set before the method checks, so every non-null message counts as a heartbeat, including
        // ones that are ignored.
        mLastHeartTime = System.currentTimeMillis();
        if ("ns.onsubsend".equalsIgnoreCase(method)) {
            return;
        }
        // 订阅，通过判断订阅的时间和index来过滤指令
        else if ("chat.onsubscribe".equalsIgnoreCase(method)) {
            mSender.setAlive(true);
            // Field 2 is the session id used for the echo filter; field 9 is the subscribe time, 0
            // when absent.
            String service = param.getString(2);
            mLastSubscribeTime = param.getLong(9, 0L);
            mSender.setSessionId(service);
            mSessionIds.add(service);
            LogUtils.iTag(TAG, "ns订阅成功");
            if (connectListener != null) {
                connectListener.onSuccess();
            }
        }
        // 接收到指令
        else if (method.equals("chat.onsub_send")) {
            if (processSubSend(param)) {
                // Field 3 is the JSON payload and the sender is the fourth field from the end.
                // processSubSend has already recorded the index, even when the payload turns out
                // empty.
                String value = param.getString(3);
                String sender = param.getString(param.getSize() - 4);
                if (TextUtils.isEmpty(value)) {
                    return;
                }
                handleSubSendMsg(value, sender);
            }
        }
        else if ("chat.heartbeat".equalsIgnoreCase(method)) {

        } else if (method.equalsIgnoreCase("chat.onupload_req")) {
            NsUploadHelper.getInstance().processParam(param);
            mLastHeartTime = System.currentTimeMillis();
        } else if (method.equalsIgnoreCase("chat.onupload")) {
            NsUploadHelper.getInstance().processParam(param);
            mLastHeartTime = System.currentTimeMillis();
        }
    }

    /**
     * 链接关闭
     *
     * @param code
     * @param wsControl
     */
    @Override
    public void onClose(int code, String reason, WebsocketControl wsControl) {
        // Only the current connection's close clears alive and reports onFail, so a replaced
        // control closing late leaves the new one untouched.
        if (mSender.getConnection() == wsControl) {
            LogUtils.iTag(TAG, "setAlive =false 执行");
            mSender.setAlive(false);
            if (null != connectListener) {
                connectListener.onFail(code);
            }
        }
        // Runs for every close, current connection or not.
        mSessionIds.remove(wsControl.getSessionId());
    }

    /**
     * True when a message arrived in the last 15000 ms.
     */
    public boolean isLive() {
        return (System.currentTimeMillis() - mLastHeartTime) < 15 * 1000;
    }

    /**
     * 返回是否需要继续处理指令
     *
     * @param param
     * @return
     */
    private boolean processSubSend(Param param) {
        String indexAndSendTime = param.getString(1);
        // The last field is the send time, parsed with 0 as the fallback.
        long currentTime = StringUtils.parseLong(param.getString(param.getSize()-1),0L);
        String service = parseServiceId(indexAndSendTime);
        // Without a "_" separator the message has no service and is accepted with no repeat check.
        if (TextUtils.isEmpty(service)) {
            return true;
        }
        // 这次订阅时发送的，不处理
        if (mSessionIds.contains(service)) {
            return false;
        }
        int currentIndex = parseMessageId(indexAndSendTime);
        // Example: stored (12, 1000). "abc_5" at time 1000 gives last 12, and 5 > 12 fails, so it
        // is dropped. "abc_5" at time 2000 gives last -1, so it is accepted and (5, 2000) is
        // stored.
        if (currentIndex > getLastMessageId(service, currentTime)) {
            KeyValuePair<Integer, Long> pdu = mPduIndexes.get(service);
            if (pdu != null) {
                pdu.setKey(currentIndex);
                pdu.setValue(currentTime);
            } else {
                mPduIndexes.put(service, new KeyValuePair<>(currentIndex, currentTime));
            }
            return true;
        }
        return false;
    }

    private void handleSubSendMsg(String value, String sender) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            // getString throws JSONException when sortid is missing; the catch below drops such a
            // message.
            String sortId = jsonObject.getString("sortid");
            if (TextUtils.equals("heart", sortId)) {
                return;
            }
            // Role 0 acts only on "pleaseenter", passing uid and benter; any other sortid is
            // logged and ignored.
            if (GlobalVariables.getRole() == 0) {
                LogUtils.iTag(TAG, value);
                switch (sortId) {
                    case "pleaseenter":
                        NsConnectHelper.getInstance().onEnterMessage(jsonObject.getString("uid"), jsonObject.getInt("benter"));
                        break;
                    default:
                        break;
                }
            } else {
                if (isSameGroupCmd(jsonObject.optString("group"))) {
                    // The sender id is added to the JSON before queuing so the command consumer
                    // gets it.
                    jsonObject.put("sender", sender);
                    CmdQueueDispatcher.instance().putCommand(jsonObject);
                } else {
                    LogUtils.iTag(TAG, "丢弃指令 group错误" + value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String parseServiceId(String indexAndSendTime) {
        // Returns the text before the first "_", e.g. "abc" for "abc_12", or "" when there is
        // none.
        int position = indexAndSendTime.indexOf(MsgIndex_Synm);
        if (position < 0) {
            return "";
        }
        return indexAndSendTime.substring(0, position);
    }

    private int parseMessageId(String indexAndSendTime) {
        // Returns the text after the first "_" as an int, e.g. 12 for "abc_12", or 0 when there is
        // no separator.
        int position = indexAndSendTime.indexOf(MsgIndex_Synm);
        if (position < 0) {
            return 0;
        }
        return StringUtils.parseInt(indexAndSendTime.substring(position + 1));
    }

    private int getLastMessageId(String service, long time) {
        // Returns -1 when the service has no record or its record is older than time, so any index
        // of 0 or more passes; otherwise returns the stored index.
        if (mPduIndexes.containsKey(service)) {
            KeyValuePair<Integer, Long> p = mPduIndexes.get(service);
            if (p.getValue() < time) {
                return -1;
            }
            return p.getKey();
        }
        return -1;
    }

    /**
     * 判断group是否匹配
     *
     * @param cmdGroup
     * @return
     */
    private boolean isSameGroupCmd(String cmdGroup) {
        // Accepts when the group is empty, there is no sender, the device id is empty, or the
        // group equals the non-empty master id or the device id; rejects only when all of these
        // fail.
        if (TextUtils.isEmpty(cmdGroup)) {
            return true;
        }
        if (mSender == null) {
            return true;
        }
        String deviceId = mSender.getDeviceId();
        String masterId = mSender.getMasterDeviceId();
        LogUtils.iTag(TAG, "group is " + cmdGroup + " deviceId is " + deviceId + " masterId is " + masterId);
        if (TextUtils.isEmpty(deviceId)) {
            return true;
        }
        if (!TextUtils.isEmpty(masterId) && cmdGroup.equals(masterId)) {
            return true;
        }
        if (cmdGroup.equals(deviceId)) {
            return true;
        }
        return false;
    }


    private String getUserName() {
        // Role 0 sends the plain display name. Other roles send JSON-like text with
        // backslash-escaped quotes, the name and class name URI-encoded and group set to the
        // device id.
        if (GlobalVariables.getRole() == 0) {
            return GlobalVariables.getDisplayName();
        }
        return String.format("{\\\"name\\\":\\\"%s\\\",\\\"avatar\\\":\\\"%s\\\",\\\"OpenClassId\\\":\\\"%s\\\",\\\"ClassName\\\":\\\"%s\\\",\\\"group\\\":\\\"%s\\\"}",
                Uri.encode(GlobalVariables.getDisplayName()), GlobalVariables.getUserAvatar(), AppScreenConfig.OpenClassId(), Uri.encode(AppScreenConfig.className()), mSender.getDeviceId());
    }
}
