/*
 * A SurfaceView child carries the camera preview: surfaceCreated marks the surface ready and opens
 * the camera, surfaceDestroyed stops everything. record unlocks the open camera and hands it to a
 * MediaRecorder writing MPEG-4 into a timestamped file, then posts mTimeUp, which stops the
 * recorder and calls the listener. stopRecord frees the recorder and cancels the timer,
 * releaseCamera frees the camera; both null their field, so repeated calls do nothing.
 */
package com.prinono.widget.camerarecord;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.File;

/**
 * Front-camera preview that records a short video (at most MAX_RECORD_TIME seconds) into a file of
 * the app's cache. record starts it and reports onRecordFinish when the time is up; stop ends it
 * early and releases the camera; initCameraA opens the preview again.
 */
@SuppressWarnings("deprecation")
public class MovieRecorderView extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * Seconds until mTimeUp ends the recording.
     */
    public static final int MAX_RECORD_TIME = 10;

    public interface OnRecordFinishListener {
        void onRecordFinish();
    }

    private final SurfaceView mSurfaceView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Camera mCamera;
    private MediaRecorder mMediaRecorder;
    private File mRecordFile;
    /**
     * True between surfaceCreated and surfaceDestroyed; the camera is opened only then, since the
     * preview needs the surface.
     */
    private boolean mSurfaceReady;
    private OnRecordFinishListener mOnRecordFinishListener;

    /**
     * Runs on the main looper after MAX_RECORD_TIME seconds; stopRecord removes it, so it does not
     * fire after stop.
     */
    private final Runnable mTimeUp = new Runnable() {
        @Override
        public void run() {
            stopRecord();
            if (mOnRecordFinishListener != null) {
                mOnRecordFinishListener.onRecordFinish();
            }
        }
    };

    public MovieRecorderView(Context context) {
        this(context, null);
    }

    public MovieRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSurfaceView.getHolder().addCallback(this);
    }

    /**
     * Opens the front camera (or the first one) and starts the preview.
     */
    public void initCameraA() {
        // Does nothing when a camera is already open or the surface does not exist yet;
        // surfaceCreated calls this again later.
        if (mCamera != null || !mSurfaceReady) {
            return;
        }
        try {
            // Falls back to camera 0 when no front-facing camera is found.
            int cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                    break;
                }
            }
            mCamera = Camera.open(cameraId);
            if (mCamera == null) {
                return;
            }
            // Rotates the preview 90 degrees for portrait display.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while opening or starting the preview frees the camera and leaves
            // mCamera null.
            releaseCamera();
        }
    }

    /**
     * Starts recording into a new file; the listener is told when MAX_RECORD_TIME is reached.
     */
    public void record(OnRecordFinishListener onRecordFinishListener) {
        mOnRecordFinishListener = onRecordFinishListener;
        // Opens the camera if needed; when the surface is not ready mCamera stays null and the
        // recorder is set up without setCamera.
        initCameraA();
        // External cache when available, otherwise internal cache.
        File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        // A millisecond timestamp gives each recording its own file name.
        mRecordFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        try {
            mMediaRecorder = new MediaRecorder();
            if (mCamera != null) {
                // The camera must be unlocked before MediaRecorder can use it.
                mCamera.unlock();
                mMediaRecorder.setCamera(mCamera);
            }
            mMediaRecorder.setPreviewDisplay(mSurfaceView.getHolder().getSurface());
            // MediaRecorder needs its sources before the output format, and the size, bit rate,
            // encoders and output file after it, all before prepare.
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setVideoSize(640, 480);
            mMediaRecorder.setVideoEncodingBitRate(1024 * 1024);
            // Tags the file with a 270-degree rotation for players to apply.
            mMediaRecorder.setOrientationHint(270);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setOutputFile(mRecordFile.getAbsolutePath());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // The time limit starts only once start has succeeded.
            mHandler.postDelayed(mTimeUp, MAX_RECORD_TIME * 1000L);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the recorder is released and the partial file deleted; the camera is not
            // released here.
            stopRecord();
            mRecordFile.delete();
        }
    }

    private void stopRecord() {
        mHandler.removeCallbacks(mTimeUp);
        if (mMediaRecorder != null) {
            try {
                // stop throws RuntimeException when nothing valid was recorded; the recorder is
                // released either way.
                mMediaRecorder.stop();
            } catch (RuntimeException ignored) {
                // stopped right after start: no valid data was written
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * Ends the recording (if any) and releases the camera.
     */
    public void stop() {
        stopRecord();
        // The recorder goes before the camera it was using.
        releaseCamera();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
            } catch (RuntimeException ignored) {
                // the camera may already be gone
            }
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Null before the first record; after a failed start it names a deleted file.
     */
    public File getmRecordFile() {
        return mRecordFile;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        initCameraA();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        // Releases recorder and camera whenever the surface goes, so the preview opens again in
        // the next surfaceCreated.
        stop();
    }
}
