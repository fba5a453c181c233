/*
 * Declares the callbacks a camera screen implements: play or stop a video, show a picture or tip,
 * handle a focus tap, and confirm or reset state by an int type.
 */
package com.seltavex.cameralibrary.view;

import android.graphics.Bitmap;

/**
 * <b>功能描述：</b>相机界面接口<br>
 */

public interface CameraView {

    void playVideo(Bitmap firstFrame, String url);

    void confirmState(int type);

    void showPicture(Bitmap bitmap, boolean isVertical);

    void setTip(String tip);

    void startPreviewCallback();

    boolean handlerFoucs(float x, float y);

    void resetState(int type);

    void stopVideo();
}
