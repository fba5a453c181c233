/*
 * Plays one stream into a TextureView through a native player. Chained setters collect the
 * settings, and start posts the setup to the worker looper. There a Surface is made from the
 * TextureView's SurfaceTexture and handed, with source, user and flags, to the native player. stop
 * clears the static sPlayer on the calling thread and queues the native stop, the release and the
 * end of the looper behind any pending start. The native side calls onNativeEvent, which forwards
 * first-frame and broken events to the UI handler. Each instance plays once: after stop its looper
 * ends, so playing again needs a new player on a new looper.
 */
package com.brasavia.rtsp;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import com.seltavex.library_utils.LogUtils;

/**
 * Plays the teacher's broadcast, an RTSP stream (rtsp://ip:port/stream.sdp, received by
 * multicast or over TCP), into a TextureView through the native rtsp_client library. The player
 * works on the looper it is given and reports to the screen's handler: {@link #MSG_RECONNECT}
 * when the stream broke off and should be opened again, {@link #MSG_FIRST_FRAME} once a picture
 * shows.
 * <p>
 * rtsp_client is a native library of the classroom box vendor. When it cannot be loaded the class
 * still loads with a warning (as X264Encoder does); start then plays nothing and the screen keeps
 * its loading view.
 */
public class MediaPlayer {
    private static final String TAG = "MediaPlayer";

    public static final int MSG_RECONNECT = 5;
    public static final int MSG_FIRST_FRAME = 6;

    /**
     * Events the native player reports through onNativeEvent.
     */
    private static final int EVENT_FIRST_FRAME = 1;
    private static final int EVENT_BROKEN = 2;

    /**
     * Set only when the static loader succeeds. start_i checks it before any native call, because
     * calling a native method whose library is missing throws UnsatisfiedLinkError.
     */
    private static boolean sLoaded;

    static {
        try {
            System.loadLibrary("rtsp_client");
            sLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            System.err.println("WARNING: Could not load rtsp_client.so");
        }
    }

    /**
     * The player that is playing, or null. Only one may play at a time.
     */
    public static MediaPlayer sPlayer;

    /**
     * Both start_i and the release work run on the given looper, so they happen in the order they
     * were asked for.
     */
    private final Handler mWorker;
    /**
     * Receives only the two MSG_ codes, as empty messages.
     */
    private final Handler mUiHandler;

    private String mUrl;
    private String mMultiIp;
    private int mMultiPort;
    private String mBoardIp;
    private int mBoardPort;
    private String mUid;
    private String mUName;
    private String mRole;
    private TextureView mTextureView;
    private Surface mSurface;
    /**
     * Handle of the native player, where 0 means none. It is set in start_i only after creation
     * succeeded, and swapped back to 0 before the native stop and release.
     */
    private long mId;

    public MediaPlayer(Looper looper, Handler uiHandler) {
        mWorker = new Handler(looper);
        mUiHandler = uiHandler;
    }

    public MediaPlayer setUrl(String url) {
        mUrl = url;
        return this;
    }

    /**
     * Multicast group of the stream, when the box sends it by multicast.
     */
    public MediaPlayer setMultiIp(String multiIp) {
        mMultiIp = multiIp;
        return this;
    }

    public MediaPlayer setMultiPort(int multiPort) {
        mMultiPort = multiPort;
        return this;
    }

    /**
     * Broadcast address of the phone's network, to listen on when multicast does not arrive.
     */
    public MediaPlayer setBoardIp(String boardIp) {
        mBoardIp = boardIp;
        return this;
    }

    public MediaPlayer setBoardPort(int boardPort) {
        mBoardPort = boardPort;
        return this;
    }

    public MediaPlayer setTextureView(TextureView textureView) {
        mTextureView = textureView;
        return this;
    }

    public MediaPlayer setUID(String uid) {
        mUid = uid;
        return this;
    }

    public MediaPlayer setUName(String uName) {
        mUName = uName;
        return this;
    }

    public MediaPlayer setRole(String role) {
        mRole = role;
        return this;
    }

    /**
     * Starts playing on the player's looper; flags are handed to the native player as they are.
     */
    public void start(int flags) {
        // Posting keeps the setup off the caller's thread. A stop called right after start still
        // runs after this setup, since both go through the same queue.
        mWorker.post(() -> start_i(flags));
    }

    private void start_i(int flags) {
        if (!sLoaded) {
            LogUtils.eTag(TAG, "rtsp_client not loaded, cannot play " + mUrl);
            return;
        }
        // The SurfaceTexture is null until the TextureView's surface is available, and then
        // nothing plays.
        SurfaceTexture texture = mTextureView == null ? null : mTextureView.getSurfaceTexture();
        if (texture == null) {
            LogUtils.eTag(TAG, "no surface to play on");
            return;
        }
        mSurface = new Surface(texture);
        // The player passes itself so native code can call onNativeEvent on it.
        long id = nativeCreatePlayer(this);
        if (id == 0) {
            LogUtils.eTag(TAG, "native player not created");
            return;
        }
        mId = id;
        // Marked as the playing player only after native creation succeeded.
        sPlayer = this;
        nativeSetSource(id, mUrl, mMultiIp, mMultiPort, mBoardIp, mBoardPort);
        nativeSetUser(id, mUid, mUName, mRole);
        nativeStart(id, mSurface, flags);
        LogUtils.iTag(TAG, "play " + mUrl);
    }

    /**
     * Stops and releases the player, then ends its looper. sPlayer is cleared at once, so the
     * screen may start the next player.
     */
    public void stop() {
        if (sPlayer == this) {
            sPlayer = null;
        }
        mWorker.post(() -> {
            // mId is read and zeroed on the worker, so a handle goes through nativeStop and
            // nativeRelease at most once.
            long id = mId;
            mId = 0;
            if (id != 0) {
                nativeStop(id);
                nativeRelease(id);
            }
            // The Surface is released only after nativeStop and nativeRelease have returned.
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
            // quitSafely lets messages that are already due run first, then ends the looper. Posts
            // made to this player after that are dropped.
            mWorker.getLooper().quitSafely();
        });
    }

    /**
     * Called by the native player on its own thread.
     */
    private void onNativeEvent(int event) {
        // This runs on the native thread, so it only sends messages, and UI work waits for the
        // handler.
        if (event == EVENT_FIRST_FRAME) {
            mUiHandler.sendEmptyMessage(MSG_FIRST_FRAME);
        } else if (event == EVENT_BROKEN) {
            LogUtils.iTag(TAG, "stream broken, reconnect " + mUrl);
            // stop clears sPlayer at once, so when MSG_RECONNECT arrives 1000 ms later the screen
            // can start a new player.
            stop();
            mUiHandler.sendEmptyMessageDelayed(MSG_RECONNECT, 1000);
        }
    }

    // Native functions of rtsp_client

    private static native long nativeCreatePlayer(MediaPlayer owner);

    private static native void nativeSetSource(long id, String url, String multiIp, int multiPort, String boardIp, int boardPort);

    private static native void nativeSetUser(long id, String uid, String name, String role);

    private static native void nativeStart(long id, Surface surface, int flags);

    private static native void nativeStop(long id);

    private static native void nativeRelease(long id);
}
