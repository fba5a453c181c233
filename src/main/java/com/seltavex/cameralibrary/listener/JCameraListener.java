/*
 * Callbacks that carry results only; each one pairs an image held in memory with a string pointing
 * at the saved file.
 */
package com.seltavex.cameralibrary.listener;

import android.graphics.Bitmap;

/**
 * Results of JCameraView: a picture taken, or a video recorded (its file and first frame).
 */
public interface JCameraListener {
    void captureSuccess(Bitmap bitmap, String picPath);

    void recordSuccess(String url, Bitmap firstFrame);
}
