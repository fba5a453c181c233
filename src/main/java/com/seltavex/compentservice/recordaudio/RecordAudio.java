package com.seltavex.compentservice.recordaudio;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone into a file (AAC). States: idle, recording (after start), stopped
 * (after stop of a recording).
 */
public class RecordAudio {

    private static final String TAG = "RecordAudio";

    private MediaRecorder mRecorder;
    private boolean mRecording;
    private boolean mStop;

    private RecordAudio() {
    }

    public static RecordAudio newInstance() {
        return new RecordAudio();
    }

    /**
     * Starts recording into path, making its folder when needed; a recording under way is
     * stopped first.
     */
    public void start(String path) {
        if (mRecording) {
            stop();
        }
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(path);
            mRecorder.prepare();
            mRecorder.start();
            mRecording = true;
            mStop = false;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start: " + e.getMessage());
            release();
        }
    }

    /**
     * Ends the recording; the file is complete afterwards. Does nothing when not recording. When
     * the recorder cannot stop, isStop stays false, as the file holds no recording.
     */
    public void stop() {
        if (!mRecording) {
            return;
        }
        try {
            mRecorder.stop();
            mStop = true;
        } catch (RuntimeException e) {
            // stopped right after start: nothing was recorded
            Log.e(TAG, "stop: " + e.getMessage());
        }
        release();
    }

    private void release() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        mRecording = false;
    }

    public boolean isRecording() {
        return mRecording;
    }

    /**
     * Whether a recording was made and stopped, so its file can be played or sent.
     */
    public boolean isStop() {
        return mStop;
    }
}
