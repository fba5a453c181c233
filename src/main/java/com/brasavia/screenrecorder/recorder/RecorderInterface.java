/*
 * Keeps one app-wide recorder that turns a MediaProjection's screen into an MP4 file.
 * recorderStart configures the system MediaRecorder in the order its state machine needs and
 * mirrors the screen into its input surface through a virtual display. Only then does it start
 * recording. recorderPause toggles between recording and paused, and recorderStop closes the file
 * and releases both the recorder and the display. All three are synchronized on the single
 * instance, so calls from different threads do not interleave and mState stays in step with
 * mRecorder.
 */
package com.brasavia.screenrecorder.recorder;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.util.DisplayMetrics;
import android.util.Log;

import com.brasavia.rtsp.utils.AppScreenConfig;

import java.io.IOException;

/**
 * Records the screen into an MP4 file through the system MediaRecorder. States: 0 never started,
 * 1 stopped, 2 recording, 3 paused. recorderPause switches between recording and paused;
 * recorderStop ends a paused recording.
 */
public class RecorderInterface {
    private static final String TAG = "RecorderInterface";

    public static final int STATE_IDLE = 0;
    public static final int STATE_STOPPED = 1;
    public static final int STATE_RECORDING = 2;
    public static final int STATE_PAUSED = 3;

    private static final int FRAME_RATE = 15;
    /**
     * 2 * 1024 * 1024 = 2,097,152 bits per second of video.
     */
    private static final int BIT_RATE = 2 * 1024 * 1024;

    private static RecorderInterface sInstance;

    private int mState = STATE_IDLE;
    private MediaRecorder mRecorder;
    private VirtualDisplay mDisplay;

    private RecorderInterface() {
    }

    /**
     * Created on first use; synchronized so two threads cannot make two instances.
     */
    public static synchronized RecorderInterface getInstance() {
        if (sInstance == null) {
            sInstance = new RecorderInterface();
        }
        return sInstance;
    }

    public int getState() {
        return mState;
    }

    /**
     * Starts recording the screen of projection into path; state 2 on success, unchanged when
     * the recorder could not be set up.
     */
    public synchronized void recorderStart(MediaProjection projection, String path, boolean recordAudio) {
        // A recording that is running or paused must be stopped first. From idle or stopped, a new
        // one may begin.
        if (mState == STATE_RECORDING || mState == STATE_PAUSED) {
            return;
        }
        DisplayMetrics metrics = AppScreenConfig.getApp().getResources().getDisplayMetrics();
        // Sizes are made even: a width of 1081 becomes 1080.
        int width = metrics.widthPixels & ~1;
        int height = metrics.heightPixels & ~1;
        MediaRecorder recorder = new MediaRecorder();
        try {
            // MediaRecorder requires the audio source to be set before the output format and the
            // audio encoder after it. Without recordAudio the file has video only.
            if (recordAudio) {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (recordAudio) {
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            recorder.setVideoSize(width, height);
            recorder.setVideoFrameRate(FRAME_RATE);
            recorder.setVideoEncodingBitRate(BIT_RATE);
            recorder.setOutputFile(path);
            // prepare must come before getSurface, because the input surface exists only after
            // preparing.
            recorder.prepare();
            // The display is made before start, so the encoder has frames from its first moment.
            mDisplay = projection.createVirtualDisplay("mp4-record", width, height, metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
            recorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "recorderStart " + e.getMessage());
            recorder.release();
            if (mDisplay != null) {
                mDisplay.release();
                mDisplay = null;
            }
            return;
        }
        // Stored only after start succeeded, so mRecorder is non-null only while a recording is
        // running or paused.
        mRecorder = recorder;
        mState = STATE_RECORDING;
    }

    /**
     * Pauses a recording, or resumes a paused one.
     */
    public synchronized void recorderPause() {
        // Nothing happens without a recorder, or when the state is neither recording nor paused.
        if (mRecorder == null) {
            return;
        }
        if (mState == STATE_RECORDING) {
            mRecorder.pause();
            mState = STATE_PAUSED;
        } else if (mState == STATE_PAUSED) {
            mRecorder.resume();
            mState = STATE_RECORDING;
        }
    }

    /**
     * Ends the recording and closes the file.
     */
    public synchronized void recorderStop() {
        if (mRecorder == null) {
            return;
        }
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stopped before any frame was written: the file holds nothing
            Log.e(TAG, "recorderStop " + e.getMessage());
        }
        // Release and clean-up run even when stop failed, so the next recorderStart finds no
        // recorder or display left over.
        mRecorder.release();
        mRecorder = null;
        if (mDisplay != null) {
            mDisplay.release();
            mDisplay = null;
        }
        mState = STATE_STOPPED;
    }
}
