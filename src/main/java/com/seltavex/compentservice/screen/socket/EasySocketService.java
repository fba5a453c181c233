/*
 * Keeps one OkHttp WebSocket open to a fixed url and reopens it on a daemon Timer after every
 * close or failure. The delay doubles from reconnectionDelay up to reconnectDelayMax and resets on
 * each successful open. connect sets the callback and makes the first attempt, and close sets
 * mClosed so no further attempt is scheduled. mConnect is not set on open: only lost and
 * setConnect change it.
 */
package com.seltavex.compentservice.screen.socket;

import com.google.gson.JsonObject;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The socket client of the three-field half-screen cast: a WebSocket to the socket url that
 * reconnects after a loss, waiting reconnectionDelay and then longer, up to reconnectDelayMax,
 * until close. Messages are sent as {"topic": screen, "data": message}.
 */
public class EasySocketService {

    /**
     * These four are fixed when the service is built from its Builder.
     */
    private final String mSocketUrl;
    private final long mTimeOut;
    private final long mReconnectionDelay;
    private final long mReconnectDelayMax;

    private OkHttpClient mClient;
    private WebSocket mWebSocket;
    private IEasySocketCallback mCallback;
    private Timer mReconnectTimer;
    /**
     * The wait before the next reopen; it grows on each loss and resets on open.
     */
    private long mNextDelay;
    /**
     * Both flags are volatile because senders read them while OkHttp and timer threads write them.
     */
    private volatile boolean mConnect;
    private volatile boolean mClosed;

    private EasySocketService(Builder builder) {
        mSocketUrl = builder.socketUrl;
        mTimeOut = builder.timeOut;
        mReconnectionDelay = builder.reconnectionDelay;
        mReconnectDelayMax = builder.reconnectDelayMax;
        mNextDelay = mReconnectionDelay;
    }

    /**
     * Opens the socket; callback hears connect, loss and every message.
     */
    public synchronized void connect(IEasySocketCallback callback) {
        // mClosed is cleared so a service closed earlier can connect again.
        mCallback = callback;
        mClosed = false;
        if (mClient == null) {
            // The client is made once and reused for every reopen; a read timeout of 0 means a
            // quiet socket is not dropped.
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(mTimeOut, TimeUnit.MILLISECONDS)
                    .readTimeout(0, TimeUnit.MILLISECONDS)
                    .build();
        }
        open();
    }

    private synchronized void open() {
        // After close, or with no url, nothing is opened; a timer task that was already pending
        // also stops here.
        if (mClosed || mSocketUrl == null) {
            return;
        }
        Request request = new Request.Builder().url(mSocketUrl).build();
        mWebSocket = mClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // A successful open resets the backoff to the first delay.
                mNextDelay = mReconnectionDelay;
                if (mCallback != null) {
                    mCallback.onConnect();
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (mCallback != null) {
                    mCallback.onMessageArrived(text);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the server's close so the handshake completes; onClosed follows and
                // schedules a reconnect.
                webSocket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                lost();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                lost();
            }
        });
    }

    /**
     * Every close or failure marks the link down, tells the callback and schedules the next
     * attempt.
     */
    private void lost() {
        mConnect = false;
        if (mCallback != null) {
            mCallback.onConnectLost();
        }
        scheduleReconnect();
    }

    private synchronized void scheduleReconnect() {
        if (mClosed) {
            return;
        }
        if (mReconnectTimer == null) {
            // The timer is a daemon, so it does not keep the process alive. It is made once and
            // reused until close.
            mReconnectTimer = new Timer("EasySocketReconnect", true);
        }
        long delay = mNextDelay;
        // The cap is never below the first delay. With 1000 and 8000 the waits run 1000, 2000,
        // 4000, 8000, 8000; with the defaults of 2000 and 2000 they stay at 2000.
        mNextDelay = Math.min(mNextDelay * 2, Math.max(mReconnectDelayMax, mReconnectionDelay));
        mReconnectTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                open();
            }
        }, delay);
    }

    /**
     * Sends message to the screen named topic; dropped when the socket is not open.
     */
    public void publish(String message, String topic) {
        // The field is read once because close may null it meanwhile. isConnected is not checked,
        // so a message can go out before the screen confirms the link.
        WebSocket webSocket = mWebSocket;
        if (webSocket == null) {
            return;
        }
        JsonObject json = new JsonObject();
        // message goes in as a string, so JSON inside it arrives escaped, e.g.
        // {"topic":"s1","data":"{\"type\":\"exit\"}"}.
        json.addProperty("topic", topic);
        json.addProperty("data", message);
        webSocket.send(json.toString());
    }

    /**
     * Whether the screen confirmed the link (SocketService sets it from the status messages).
     */
    public boolean isConnected() {
        return mConnect;
    }

    public void setConnect(boolean connect) {
        mConnect = connect;
    }

    /**
     * Closes the socket for good: no reconnect follows.
     */
    public synchronized void close() {
        // mClosed is set first so the loss reported by the closing socket schedules no reconnect.
        mClosed = true;
        mConnect = false;
        if (mReconnectTimer != null) {
            mReconnectTimer.cancel();
            mReconnectTimer = null;
        }
        if (mWebSocket != null) {
            // Code 1000 is the normal closure of the WebSocket standard.
            mWebSocket.close(1000, "close");
            mWebSocket = null;
        }
    }

    public static class Builder {
        private String socketUrl;
        /**
         * The defaults give a 5000 ms connect timeout and 2000 ms for both delays, which keeps
         * every retry at 2000 ms.
         */
        private long timeOut = 5000L;
        private long reconnectionDelay = 2000L;
        private long reconnectDelayMax = 2000L;

        public Builder setSocketUrl(String socketUrl) {
            this.socketUrl = socketUrl;
            return this;
        }

        public Builder setTimeOut(long timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Builder setReconnectionDelay(long reconnectionDelay) {
            this.reconnectionDelay = reconnectionDelay;
            return this;
        }

        public Builder setReconnectDelayMax(long reconnectDelayMax) {
            this.reconnectDelayMax = reconnectDelayMax;
            return this;
        }

        public EasySocketService build() {
            return new EasySocketService(this);
        }
    }
}
