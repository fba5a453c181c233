/*
 * Records the screen to one MP4 file per work id, driven by touches on an ink view: a touch down
 * starts or resumes recording, and a touch up schedules a pause. Instances live in a static map
 * keyed by work id; getInstance creates one on first use, and close stops it, deletes its file and
 * drops the entry. initRecording asks RxMediaProjection for a projection under ACTION_PUSH and
 * then starts the object returned by RecorderInterface.getInstance. Every step is chosen by that
 * object's getState value (0 to 3). Pauses and resumes are delayed on a main-looper Handler, and
 * the constructor and setWorkId write the static RecordVariable fields.
 */
package com.brasavia.screenrecorder;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.brasavia.classroom.utils.TimeUtils;
import com.brasavia.rtsp.utils.AppScreenConfig;
import com.brasavia.rtsp.utils.RxMediaProjection;
import com.brasavia.screenrecorder.recorder.RecorderInterface;
import com.brasavia.screenrecorder.util.RecordVariable;
import com.seltavex.compentservice.common.record.util.RecorderEvent;
import com.seltavex.library_utils.FileUtils;
import com.seltavex.library_utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InkMP4Recorder implements View.OnTouchListener, IMP4Record {

    /**
     * Delay in ms after the last touch-up or tick before the automatic pause runs.
     */
    public static final int MIN_PAUSE_RECORD_TIME = 2000;
    /**
     * Minimum gap in ms between the last start, pause or resume and the next resume.
     */
    public static final int MIN_RESUME_RECORD_TIME = 1000;
    private static final String TAG = "InkMP4Recorder";
    private static final int NOTIFICATION_ID = 111;
    /**
     * Computed once, when the class loads, from external storage and the package name.
     */
    public static String BASE_DIR = Environment.getExternalStorageDirectory() + "/datedu/" + AppScreenConfig.getApp().getPackageName();
    public static String BASE_CLASS_RECORD_DIR = BASE_DIR + "/inkRecord";
    /**
     * One recorder per work id; an entry stays until close is called with that id.
     */
    private static Map<String, IMP4Record> sMapRecorder = new HashMap<>();
    private Boolean mIsInkView = true;
    private Boolean mInkRecording = false;
    //作业的唯一标识，可以为workId、werdId等
    private String mWorkId = "";
    private String mVideoPath = "";
    /**
     * Time of the last start, pause or resume; resumeRecording measures MIN_RESUME_RECORD_TIME
     * from it.
     */
    private long mLastRecordingTime = 0;
    //是否有可用的录制文件
    private Boolean mExistRecordingFile = false;
    private RecorderInterface mRecorderInterface;
    private Boolean mDownFlag = false;
    private Handler mHandler;
    /**
     * Both runnables run on the main thread through mHandler. removeCallbacks with the same object
     * cancels a pending run before a new one is posted.
     */
    private Runnable mPauseRunnable = new Runnable() {
        @Override
        public void run() {
            pauseRecording_i();
        }
    };
    private Runnable mResumeRunnable = new Runnable() {
        @Override
        public void run() {
            resumeRecording_i();
        }
    };

    public InkMP4Recorder(String workId) {
        mHandler = new Handler(getApplicationContext().getMainLooper());
        // Overwrites the static RECORDER_DIR before setWorkId builds the path from it, so these
        // two lines must stay in this order.
        RecordVariable.RECORDER_DIR = getClassRecordPath("video");
        setWorkId(workId);
    }

    public static IMP4Record getInstance(String workId) {
        // A repeated workId returns the existing instance, so the constructor runs once per id.
        if (!sMapRecorder.containsKey(workId)) {
            InkMP4Recorder video = new InkMP4Recorder(workId);
            sMapRecorder.put(workId, video);
        }
        return sMapRecorder.get(workId);
    }

    public static void close(String workId) {
        if (sMapRecorder.containsKey(workId)) {
            IMP4Record recorder = sMapRecorder.get(workId);
            // Stops recording before deleting, then removes the entry so a later getInstance
            // builds a fresh recorder.
            recorder.stopRecording();
            recorder.deleteMP4File();
            sMapRecorder.remove(workId);
            Log.e(TAG, "InkMP4Recorder close() workId: " + workId);
        }
    }

    public static String getClassRecordPath(String dir) {
        return BASE_CLASS_RECORD_DIR + "/" + dir;
    }

    @Override
    public void deleteMP4File() {
        if (FileUtils.isFileExists(mVideoPath)) {
            FileUtils.deleteFile(mVideoPath);
            Log.e(TAG, "deleteMP4File workId: " + mWorkId);
        }
    }

    public void setWorkId(String workId) {
        mWorkId = workId;
        // A null or empty id gives a time-stamped title of the form inkRecord_yyMMddHHmm;
        // otherwise the id names the file, e.g. id 42 gives RECORDER_DIR/42.mp4. TITLE is static,
        // so the most recent call sets it for every instance.
        if (TextUtils.isEmpty(workId)) {
            RecordVariable.TITLE = "inkRecord_" + TimeUtils.getNowString("yyMMddHHmm");
            mVideoPath = RecordVariable.RECORDER_DIR + "/" + RecordVariable.TITLE + ".mp4";
        } else {
            RecordVariable.TITLE = workId;
            mVideoPath = RecordVariable.RECORDER_DIR + "/" + RecordVariable.TITLE + ".mp4";
        }
    }

    @Override
    public Boolean existMP4File() {
        return mExistRecordingFile;
    }

    @Override
    public String getMP4File() {
        // With no recorder the state counts as 0, so the path is returned only when the state is
        // non-zero and the file exists; otherwise the result is an empty string.
        int state = mRecorderInterface == null ? 0 : mRecorderInterface.getState();
        if (state != 0 && FileUtils.isFile(mVideoPath)) {
            return mVideoPath;
        }
        return "";
    }

    public void setInkView(Boolean flag) {
        mIsInkView = flag;
    }

    private void setRecordFlag(Boolean flag, int aciton) {
        // When mIsInkView is false, touches change nothing.
        if (mIsInkView) {
            mInkRecording = flag;
        }
        if (mIsInkView) {
            if (mInkRecording) {
                int state = mRecorderInterface == null ? 0 : mRecorderInterface.getState();
                // A new recording starts only when no usable file exists yet and the state is 0 or
                // 3; otherwise a touch down is treated as a resume.
                if (!existMP4File() && (state == 0 || state == 3)) {
                    startRecording();
                } else {
                    resumeRecording();
                }
            } else {
                if (aciton == MotionEvent.ACTION_UP) {
                    pauseRecording();
                }
            }
        }
    }

    @Override
    public void addRecordTick() {
        if (mRecorderInterface == null) {
            return;
        }
        // Ticks are ignored in states 0 and 1. In state 2 a tick pushes the pending pause back by
        // MIN_PAUSE_RECORD_TIME; in other states it first tries to resume, so recording runs on
        // for 2 s after each tick.
        if (mRecorderInterface.getState() == 0 || mRecorderInterface.getState() == 1) {
            return;
        }
        if (mRecorderInterface.getState() == 2) {
            mHandler.removeCallbacks(mPauseRunnable);
            mHandler.postDelayed(mPauseRunnable, MIN_PAUSE_RECORD_TIME);
        } else {
            resumeRecording_i();
            mHandler.removeCallbacks(mPauseRunnable);
            mHandler.postDelayed(mPauseRunnable, MIN_PAUSE_RECORD_TIME);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setRecordFlag(true, event.getAction());
                break;
            case MotionEvent.ACTION_UP:
                setRecordFlag(false, event.getAction());
                break;
        }
        // Returning false leaves the touch for the view to handle as usual.
        return false;
    }

    private void initRecording_i(MediaProjection mediaProjection, Boolean isExisting) {
        LogUtils.iTag(TAG, "initRecording screen to "
                + mVideoPath + " build = " + Build.VERSION.SDK_INT);

        mRecorderInterface.recorderStart(mediaProjection, mVideoPath, false);
        // In state 2 right after start, a fresh start (isExisting false) is paused after 3000 ms;
        // with isExisting true no pause is scheduled and the file is marked as usable.
        if (mRecorderInterface.getState() == 2) {
            if (!isExisting) {
                mHandler.postDelayed(mPauseRunnable, 3000);
                Log.e(TAG, "initRecording pause workId: " + mWorkId);
            } else {
                mExistRecordingFile = true;
            }
        }
        mLastRecordingTime = System.currentTimeMillis();
        setNotification();
    }

    @SuppressLint("CheckResult")
    @Override
    public Boolean initRecording(Boolean existing) {
        if (mRecorderInterface == null) {
            mRecorderInterface = RecorderInterface.getInstance();
        }
        int state = mRecorderInterface.getState();
        // Returns false in any state other than 0 or 1, and also when the output file can't be
        // created.
        if (state != 0 && state != 1) {
            return false;
        }
        if (!FileUtils.createOrExistsFile(mVideoPath)) {
            return false;
        }
        Log.e(TAG, "initRecording workId: " + mWorkId);
        // Returns true once the request is made; the projection arrives later, and initRecording_i
        // runs in the subscriber. A failure posts a RecorderEvent with code 3 on EventBus.
        RxMediaProjection.request(getApplicationContext(), RxMediaProjection.ACTION.ACTION_PUSH)
                .subscribe(mediaProjection -> initRecording_i(mediaProjection, existing), e -> {
                    LogUtils.iTag(TAG, e.getMessage());
                    EventBus.getDefault().post(new RecorderEvent(3, ""));
                });
        return true;
    }

    @SuppressLint("CheckResult")
    @Override
    public void startRecording() {
        int state = mRecorderInterface == null ? 0 : mRecorderInterface.getState();
        // A start from a touch passes existing=true, so it is not paused after 3 s. In state 3 it
        // calls recorderPause, the same call resumeRecording_i uses to leave state 3.
        if (state == 0 || state == 1) {
            Log.e(TAG, "startRecording initRecording workId: " + mWorkId);
            initRecording(true);
        } else if (state == 3) {
            Log.e(TAG, "startRecording resume workId: " + mWorkId);
            mRecorderInterface.recorderPause();
            mExistRecordingFile = true;
        }
    }

    @Override
    public void pauseRecording() {
        if (mRecorderInterface == null) {
            return;
        }
        if (mRecorderInterface.getState() != 2) {
            return;
        }
        // Restarting the delay means each touch-up pushes the pause back: touch-ups at t=0 and
        // t=1500 ms pause at t=3500 ms.
        mHandler.removeCallbacks(mPauseRunnable);
        mHandler.postDelayed(mPauseRunnable, MIN_PAUSE_RECORD_TIME);
    }

    @Override
    public void resumeRecording() {
        if (mRecorderInterface == null) {
            return;
        }
        if (mRecorderInterface.getState() != 3) {
            return;
        }
        // Cancels the pending pause first, so it can't fire right after this resume.
        mHandler.removeCallbacks(mPauseRunnable);
        // With the last change at t=0, a resume at t=1200 runs at once. A resume at t=600 is
        // posted to run at t=1600, because the full MIN_RESUME_RECORD_TIME is waited, not the
        // remainder.
        if ((System.currentTimeMillis() - mLastRecordingTime) >= MIN_RESUME_RECORD_TIME) {
            resumeRecording_i();
        } else {
            mHandler.removeCallbacks(mResumeRunnable);
            mHandler.postDelayed(mResumeRunnable, MIN_RESUME_RECORD_TIME);
        }
    }

    private void stopRecording_i() {
        // A state-2 recorder is paused first, because recorderStop is issued only from state 3.
        if (mRecorderInterface.getState() == 2) {
            pauseRecording_i();
        }
        if (mRecorderInterface.getState() == 3) {
            mRecorderInterface.recorderStop();
        }
    }

    @Override
    public void stopRecording() {
        if (mRecorderInterface == null) {
            return;
        }
        if (mRecorderInterface.getState() == 2) {
            mHandler.removeCallbacks(mPauseRunnable);
            // In state 2 the pending pause is cancelled and the calling thread blocks for 1000 ms
            // before pausing and stopping.
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            stopRecording_i();
        } else if (mRecorderInterface.getState() == 3) {
            stopRecording_i();
        }
    }

    private Boolean pauseRecording_i() {
        if (mRecorderInterface != null) {
            if (mRecorderInterface.getState() != 2) {
                return false;
            }
            mRecorderInterface.recorderPause();
            mLastRecordingTime = System.currentTimeMillis();
            // Every successful pause marks the file as usable for existMP4File.
            mExistRecordingFile = true;
            return true;
        }
        return false;
    }

    private void resumeRecording_i() {
        if (mRecorderInterface != null) {
            if (mRecorderInterface.getState() != 3) {
                return;
            }
            // Leaves state 3 through the same recorderPause call that pauseRecording_i uses from
            // state 2.
            mRecorderInterface.recorderPause();
            mLastRecordingTime = System.currentTimeMillis();
        }
    }

    /**
     * On API 26 and later the record channel is created first, so the builder can refer to it by
     * id.
     */
    private void setNotification() {
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //判断如果系统版本是8以上的话
            String NOTIFICATION_CHANNEL_ID = "record";
            String channelName = "录屏";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    channelName, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager =
                    (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);

            Notification.Builder builder = new Notification.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);
            builder.setContentTitle("学生互动作业").setContentText("录屏中...").setWhen(System.currentTimeMillis());
            notification = builder.build();
        } else {
            Notification.Builder builder = new Notification.Builder(getApplicationContext());
            builder.setContentTitle("学生互动作业").setContentText("录屏中...").setWhen(System.currentTimeMillis());
            notification = builder.build();
        }
    }

    /**
     * Each Context here is the application context of AppScreenConfig's app.
     */
    private Context getApplicationContext() {
        return AppScreenConfig.getApp().getApplicationContext();
    }
}
