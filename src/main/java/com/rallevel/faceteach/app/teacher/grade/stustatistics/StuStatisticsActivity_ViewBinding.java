/*
 * Connects StuStatisticsActivity's @BindView fields and its @OnClick handler to views in a layout.
 * The constructor looks up each required view by id, assigns it to the matching field and attaches
 * a debounced click listener to five clickable views. It keeps a reference to each of those views
 * so that unbind can detach the listeners. unbind clears the fields and the listeners, and can run
 * only once per instance.
 */
package com.rallevel.faceteach.app.teacher.grade.stustatistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.rallevel.faceteach.R;
import com.prinono.widget.loading.LoadingHasAnim;

public class StuStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private StuStatisticsActivity target;
    /**
     * Clickable views kept only so that unbind can remove their listeners.
     */
    private View view7f0b02d1;
    private View view7f0b02cd;
    private View view7f0b0194;
    private View view7f0b0129;
    private View view7f0b0465;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, as onCreate does before ButterKnife.bind.
     */
    @UiThread
    public StuStatisticsActivity_ViewBinding(StuStatisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StuStatisticsActivity_ViewBinding(final StuStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type, so a layout mismatch fails at bind time instead of leaving a null field.
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingHasAnim.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", LinearLayout.class);
        target.mRadarChart = Utils.findRequiredViewAsType(source, R.id.radar_chart, "field 'mRadarChart'", RadarChart.class);
        target.mRadioOnline = Utils.findRequiredViewAsType(source, R.id.radio_online, "field 'mRadioOnline'", TextView.class);
        target.mRradioOffline = Utils.findRequiredViewAsType(source, R.id.radio_offline, "field 'mRradioOffline'", TextView.class);
        target.mRradioHomework = Utils.findRequiredViewAsType(source, R.id.radio_homework, "field 'mRradioHomework'", TextView.class);
        target.mRradioExam = Utils.findRequiredViewAsType(source, R.id.radio_exam, "field 'mRradioExam'", TextView.class);
        target.mRadioScore = Utils.findRequiredViewAsType(source, R.id.radio_score, "field 'mRadioScore'", TextView.class);
        target.mRealOnline = Utils.findRequiredViewAsType(source, R.id.real_online, "field 'mRealOnline'", TextView.class);
        target.mRealOffline = Utils.findRequiredViewAsType(source, R.id.real_offline, "field 'mRealOffline'", TextView.class);
        target.mRrealHomework = Utils.findRequiredViewAsType(source, R.id.real_homework, "field 'mRrealHomework'", TextView.class);
        target.mRrealExam = Utils.findRequiredViewAsType(source, R.id.real_exam, "field 'mRrealExam'", TextView.class);
        target.mOnlineRadio = Utils.findRequiredViewAsType(source, R.id.online_radio, "field 'mOnlineRadio'", TextView.class);
        target.mOfflineRadio = Utils.findRequiredViewAsType(source, R.id.offline_radio, "field 'mOfflineRadio'", TextView.class);
        target.mHomeworkRadio = Utils.findRequiredViewAsType(source, R.id.homework_radio, "field 'mHomeworkRadio'", TextView.class);
        target.mExamRadio = Utils.findRequiredViewAsType(source, R.id.exam_radio, "field 'mExamRadio'", TextView.class);
        target.mFinalScore = Utils.findRequiredViewAsType(source, R.id.final_score, "field 'mFinalScore'", TextView.class);
        // findRequiredView checks only that the view is present, because the handler takes a plain
        // View.
        view = Utils.findRequiredView(source, R.id.online, "method 'onViewClicked'");
        view7f0b02d1 = view;
        // DebouncingOnClickListener drops further clicks until the main thread resets it, so a
        // quick double tap calls onViewClicked once. All five listeners forward to the same
        // method, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.offline, "method 'onViewClicked'");
        view7f0b02cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.homework, "method 'onViewClicked'");
        view7f0b0194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.exam, "method 'onViewClicked'");
        view7f0b0129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view7f0b0465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local before nulling the field lets the rest of the method still
        // clear the activity's fields.
        StuStatisticsActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoading = null;
        target.mRootView = null;
        target.mRadarChart = null;
        target.mRadioOnline = null;
        target.mRradioOffline = null;
        target.mRradioHomework = null;
        target.mRradioExam = null;
        target.mRadioScore = null;
        target.mRealOnline = null;
        target.mRealOffline = null;
        target.mRrealHomework = null;
        target.mRrealExam = null;
        target.mOnlineRadio = null;
        target.mOfflineRadio = null;
        target.mHomeworkRadio = null;
        target.mExamRadio = null;
        target.mFinalScore = null;

        // Removing the listeners drops their references to the activity, and nulling the fields
        // drops the views.
        view7f0b02d1.setOnClickListener(null);
        view7f0b02d1 = null;
        view7f0b02cd.setOnClickListener(null);
        view7f0b02cd = null;
        view7f0b0194.setOnClickListener(null);
        view7f0b0194 = null;
        view7f0b0129.setOnClickListener(null);
        view7f0b0129 = null;
        view7f0b0465.setOnClickListener(null);
        view7f0b0465 = null;
    }
}
