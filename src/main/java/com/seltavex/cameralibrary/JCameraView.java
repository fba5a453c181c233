/*
 * Owns one Camera and at most one MediaRecorder: the SurfaceHolder callback opens the camera once
 * the preview surface exists, and the record button starts a recorder on the unlocked camera and
 * later stops it. releaseRecorder gives the camera back before it is released. A non-null
 * mRecorder is the only sign that a recording is running, so the button toggles on it. Loss of the
 * surface and detaching from the window both stop any recording before releasing the camera.
 */
package com.seltavex.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavex.cameralibrary.listener.ClickListener;
import com.seltavex.cameralibrary.listener.ErrorListener;
import com.seltavex.cameralibrary.listener.JCameraListener;
import com.seltavex.cameralibrary.view.CameraView;

import java.io.File;
import java.io.IOException;

/**
 * A camera screen that records a video: the preview, a record button (tap to start, tap again to
 * finish), and a state panel with a picture, a text and confirm / cancel buttons that the screen
 * using it drives. The video goes to the save folder as video_<millis>.mp4.
 */
public class JCameraView extends FrameLayout implements CameraView, SurfaceHolder.Callback {

    private static final String TAG = "JCameraView";

    /** Features: 257 capture only, 258 record only, 259 both. */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private final SurfaceView mSurfaceView;
    private final TextView mRecordButton;
    private final TextView mTip;
    private final LinearLayout mStateTips;
    private final ImageView mStateImage;
    private final TextView mStateText;
    private final TextView mConfirm;
    private final TextView mCancel;
    private final TextView mReload;

    private Camera mCamera;
    private MediaRecorder mRecorder;
    /**
     * Read only when a camera is opened, so a change after opening takes effect only after the
     * next release and reopen.
     */
    private boolean mFront;
    private String mSaveVideoPath;
    /**
     * Path of the latest recording; it is kept after a failed start or a discarded recording, and
     * the file is deleted only when stop finds no data.
     */
    private String mVideoPath;
    /**
     * Only BUTTON_STATE_ONLY_CAPTURE changes behaviour here: it blocks recording in startRecord
     * and sets a capture tip, while the other two codes act the same.
     */
    private int mFeatures = BUTTON_STATE_BOTH;
    /**
     * 1600000 bits per second, that is 1.6 Mbit/s, applied over the profile's own bit rate.
     */
    private int mMediaQuality = 1600000;
    private ErrorListener mErrorListener;
    private JCameraListener mJCameraListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mSurfaceView = new SurfaceView(context);
        // Children are added back to front: preview, tip, button, then the full-size state panel,
        // which therefore covers the button whenever it is shown.
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSurfaceView.getHolder().addCallback(this);

        mTip = text(context, "点击开始录制");
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        tipParams.bottomMargin = dp(120);
        addView(mTip, tipParams);

        mRecordButton = text(context, "录制");
        mRecordButton.setGravity(Gravity.CENTER);
        mRecordButton.setBackgroundColor(Color.WHITE);
        mRecordButton.setTextColor(Color.BLACK);
        LayoutParams buttonParams = new LayoutParams(dp(72), dp(72), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        buttonParams.bottomMargin = dp(32);
        addView(mRecordButton, buttonParams);
        mRecordButton.setOnClickListener(v -> {
            // Starts when no recorder exists; releaseRecorder clears the field, so the next tap
            // after a stop or a failed start begins anew.
            if (mRecorder == null) {
                startRecord();
            } else {
                stopRecord();
            }
        });

        mStateTips = new LinearLayout(context);
        mStateTips.setOrientation(LinearLayout.VERTICAL);
        mStateTips.setGravity(Gravity.CENTER);
        mStateTips.setBackgroundColor(0xcc000000);
        mStateImage = new ImageView(context);
        mStateTips.addView(mStateImage, new LinearLayout.LayoutParams(dp(64), dp(64)));
        mStateText = text(context, "");
        mStateText.setGravity(Gravity.CENTER);
        mStateTips.addView(mStateText);
        mConfirm = text(context, "确定上传");
        mConfirm.setGravity(Gravity.CENTER);
        mStateTips.addView(mConfirm, new LinearLayout.LayoutParams(dp(160), dp(40)));
        mCancel = text(context, "重新录制");
        mCancel.setGravity(Gravity.CENTER);
        mStateTips.addView(mCancel, new LinearLayout.LayoutParams(dp(160), dp(40)));
        mReload = text(context, "重新加载");
        mReload.setGravity(Gravity.CENTER);
        mReload.setVisibility(GONE);
        mStateTips.addView(mReload, new LinearLayout.LayoutParams(dp(160), dp(40)));
        mStateTips.setVisibility(GONE);
        addView(mStateTips, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only hides the panel and shows the button; the recorded file stays on disk and the
        // camera is not reopened.
        mCancel.setOnClickListener(v -> resetState(0));
    }

    private TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        return view;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 72 dp at density 1.33 is 95.76, plus 0.5 gives 96.26, which
        // the cast turns into 96.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    // ---- settings ----

    public void setFrontBack(boolean front) {
        mFront = front;
    }

    public void setSaveVideoPath(String path) {
        mSaveVideoPath = path;
    }

    public void setFeatures(int features) {
        mFeatures = features;
        mTip.setText(features == BUTTON_STATE_ONLY_CAPTURE ? "点击拍照" : "点击开始录制");
    }

    /**
     * Bit rate of the video, in bits per second.
     */
    public void setMediaQuality(int quality) {
        mMediaQuality = quality;
    }

    public void setErrorLisenter(ErrorListener listener) {
        mErrorListener = listener;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        mJCameraListener = listener;
    }

    public void setReloadListener(ClickListener listener) {
        // The listener is captured by the lambda; a null one makes the button do nothing, and a
        // second call replaces the first.
        mReload.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    public void setConfirmListener(ClickListener listener) {
        mConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    // ---- state panel ----

    public LinearLayout getmStateTips() {
        return mStateTips;
    }

    public ImageView getStateImage() {
        return mStateImage;
    }

    public TextView getStateText() {
        return mStateText;
    }

    public TextView getConfirm() {
        return mConfirm;
    }

    public TextView getCancel() {
        return mCancel;
    }

    /**
     * Hides the reload button.
     */
    public void setMessGone() {
        mReload.setVisibility(GONE);
    }

    /**
     * Back to the preview, ready to record again.
     */
    public void setState() {
        resetState(0);
        // Reopens the camera if a failure or loss of the surface released it; when a camera is
        // still open, openCamera returns at once.
        openCamera(mSurfaceView.getHolder());
    }

    // ---- camera ----

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Recording stops first because the recorder is using the unlocked camera; releaseRecorder
        // locks it again before releaseCamera releases it.
        stopVideo();
        releaseCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        if (mCamera != null) {
            // Prevents a second Camera.open, which throws while the device is still held by this
            // view.
            return;
        }
        try {
            int id = cameraId();
            mCamera = Camera.open(id);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "openCamera: " + e.getMessage());
            // Clears a camera that opened but then failed in setPreviewDisplay or startPreview, so
            // the next attempt starts from null.
            releaseCamera();
            // On failure the panel shows with its reload button; the caller's reload listener
            // decides what happens next, for example calling setState.
            mReload.setVisibility(VISIBLE);
            mStateTips.setVisibility(VISIBLE);
            if (mErrorListener != null) {
                mErrorListener.onError();
            }
        }
    }

    private int cameraId() {
        int wanted = mFront ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                return i;
            }
        }
        // No camera faces the wanted way, so camera 0 is used, for example the only camera when
        // mFront asks for a front one that does not exist.
        return 0;
    }

    private void releaseCamera() {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
            } catch (RuntimeException e) {
                Log.e(TAG, "stopPreview: " + e.getMessage());
            }
            mCamera.release();
            mCamera = null;
        }
    }

    private void startRecord() {
        if (mFeatures == BUTTON_STATE_ONLY_CAPTURE) {
            return;
        }
        if (mCamera == null) {
            // Tries once to open the camera; if that fails, openCamera has already shown the panel
            // and reported the error, so the tap just ends.
            openCamera(mSurfaceView.getHolder());
            if (mCamera == null) {
                return;
            }
        }
        // A null save folder falls back to the app cache directory; the result of mkdirs is not
        // checked, so a folder that cannot be made fails later at prepare and lands in the catch.
        File dir = new File(mSaveVideoPath == null ? getContext().getCacheDir().getPath() : mSaveVideoPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        mVideoPath = new File(dir, "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        mRecorder = new MediaRecorder();
        try {
            // The camera must be unlocked before setCamera so the recorder can use it;
            // releaseRecorder locks it again on every path.
            mCamera.unlock();
            mRecorder.setCamera(mCamera);
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // Sources must be set before setProfile, which sets format, encoders and size, and the
            // bit-rate call after it overrides the profile's rate. cameraId is computed again here
            // and matches the open camera as long as mFront has not changed since opening.
            mRecorder.setProfile(CamcorderProfile.get(cameraId(), CamcorderProfile.QUALITY_480P));
            mRecorder.setVideoEncodingBitRate(mMediaQuality);
            mRecorder.setOutputFile(mVideoPath);
            mRecorder.setPreviewDisplay(mSurfaceView.getHolder().getSurface());
            mRecorder.prepare();
            mRecorder.start();
            mRecordButton.setText("完成");
            mTip.setText("录制中，点击完成");
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "startRecord: " + e.getMessage());
            // Any failure, not only a permission one, is reported as AudioPermissionError;
            // mRecorder ends up null, so the next tap tries again.
            releaseRecorder();
            if (mErrorListener != null) {
                mErrorListener.AudioPermissionError();
            }
        }
    }

    private void stopRecord() {
        boolean recorded = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stopped at once: no data
            recorded = false;
        }
        releaseRecorder();
        mRecordButton.setText("录制");
        if (!recorded) {
            // A recording stopped at once leaves a file with no data, which is removed; no
            // listener is told.
            new File(mVideoPath).delete();
            mTip.setText("录制时间过短，请重新录制");
            return;
        }
        Bitmap firstFrame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoPath);
            // With no time argument a frame near the start is returned; firstFrame stays null if
            // extraction fails, and the listener then receives null.
            firstFrame = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            Log.e(TAG, "firstFrame: " + e.getMessage());
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "release: " + e.getMessage());
            }
        }
        // The panel is shown before recordSuccess so the listener can fill it through the getters;
        // confirmState does not read the type argument.
        confirmState(BUTTON_STATE_ONLY_RECORDER);
        if (mJCameraListener != null) {
            mJCameraListener.recordSuccess(mVideoPath, firstFrame);
        }
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.reset();
            mRecorder.release();
            mRecorder = null;
        }
        if (mCamera != null) {
            try {
                // Locks the camera again after setCamera took it; a failure here is only logged.
                mCamera.lock();
            } catch (RuntimeException e) {
                Log.e(TAG, "lock: " + e.getMessage());
            }
        }
    }

    // ---- CameraView ----

    @Override
    public void playVideo(Bitmap firstFrame, String url) {
    }

    @Override
    public void confirmState(int type) {
        mStateTips.setVisibility(VISIBLE);
        mRecordButton.setVisibility(GONE);
    }

    @Override
    public void showPicture(Bitmap bitmap, boolean isVertical) {
        mStateImage.setImageBitmap(bitmap);
    }

    @Override
    public void setTip(String tip) {
        mTip.setText(tip);
    }

    @Override
    public void startPreviewCallback() {
    }

    @Override
    public boolean handlerFoucs(float x, float y) {
        return false;
    }

    @Override
    public void resetState(int type) {
        mStateTips.setVisibility(GONE);
        mRecordButton.setVisibility(VISIBLE);
        // The type argument is not read; the reload button and the tip text are left as they were.
        mRecordButton.setText("录制");
    }

    /**
     * Ends a recording under way without reporting it.
     */
    @Override
    public void stopVideo() {
        if (mRecorder != null) {
            try {
                // stop throws when no data was captured; the error is logged, and the partial file
                // stays at mVideoPath.
                mRecorder.stop();
            } catch (RuntimeException e) {
                Log.e(TAG, "stopVideo: " + e.getMessage());
            }
            releaseRecorder();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Same order as surfaceDestroyed; if that already ran, both fields are null and these
        // calls do nothing.
        stopVideo();
        releaseCamera();
        super.onDetachedFromWindow();
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // Disabling the view also disables the record button, so a recording can be neither
        // started nor finished while it is off.
        mRecordButton.setEnabled(clickable);
    }
}
