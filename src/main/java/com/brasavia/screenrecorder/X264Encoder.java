/*
 * Java handle for a native encoder in the rtsp_client library. CreateRecorder gets an id from
 * native code, wraps it and registers it in a static map by that id. encode forwards ARGB frames
 * together with the id, and release frees the native side once and removes the map entry. The
 * library loads when the class initializes; a failed load only prints a warning, and calling a
 * native method afterwards throws UnsatisfiedLinkError.
 */
package com.brasavia.screenrecorder;

import android.content.Context;

import com.seltavex.library_utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class X264Encoder {
    public static String TAG = "X264Encoder";
    /**
     * Keeps each live encoder reachable by its native id; clearEncoders empties the map without
     * freeing any native encoder.
     */
    private static Map<Long, X264Encoder> sEncoders = new HashMap<>();

    static {
        try {
            System.loadLibrary("rtsp_client");
        } catch (UnsatisfiedLinkError e) {
            System.err.println("WARNING: Could not load rtsp_client.so");
        }
    }

    private Context mContext;
    /**
     * 0 means there is no native encoder: it was never created or has already been released.
     */
    private long m_id = 0;

    public X264Encoder(long id) {
        super();
        m_id = id;
    }

    public static X264Encoder CreateRecorder(Context context) {
        long value = nativeCreateEncoder(context);
        // A native id of 0 means creation failed, so null is returned and nothing is registered.
        if (value == 0) {
            return null;
        }
        X264Encoder recorder = new X264Encoder(value);
        recorder.mContext = context;
        sEncoders.put(value, recorder);
        LogUtils.iTag(TAG, "MediaRecorder CreateRecorder id: " + value);
        return recorder;
    }

    public static void loadSo() {

    }

    public static void clearEncoders() {
        sEncoders.clear();
    }

    public synchronized void release() {
        if (m_id == 0) {
            return;
        }

        // m_id is cleared before the native release, so a repeated release returns early.
        // synchronized keeps two concurrent calls from both freeing the same id.
        long save = m_id;
        m_id = 0;
        nativeReleaseEncoder(save);
        sEncoders.remove(save);
        LogUtils.iTag(TAG, "MediaRecorder ReleaseRecorder id: " + save);
    }

    public void stop() {
    }

    public int encode(int[] data, int size, int streamHandle,
                      int direction, byte[] buffer, int nOutBufferLen) {
        // Reads m_id once, so the check and the native call use the same id; after release encode
        // returns -1.
        long id = m_id;
        if (id == 0) {
            return -1;
        }
        return nativeEncodeARGBData(id, data, size, streamHandle, direction, buffer, nOutBufferLen);
    }

    // Native functions

    private static native long nativeCreateEncoder(Context context);

    private static native void nativeReleaseEncoder(long id);

    private static native int nativeEncodeARGBData(long id, int[] frame, int length, int width, int height, byte[] outbuf, int olen);

}
