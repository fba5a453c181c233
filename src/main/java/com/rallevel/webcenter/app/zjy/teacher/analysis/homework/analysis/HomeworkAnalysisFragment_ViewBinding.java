/*
 * Links HomeworkAnalysisFragment's four fields to views found under a layout root, and sends
 * clicks on the two detail TextViews to onViewClicked through DebouncingOnClickListener. unbind
 * reverses all of this exactly once.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.github.mikephil.charting.charts.BarChart;
import com.rallevel.webcenter.R;

public class HomeworkAnalysisFragment_ViewBinding implements Unbinder {
    private HomeworkAnalysisFragment target;

    /**
     * Holds the two clickable views so that unbind can still remove their listeners after the
     * target's fields are cleared.
     */
    private View view2131427560;
    private View view2131427417;

    @UiThread
    public HomeworkAnalysisFragment_ViewBinding(final HomeworkAnalysisFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the message names the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.device_detail, "field 'deviceDetail' and method 'onViewClicked'");
        target.deviceDetail = Utils.castView(view, R.id.device_detail, "field 'deviceDetail'", TextView.class);
        view2131427560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", BGABanner.class);
        view = Utils.findRequiredView(source, R.id.answer_time_detail, "field 'answerTimeDetail' and method 'onViewClicked'");
        target.answerTimeDetail = Utils.castView(view, R.id.answer_time_detail, "field 'answerTimeDetail'", TextView.class);
        view2131427417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.answerTimeChart = Utils.findRequiredViewAsType(source, R.id.answer_time_chart, "field 'answerTimeChart'", BarChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkAnalysisFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deviceDetail = null;
        target.pager = null;
        target.answerTimeDetail = null;
        target.answerTimeChart = null;

        // The listeners are removed through the held references, since the target's fields are
        // already null at this point.
        this.view2131427560.setOnClickListener(null);
        this.view2131427560 = null;
        this.view2131427417.setOnClickListener(null);
        this.view2131427417 = null;
    }
}
