/*
 * OkHttp calls the inner Listener on its own threads, while the heartbeat, the reconnect timer and
 * every receiver call run on a main-looper Handler. Link state changes while holding this object's
 * lock, and each callback first checks that its socket is still mWebSocket, so late events of a
 * replaced or closed socket are dropped. Commands are stored before sending, removed when their
 * ack arrives and replayed in first-sent order whenever a new socket opens. connect must follow
 * setWsUrl. disConnect sets a flag that ends heartbeats, reconnects and callbacks.
 */
package com.brasavia.lib_websocket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.brasavia.lib_websocket.param.Param;
import com.brasavia.lib_websocket.param.ParamCommand;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One WebSocket link to the classroom box (ws://ip:port/chat) and its binary command protocol.
 * <p>
 * After the link opens the receiver subscribes to the class; the box answers with the session id
 * of this link. Commands for the class go out as chat.sub_send frames numbered
 * "sessionId_index"; each stays in the command map until the box acknowledges it (ns.onsubsend)
 * and is sent again after a reconnect. Every {@link ConstDef#HEARTBEAT_INTERVAL} ms a heartbeat
 * goes out, which the box answers. A dropped link is opened again after the reconnect interval
 * of the options (0 turns reconnecting off). Everything the box sends reaches the receiver on the
 * main thread.
 */
public class WebsocketControl {

    private static final String TAG = "WebsocketControl";

    private static OkHttpClient sClient;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final WsHelper mWsHelper = new WsHelper();
    /**
     * LinkedHashMap keeps first-sent order for the replay; the map is guarded by locking on
     * itself, not on this object.
     */
    private final Map<String, byte[]> mCommandMap = new LinkedHashMap<>();

    private IMsgReceiver mReceiver;
    private String mWsUrl;
    private String mClassId;
    private String mUserId;
    private String mSessionId = "";
    /**
     * Only ever incremented, also across reconnects. With session "abc" the third command is
     * "abc_3", and before setSessionId the indices read "_1", "_2". No key repeats while the
     * session id stays the same.
     */
    private int mIndex;

    private WebSocket mWebSocket;
    /**
     * True from onOpen of the current socket until it drops or disConnect runs; volatile because
     * OkHttp threads write it and the main thread reads it.
     */
    private volatile boolean mOpen;
    /**
     * Set by disConnect: no reconnect and no further callbacks.
     */
    private volatile boolean mClosed;

    private final Runnable mHeartbeat = new Runnable() {
        @Override
        public void run() {
            // The loop keeps rescheduling itself while the link is down and only skips the send,
            // so heartbeats resume after a reconnect without being posted again.
            if (mOpen && mWebSocket != null) {
                mWebSocket.send(ByteString.of(ParamCommand.getHeartbeatBytes(ConstDef.METHOD_HEARTBEAT, System.currentTimeMillis())));
            }
            if (!mClosed) {
                mHandler.postDelayed(this, ConstDef.HEARTBEAT_INTERVAL);
            }
        }
    };

    private final Runnable mReconnect = new Runnable() {
        @Override
        public void run() {
            if (!mClosed && !mOpen) {
                open();
            }
        }
    };

    /**
     * The link needs no context of its own; the parameter keeps the callers' form.
     */
    public WebsocketControl(Context context) {
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            // One client for all links. A 5 s connect timeout makes an unreachable box end in
            // onFailure, and a read timeout of 0 means OkHttp never cuts an idle link.
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(0, TimeUnit.MILLISECONDS)
                    .build();
        }
        return sClient;
    }

    public void setReceiveListener(IMsgReceiver receiver) {
        mReceiver = receiver;
    }

    public void setWsUrl(String wsUrl) {
        mWsUrl = wsUrl;
    }

    public String getWsUrl() {
        return mWsUrl;
    }

    public WsHelper getWsHelper() {
        return mWsHelper;
    }

    public String getSessionId() {
        return mSessionId;
    }

    /**
     * The session id the box gave this link; it heads the index of every command sent.
     */
    public void setSessionId(String sessionId) {
        mSessionId = sessionId == null ? "" : sessionId;
    }

    /**
     * Opens the link to the URL set before, as userId of the class classId; opCode names the
     * service of the caller and is not part of any frame.
     */
    public void connect(String classId, String userId, int opCode) {
        mClassId = classId;
        mUserId = userId;
        mClosed = false;
        open();
        // Removing first keeps a second connect from starting a second heartbeat loop. A second
        // connect also opens a new socket that replaces the current one, and the old socket's
        // later events are then ignored.
        mHandler.removeCallbacks(mHeartbeat);
        mHandler.postDelayed(mHeartbeat, ConstDef.HEARTBEAT_INTERVAL);
    }

    /**
     * Synchronized with the link's callbacks, which may come before newWebSocket has returned: they
     * see the new link as the current one.
     */
    private synchronized void open() {
        if (TextUtils.isEmpty(mWsUrl)) {
            Log.e(TAG, "no ws url");
            // No reconnect is scheduled here, so a missing URL is reported once and not retried.
            deliverClose(ConstDef.CLOSE_FAILED, "no url");
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(mWsUrl).build();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "bad ws url " + mWsUrl);
            deliverClose(ConstDef.CLOSE_FAILED, e.getMessage());
            return;
        }
        mWebSocket = client().newWebSocket(request, new Listener());
    }

    /**
     * Closes the link for good: no reconnect, and the receiver hears onClose with CLOSE_NORMAL.
     */
    public void disConnect() {
        mClosed = true;
        mHandler.removeCallbacks(mHeartbeat);
        mHandler.removeCallbacks(mReconnect);
        WebSocket socket = mWebSocket;
        mWebSocket = null;
        boolean wasOpen = mOpen;
        mOpen = false;
        if (socket != null) {
            socket.close(1000, "disconnect");
        }
        // Only a link that was open gets onClose, so a disconnect while connecting or waiting to
        // reconnect reports nothing.
        if (wasOpen && mReceiver != null) {
            IMsgReceiver receiver = mReceiver;
            mHandler.post(() -> receiver.onClose(ConstDef.CLOSE_NORMAL, "disconnect", this));
        }
    }

    public boolean canSend() {
        return mOpen && mWebSocket != null;
    }

    public boolean sendBinaryMessage(byte[] message) {
        // Read once into a local, so a drop that clears the field between the check and the send
        // cannot cause a NullPointerException.
        WebSocket socket = mWebSocket;
        if (!mOpen || socket == null || message == null) {
            return false;
        }
        return socket.send(ByteString.of(message));
    }

    /**
     * Sends a command (JSON text) to the class. keep asks the box to hand it also to phones that
     * subscribe later; targetRole is one of the ConstDef.SEND_ROLE_ values.
     */
    public boolean sendSubsendCommand(String message, boolean keep, int targetRole) {
        String indexText;
        byte[] frame;
        // Numbering and storing under one lock keep indices unique and map order equal to number
        // order across threads. The frame is stored even when the link is down, so a false return
        // here does not lose the command.
        synchronized (mCommandMap) {
            indexText = mSessionId + "_" + (++mIndex);
            frame = ParamCommand.getSubSendBytes(ConstDef.METHOD_SUB_SEND, indexText, mClassId, message,
                    mUserId, targetRole, keep, System.currentTimeMillis());
            mCommandMap.put(indexText, frame);
        }
        return sendBinaryMessage(frame);
    }

    /**
     * Sends one chunk of a file that the box asked for, starting at position of the file.
     */
    public boolean sendUpload(byte[] data, long position, String fileName, String fileType) {
        // Chunks are not kept in the map, so this class does not send again a chunk lost with the
        // link.
        return sendBinaryMessage(ParamCommand.getUploadBytes(ConstDef.METHOD_UPLOAD, mClassId, fileName, position, fileType, data));
    }

    /**
     * Forgets the commands not yet acknowledged, so none is sent again.
     */
    public void clearCommandMap() {
        synchronized (mCommandMap) {
            mCommandMap.clear();
        }
    }

    private void resendCommands() {
        // Frames go out with their original index and send time. Holding the lock makes
        // sendSubsendCommand wait until the replay ends, so new commands follow the old ones.
        synchronized (mCommandMap) {
            Iterator<byte[]> iterator = mCommandMap.values().iterator();
            while (iterator.hasNext()) {
                sendBinaryMessage(iterator.next());
            }
        }
    }

    private void deliverClose(int code, String reason) {
        IMsgReceiver receiver = mReceiver;
        if (receiver != null) {
            mHandler.post(() -> receiver.onClose(code, reason, this));
        }
    }

    private synchronized void onDropped(WebSocket webSocket, int code, String reason) {
        // Ignores a socket that is no longer current, whether already dropped or replaced, and
        // anything that comes after disConnect.
        if (webSocket != mWebSocket || mClosed) {
            return;
        }
        mOpen = false;
        mWebSocket = null;
        // Read at each drop, so a changed option applies to the next one. With 3000 the receiver
        // hears CLOSE_RECONNECT and open runs 3 s later; if that attempt fails, this same path
        // schedules another, so retries repeat until a socket opens or disConnect runs.
        int interval = mWsHelper.getOptions().getReconnectInterval();
        if (interval > 0) {
            deliverClose(ConstDef.CLOSE_RECONNECT, reason);
            mHandler.removeCallbacks(mReconnect);
            mHandler.postDelayed(mReconnect, interval);
        } else {
            deliverClose(code, reason);
        }
    }

    private class Listener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (WebsocketControl.this) {
                // A socket that opens after being replaced or after disConnect is closed at once
                // and never marked open.
                if (webSocket != mWebSocket || mClosed) {
                    webSocket.close(1000, "replaced");
                    return;
                }
                mOpen = true;
            }
            // Checked again on the main thread, because the link may drop between the OkHttp
            // thread and here. The receiver hears onOpen before the replay, so frames it sends
            // from onOpen go out ahead of the stored commands.
            mHandler.post(() -> {
                if (mClosed || webSocket != mWebSocket) {
                    return;
                }
                if (mReceiver != null) {
                    mReceiver.onOpen(WebsocketControl.this);
                }
                resendCommands();
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            Param param = Param.parse(bytes.toByteArray());
            if (param == null) {
                Log.e(TAG, "dropped a frame of " + bytes.size() + " bytes");
                return;
            }
            if (ConstDef.METHOD_SUB_SEND_ACK.equalsIgnoreCase(param.getMethod())) {
                // Removed on the socket thread, before the post, so a reconnect in between cannot
                // resend an acknowledged command. An unknown index removes nothing, and the ack
                // still reaches the receiver.
                synchronized (mCommandMap) {
                    mCommandMap.remove(param.getString(1));
                }
            }
            mHandler.post(() -> {
                if (mClosed || webSocket != mWebSocket || mReceiver == null) {
                    return;
                }
                mReceiver.dispatchMsg(WebsocketControl.this, param);
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Log.i(TAG, "text frame ignored: " + text);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            onDropped(webSocket, ConstDef.CLOSE_BY_SERVER, reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Log.e(TAG, "link failed: " + t.getMessage());
            onDropped(webSocket, ConstDef.CLOSE_FAILED, t.getMessage());
        }
    }

    /**
     * Holds the options of the link.
     */
    public static class WsHelper {

        private final Options mOptions = new Options();

        public Options getOptions() {
            return mOptions;
        }
    }

    public static class Options {

        /**
         * Milliseconds before a dropped link is opened again; 0 means no reconnect.
         */
        private volatile int mReconnectInterval = 3000;

        public int getReconnectInterval() {
            return mReconnectInterval;
        }

        public void setReconnectInterval(int reconnectInterval) {
            // Negative values become 0, so -500 turns reconnecting off.
            mReconnectInterval = Math.max(0, reconnectInterval);
        }
    }

    /**
     * What the owner of the link offers: NsSender.
     */
    public interface IMsgSender {

        void setSessionId(String sessionId);

        int getOpCode();

        void connect();

        void reset();

        void disConnect();

        void reConnect(String wsUrl);
    }

    /**
     * Hears the link: opened, a frame from the box, closed (a ConstDef.CLOSE_ code).
     */
    public interface IMsgReceiver {

        void onOpen(WebsocketControl wsControl);

        void dispatchMsg(WebsocketControl wsControl, Param param);

        /**
         * Arrives on the main thread once per drop, so a run of failed retries gives one
         * CLOSE_RECONNECT for each attempt.
         */
        void onClose(int code, String reason, WebsocketControl wsControl);
    }
}
