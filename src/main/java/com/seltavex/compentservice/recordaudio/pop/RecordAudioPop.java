/*
 * A full-screen popup that records an audio clip, lets the user play it back and hands the saved
 * file path to the rest of the app. Button clicks drive a small state flow: start builds a
 * timestamped path and begins recording, stop ends it, play opens the file in a routed player
 * screen, and confirm posts the path on EventBus and closes. A one-second RxJava timer runs while
 * recording and updates the elapsed-time label. The recorder, the timer handle and the current
 * path are shared across the click branches and the dismiss listener, so every way of closing the
 * popup stops both the recorder and the timer.
 */
package com.seltavex.compentservice.recordaudio.pop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.seltavex.compentservice.R;
import com.seltavex.compentservice.recordaudio.RecordAudio;
import com.seltavex.compentservice.router.RouterConstant;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.utils.Cache_Url;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 录音弹出面板
 */
public class RecordAudioPop extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private View rootView;
    private RecordAudio recordAudio;
    private TextView tips1, tips2, time_tips;
    private LinearLayout llTips2, llPlay, llStart, llStop, llConfirm;
    private RelativeLayout rlClose;
    // 录制计时器
    private Disposable disposable;
    // 录制时间
    private int recordingTime;
    //路径
    private String filePath;

    /**
     * The layout must be inflated before initView runs, because initView sets it as the content
     * view and looks up every button and label inside it.
     */
    public RecordAudioPop(Context context) {
        mContext = context;
        rootView = View.inflate(mContext, R.layout.pop_record_audio, null);
        recordAudio = RecordAudio.newInstance();

        initView();
    }

    private void initView() {
        setContentView(rootView);
        // A value of -1 is MATCH_PARENT, so the popup covers the whole window in both directions.
        setWidth(-1);
        setHeight(-1);
        // Being focusable lets the popup take the back key, so it can be dismissed without the
        // close button even while recording; the dismiss listener covers that path.
        setFocusable(true);
        setOutsideTouchable(false);
        // A fully transparent background is set so that only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        // For PopupWindow, -1 selects the platform's default animation, and 0 would turn animation
        // off.
        setAnimationStyle(-1);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Stops the recorder and cancels the timer on any dismissal, so neither keeps
                // running after the popup is gone.
                if (recordAudio != null) {
                    recordAudio.stop();
                }
                if (null != disposable) {
                    disposable.dispose();
                }
            }
        });


        tips1 = ((TextView) rootView.findViewById(R.id.tips1));
        tips2 = ((TextView) rootView.findViewById(R.id.tips2));
        time_tips = ((TextView) rootView.findViewById(R.id.time_tips));
        llPlay = ((LinearLayout) rootView.findViewById(R.id.play));
        llStart = ((LinearLayout) rootView.findViewById(R.id.start));
        llStop = ((LinearLayout) rootView.findViewById(R.id.stop));
        llConfirm = ((LinearLayout) rootView.findViewById(R.id.confirm));
        llTips2 = ((LinearLayout) rootView.findViewById(R.id.ll_tips2));
        rlClose = ((RelativeLayout) rootView.findViewById(R.id.close));

        llPlay.setOnClickListener(this);
        llStart.setOnClickListener(this);
        llConfirm.setOnClickListener(this);
        llStop.setOnClickListener(this);
        rlClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Every branch relies on the recorder, so clicks are ignored if it is missing.
        if (null == recordAudio)
            return;

        if (id == R.id.play) {//试听
            if (recordAudio.isRecording()) {
                ToastUtil.showShort("录制中");
                return;
            }
            // Playback needs a finished recording and a path; before the first start, filePath is
            // still null and the click does nothing.
            if (recordAudio.isStop()) {
                if (TextUtils.isEmpty(filePath)){
                    return;
                }

                ARouter.getInstance().build(RouterConstant.SimpleVideoActivity)
                        .withString("ykt_url", filePath)
                        .navigation();
            }

        } else if (id == R.id.start) {//录制
            recordingTime = 0;
            // The file name comes from the current time at one-second resolution, so two starts
            // within the same second produce the same path.
            filePath = Cache_Url.RECORD_AUDIO + File.separator + DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".mp3";
            recordAudio.start(filePath);

            tips1.setVisibility(View.INVISIBLE);
            llTips2.setVisibility(View.VISIBLE);

            llStart.setVisibility(View.GONE);
            llStop.setVisibility(View.VISIBLE);

            // The timer is started after the layout has switched from the start button to the stop
            // button.
            startRecordTime();

        } else if (id == R.id.stop) {//结束
            recordAudio.stop();

            llStop.setVisibility(View.GONE);
            llPlay.setVisibility(View.VISIBLE);
            llConfirm.setVisibility(View.VISIBLE);

            if (null != disposable) {
                disposable.dispose();
            }
            // The counter is reset here as well as on start, so a later start always counts from
            // zero.
            recordingTime = 0;
            tips2.setText("录音结束");

            // A media-scanner broadcast for the new file makes it visible to media apps without
            // waiting for a full rescan.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(filePath));
            intent.setData(uri);
            mContext.sendBroadcast(intent);
        } else if (id == R.id.confirm) {//确定

            if (recordAudio.isRecording()) {
                ToastUtil.showShort("录制中");
                return;
            }

            // Confirm only sends a path once recording has stopped, and listeners pick it out by
            // the "send_recording_audio_file_path" key.
            if (recordAudio.isStop()) {
                MessageEvent event = new MessageEvent();
                event.setKey("send_recording_audio_file_path");
                event.setObj(filePath);
                EventBus.getDefault().post(event);
                dismiss();
            }

        } else if (id == R.id.close) {//关闭

            if (!recordAudio.isRecording()) {
                dismiss();
            } else {
                ToastUtil.showShort("请结束录音");
            }
        }
    }

    /**
     * 开始录制的计时
     */
    private void startRecordTime() {

        // Any earlier timer is disposed first, so repeated starts never leave two timers
        // incrementing the same counter.
        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }

        // interval(0, 1, SECONDS) emits at once and then every second, so the label shows 1000 ms
        // right after start and 3000 ms after two more seconds. take(Integer.MAX_VALUE) leaves it
        // effectively unbounded until it is disposed.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(Integer.MAX_VALUE)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        recordingTime++;
                        final int time = recordingTime * 1000;

                        // interval emits on RxJava's computation scheduler, so the label is
                        // updated through post, which runs the update on the view's UI thread.
                        if (time_tips != null)
                            time_tips.post(new Runnable() {
                                @Override
                                public void run() {
                                    time_tips.setText("" + DateTimeFormatUtil.toTime(time, false));
                                }
                            });
                    }
                });
    }
}
