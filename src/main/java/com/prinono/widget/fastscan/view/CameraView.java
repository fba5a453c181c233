/*
 * A SurfaceView that runs the Camera preview and decodes QR codes from its frames. The camera
 * opens only when startCamera has been called and the surface exists, whichever happens second. It
 * is released on stopCamera, on surface destruction or on detach. Preview frames arrive on the
 * main thread, and at most one at a time is handed to a single worker thread for
 * QRCodeDecoder.decode. Results are posted back to the main thread. While the camera is open, a
 * self-rescheduling task asks it to autofocus every mAutofocusInterval ms.
 */
package com.prinono.widget.fastscan.view;

import android.content.Context;
import android.graphics.PointF;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.prinono.widget.fastscan.QRCodeDecoder;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Camera preview that reads QR codes from the preview frames (ZXing) while decoding is enabled
 * and reports each code read to the OnQRCodeReadListener on the main thread. The camera opens
 * on startCamera (once the surface exists) and is released on stopCamera or detach.
 */
@SuppressWarnings("deprecation")
public class CameraView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface OnQRCodeReadListener {
        /**
         * @param text   the code's text
         * @param points where the code's finder patterns were found, in preview frame pixels
         */
        void onQRCodeRead(String text, PointF[] points);
    }

    private static final long DEFAULT_AUTOFOCUS_INTERVAL = 2000L;

    /**
     * Runs the autofocus loop and delivers decode results, so the listener is always called on the
     * main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so decodes never overlap.
     */
    private final ExecutorService mDecodeExecutor = Executors.newSingleThreadExecutor();
    private OnQRCodeReadListener mOnQRCodeReadListener;
    private Camera mCamera;
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean mQRDecodingEnabled = true;
    private boolean mTorchEnabled;
    private boolean mStarted;
    private boolean mSurfaceReady;
    /**
     * True while a frame is being decoded. It is set on the main thread and cleared on the worker,
     * hence volatile. Frames that arrive meanwhile are dropped.
     */
    private volatile boolean mDecoding;
    private long mAutofocusInterval = DEFAULT_AUTOFOCUS_INTERVAL;

    /**
     * Reposts itself after every run. It stops when the camera is gone or when releaseCamera
     * removes it from the handler.
     */
    private final Runnable mAutoFocusTask = new Runnable() {
        @Override
        public void run() {
            if (mCamera == null) {
                return;
            }
            try {
                mCamera.autoFocus((success, camera) -> { });
            } catch (RuntimeException ignored) {
                // focus not supported or camera busy: the next round tries again
            }
            // The interval is read on every round, so setAutofocusInterval applies from the next
            // round on.
            mMainHandler.postDelayed(this, mAutofocusInterval);
        }
    };

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener onQRCodeReadListener) {
        mOnQRCodeReadListener = onQRCodeReadListener;
    }

    public void setQRDecodingEnabled(boolean qrDecodingEnabled) {
        mQRDecodingEnabled = qrDecodingEnabled;
    }

    public void setAutofocusInterval(long autofocusIntervalInMs) {
        mAutofocusInterval = autofocusIntervalInMs;
    }

    public void setTorchEnabled(boolean enabled) {
        mTorchEnabled = enabled;
        // Applies at once if the camera is open. Otherwise openCamera applies the stored value
        // later.
        applyTorch();
    }

    public void setBackCamera() {
        setPreviewCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public void setFrontCamera() {
        setPreviewCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    private void setPreviewCameraId(int cameraId) {
        if (mCameraId == cameraId) {
            return;
        }
        mCameraId = cameraId;
        // A camera that is open is reopened on the new id. A closed one just keeps the id for the
        // next openCamera.
        if (mCamera != null) {
            releaseCamera();
            openCamera();
        }
    }

    public void startCamera() {
        mStarted = true;
        openCamera();
    }

    public void stopCamera() {
        mStarted = false;
        releaseCamera();
    }

    private void openCamera() {
        // Returns unless start has been requested, the surface exists and no camera is open yet.
        // Calling it twice therefore never opens a second camera.
        if (!mStarted || !mSurfaceReady || mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open(findCamera(mCameraId));
            if (mCamera == null) {
                return;
            }
            mCamera.setPreviewDisplay(getHolder());
            // Rotates only what is shown; the frames passed to onPreviewFrame keep the sensor's
            // orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewCallback(this);
            applyTorch();
            mCamera.startPreview();
            // The task is removed before it is posted, so reopening never leaves two autofocus
            // loops running.
            mMainHandler.removeCallbacks(mAutoFocusTask);
            mMainHandler.post(mAutoFocusTask);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while setting up leaves no half-open camera behind.
            releaseCamera();
        }
    }

    /**
     * Returns the first camera with the requested facing. If there is none, it returns 0, the
     * first camera.
     */
    private static int findCamera(int facing) {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }

    private void applyTorch() {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            String mode = mTorchEnabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            // Only a mode the device lists is set, so a device with no flash keeps its parameters.
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                mCamera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void releaseCamera() {
        mMainHandler.removeCallbacks(mAutoFocusTask);
        if (mCamera != null) {
            try {
                // The callback is cleared before stopPreview, so no frame reaches onPreviewFrame
                // after release.
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
            } catch (RuntimeException ignored) {
                // the camera may already be gone
            }
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames are skipped while decoding is off, while a decode is still running, or when no
        // listener is set.
        if (!mQRDecodingEnabled || mDecoding || mOnQRCodeReadListener == null || data == null) {
            return;
        }
        final Camera.Size size;
        try {
            size = camera.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        if (size == null) {
            return;
        }
        // Set before handing the frame to the worker, so the next frame on this thread already
        // sees the decoder as busy.
        mDecoding = true;
        final int width = size.width;
        final int height = size.height;
        mDecodeExecutor.execute(() -> {
            try {
                PlanarYUVLuminanceSource source =
                        new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
                Result result = QRCodeDecoder.decode(source);
                if (result != null) {
                    final String text = result.getText();
                    final PointF[] points = toPoints(result.getResultPoints());
                    mMainHandler.post(() -> {
                        // Checked again on the main thread, so a result that finishes after
                        // decoding was turned off is not delivered.
                        if (mQRDecodingEnabled && mOnQRCodeReadListener != null) {
                            mOnQRCodeReadListener.onQRCodeRead(text, points);
                        }
                    });
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                // Cleared even when decoding throws, so later frames are not blocked.
                mDecoding = false;
            }
        });
    }

    private static PointF[] toPoints(ResultPoint[] resultPoints) {
        // An empty array instead of null, so the listener never receives null points.
        if (resultPoints == null) {
            return new PointF[0];
        }
        PointF[] points = new PointF[resultPoints.length];
        for (int i = 0; i < resultPoints.length; i++) {
            points[i] = new PointF(resultPoints[i].getX(), resultPoints[i].getY());
        }
        return points;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera must stop drawing into a surface that is going away; mStarted stays set, so a
        // new surface reopens it.
        mSurfaceReady = false;
        releaseCamera();
    }

    /**
     * Releases the camera; screens call it themselves when they leave.
     */
    @Override
    public void onDetachedFromWindow() {
        // mStarted is left unchanged; only the camera is freed.
        super.onDetachedFromWindow();
        releaseCamera();
    }
}
