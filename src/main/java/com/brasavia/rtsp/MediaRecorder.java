/*
 * Pushes the screen through a native recorder. The recorder is set up with URL, user data and
 * frame rate. StartRecorder then mirrors the real screen size, rounded down to even numbers, into
 * an ImageReader that runs on its own HandlerThread. onImage throttles frames, copies the RGBA
 * plane row by row into an int array, turns each pixel into ARGB and hands it to the native
 * recorder under the object's lock. StopRecorder ends the capture and ReleaseRecorder frees the
 * native handle; the lock ensures no frame is pushed once release has begun. Native events reach
 * onNativeEvent, which posts EventBus messages or rebuilds the recorder after a break.
 */
package com.brasavia.rtsp;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.brasavia.rtsp.event.MessageEvent;
import com.seltavex.library_utils.LogUtils;

import java.nio.ByteOrder;
import java.nio.IntBuffer;

import org.greenrobot.eventbus.EventBus;

/**
 * Pushes the phone's screen to the classroom box as an RTSP stream (rtsp://ip:555/stream.sdp):
 * the screen is captured from a MediaProjection into ARGB frames, at most FrameRate a second,
 * and the native rtsp_client library encodes and sends them. Once the box takes the stream a
 * StartEncode event is posted; when the box ends it, PC_EXIT. A broken stream is picked up by a
 * new recorder with the same settings, handed to the sink.
 * <p>
 * rtsp_client is a native library of the classroom box vendor. When it cannot be loaded the class
 * still loads with a warning (as X264Encoder does); StartRecorder then sends nothing and no
 * StartEncode follows.
 */
public class MediaRecorder {
    private static final String TAG = "MediaRecorder";

    /**
     * Events the native recorder reports through onNativeEvent.
     */
    private static final int EVENT_STREAMING = 1;
    private static final int EVENT_BROKEN = 2;
    private static final int EVENT_CLOSED_BY_SERVER = 3;

    /**
     * Set only when the static loader succeeds. StartRecorder checks it before any native call.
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
     * Lets the owner swap its reference to the recorder that replaces a broken one, before that
     * recorder starts.
     */
    public interface IReconnect_Sink {
        /**
         * The recorder that carries on after the stream broke.
         */
        void notifyNewPlayer(MediaRecorder mediaRecorder);
    }

    private final Context mContext;
    private String mUrl;
    private String mUid;
    private String mName;
    private String mRole;
    /**
     * Frames per second, 8 until SetFrameRate changes it. SetFrameRate keeps it at least 1, so the
     * 1000 / mFrameRate gap in onImage never divides by zero. At 8 the gap is 125 ms.
     */
    private int mFrameRate = 8;
    private IReconnect_Sink mSink;

    /**
     * Native handle, 0 when there is none. It is zeroed under this object's lock in
     * ReleaseRecorder and compared under the same lock before each push.
     */
    private long mId;
    private MediaProjection mProjection;
    private VirtualDisplay mDisplay;
    private ImageReader mReader;
    private HandlerThread mThread;
    /**
     * Wall-clock time of the last pushed frame, used by the throttle in onImage.
     */
    private long mLastFrame;
    /**
     * Reused frame buffer, reallocated only when the frame size changes. For example, 1080 x 2340
     * needs 2,527,200 ints.
     */
    private int[] mPixels;

    private MediaRecorder(Context context) {
        // The application context is kept, so the recorder holds no Activity.
        mContext = context.getApplicationContext();
    }

    public static MediaRecorder CreateRecorder(Context context) {
        return new MediaRecorder(context);
    }

    public void SetURL(String url) {
        mUrl = url;
    }

    /**
     * Who pushes: the user id and name and "teacher" or "student".
     */
    public void SetData(String uid, String name, String role) {
        mUid = uid;
        mName = name;
        mRole = role;
    }

    public void SetFrameRate(int frameRate) {
        // 0 and negative rates become 1.
        mFrameRate = Math.max(1, frameRate);
    }

    public void SetRecordSink(IReconnect_Sink sink) {
        mSink = sink;
    }

    /**
     * Starts capturing projection and pushing it; flags are handed to the native recorder.
     */
    public void StartRecorder(int flags, MediaProjection projection) {
        // Without the library mId stays 0, so the later Send and Release calls do nothing.
        if (!sLoaded) {
            LogUtils.eTag(TAG, "rtsp_client not loaded, cannot push to " + mUrl);
            return;
        }
        long id = nativeCreateRecorder(this);
        if (id == 0) {
            LogUtils.eTag(TAG, "native recorder not created");
            return;
        }
        mId = id;
        // Kept so a recorder rebuilt after a broken stream can capture the same projection.
        mProjection = projection;
        nativeSetUrl(id, mUrl);
        nativeSetData(id, mUid, mName, mRole);
        // getRealMetrics gives the full screen size, with the system bars included.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        // Even sizes, as the encoder needs them.
        int width = metrics.widthPixels & ~1;
        // & ~1 clears the lowest bit: 2341 becomes 2340, and an even size stays as it is.
        int height = metrics.heightPixels & ~1;
        // nativeStart runs before any frame can arrive, because the virtual display that produces
        // the frames is made last.
        nativeStart(id, width, height, mFrameRate, flags);
        mThread = new HandlerThread("MediaRecorder");
        mThread.start();
        Handler handler = new Handler(mThread.getLooper());
        // At most two images are held at once; acquireLatestImage in onImage drops older ones, so
        // a slow push does not queue frames.
        mReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        mReader.setOnImageAvailableListener(this::onImage, handler);
        // Made last, so the reader and its listener are ready for the first frame; AUTO_MIRROR
        // copies the main screen's content.
        mDisplay = projection.createVirtualDisplay("rtsp-push", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mReader.getSurface(), null, handler);
        LogUtils.iTag(TAG, "push " + width + "x" + height + " to " + mUrl);
    }

    private void onImage(ImageReader reader) {
        // Each acquired image must be closed, or the reader runs out of its two slots. The finally
        // block closes it, also on the early returns.
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        try {
            long now = System.currentTimeMillis();
            long id = mId;
            // Frames closer than 1000 / mFrameRate ms to the last pushed one are skipped. At 8
            // fps, a frame 100 ms after the last is dropped and one 130 ms after is pushed. mId is
            // read once, so the check and the push use the same handle.
            if (id == 0 || now - mLastFrame < 1000 / mFrameRate) {
                return;
            }
            mLastFrame = now;
            Image.Plane plane = image.getPlanes()[0];
            int width = image.getWidth();
            int height = image.getHeight();
            // Rows can be padded. With a rowStride of 4352 bytes and a pixelStride of 4, rows
            // start 1088 ints apart, but only width ints of each row are copied, so the padding is
            // left out.
            int rowPixels = plane.getRowStride() / plane.getPixelStride();
            if (mPixels == null || mPixels.length != width * height) {
                mPixels = new int[width * height];
            }
            // Read as big-endian ints, the bytes R, G, B, A of one pixel form the word 0xRRGGBBAA.
            IntBuffer source = plane.getBuffer().order(ByteOrder.BIG_ENDIAN).asIntBuffer();
            for (int row = 0; row < height; row++) {
                source.position(row * rowPixels);
                source.get(mPixels, row * width, width);
            }
            // RGBA words become ARGB.
            for (int i = 0; i < mPixels.length; i++) {
                int rgba = mPixels[i];
                // Example: 0x11223344 gives 0x00112233 and 0x44000000, which combine to
                // 0x44112233, alpha first.
                mPixels[i] = (rgba >>> 8) | (rgba << 24);
            }
            // Because the lock is held while pushing, ReleaseRecorder cannot zero mId between this
            // check and the push. If release came first, mId == id fails and the frame is dropped.
            synchronized (this) {
                if (mId == id) {
                    nativePushFrame(id, mPixels, width, height);
                }
            }
        } finally {
            image.close();
        }
    }

    /**
     * Tells the box the push ends.
     */
    public void SendStopRecorder() {
        // Does nothing before a successful StartRecorder or after ReleaseRecorder, because mId is
        // 0 then.
        if (mId != 0) {
            nativeSendStop(mId);
        }
    }

    /**
     * Stops capturing; the projection itself stays with its owner.
     */
    public void StopRecorder() {
        // The virtual display goes first, so nothing more is drawn into the reader. Then the
        // reader goes, then the thread its callbacks ran on. Each field is nulled, so a second
        // call does nothing.
        if (mDisplay != null) {
            mDisplay.release();
            mDisplay = null;
        }
        if (mReader != null) {
            mReader.close();
            mReader = null;
        }
        if (mThread != null) {
            mThread.quitSafely();
            mThread = null;
        }
    }

    public void ReleaseRecorder() {
        long id;
        // mId is taken and zeroed under the lock, so a push already running finishes first and no
        // later push uses this id. The native release then runs outside the lock.
        synchronized (this) {
            id = mId;
            mId = 0;
        }
        if (id != 0) {
            nativeRelease(id);
        }
    }

    /**
     * Sends a parameter to the box with the stream, e.g. (1, "client_uid",
     * {"sort": "orientation","value": "portrait"}, "all").
     */
    public void SendSetParameter(int type, String key, String value, String target) {
        if (mId != 0) {
            nativeSetParameter(mId, type, key, value, target);
        }
    }

    /**
     * Called by the native recorder on its own thread.
     */
    private void onNativeEvent(int event) {
        // Runs on the native thread, and EventBus delivers each post by its subscribers' own
        // thread mode.
        if (event == EVENT_STREAMING) {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.MessageType.StartEncode, ""));
        } else if (event == EVENT_CLOSED_BY_SERVER) {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.MessageType.PC_EXIT, ""));
        } else if (event == EVENT_BROKEN) {
            LogUtils.iTag(TAG, "stream broken, push again to " + mUrl);
            // The projection is taken before this recorder is torn down, so it can be handed to
            // the next one.
            MediaProjection projection = mProjection;
            StopRecorder();
            ReleaseRecorder();
            // The new recorder copies the URL, user data, frame rate and sink. It starts with
            // flags 0, not with this recorder's flags.
            MediaRecorder next = CreateRecorder(mContext);
            next.SetURL(mUrl);
            next.SetData(mUid, mName, mRole);
            next.SetFrameRate(mFrameRate);
            next.SetRecordSink(mSink);
            // The sink hears of the new recorder before it starts, so the owner's later Stop and
            // Release calls reach the running one.
            if (mSink != null) {
                mSink.notifyNewPlayer(next);
            }
            next.StartRecorder(0, projection);
        }
    }

    // Native functions of rtsp_client

    private static native long nativeCreateRecorder(MediaRecorder owner);

    private static native void nativeSetUrl(long id, String url);

    private static native void nativeSetData(long id, String uid, String name, String role);

    private static native void nativeStart(long id, int width, int height, int frameRate, int flags);

    private static native void nativePushFrame(long id, int[] argb, int width, int height);

    private static native void nativeSendStop(long id);

    private static native void nativeSetParameter(long id, int type, String key, String value, String target);

    private static native void nativeRelease(long id);
}
