/*
 * Connects ExamDoActivity's layout to its fields and click handling. The constructor looks up four
 * views and stores them in the activity's fields. It also routes clicks on tv_last, tv_next and
 * tv_submit_exam to onViewClicked, and keeps those three views so unbind can detach their
 * listeners. unbind clears everything once and refuses a second call.
 */
package com.rallevel.webcenter.app.zjy.student.exam;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class ExamDoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; null afterwards marks the binding as cleared, which is how a
     * repeated unbind is detected.
     */
    private ExamDoActivity target;

    private View view7f0b03d2;
    private View view7f0b03d8;
    private View view7f0b03fa;

    @UiThread
    public ExamDoActivity_ViewBinding(ExamDoActivity target) {
        // Searches from the window's decor view, so the layout must already be set on the activity
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamDoActivity_ViewBinding(final ExamDoActivity target, View source) {
        this.target = target;

        target.mViewParent = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mViewParent'", FrameLayout.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mFrVideo = Utils.findRequiredViewAsType(source, R.id.fr_video, "field 'mFrVideo'", FrameLayout.class);
        // All three clickable views share one handler, which must tell them apart by the view
        // passed in; the debouncing listener drops clicks that arrive in quick succession.
        view7f0b03d2 = Utils.findRequiredView(source, R.id.tv_last, "method 'onViewClicked'");
        view7f0b03d2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f0b03d8 = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        view7f0b03d8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f0b03fa = Utils.findRequiredView(source, R.id.tv_submit_exam, "method 'onViewClicked'");
        view7f0b03fa.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamDoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so a second unbind fails at the check above
        // instead of touching views that are already null.
        this.target = null;

        target.mViewParent = null;
        target.mTvEmpty = null;
        target.mLlBottom = null;
        target.mFrVideo = null;

        // Removing the listeners stops the views from holding the anonymous classes that reference
        // the activity.
        view7f0b03d2.setOnClickListener(null);
        view7f0b03d2 = null;
        view7f0b03d8.setOnClickListener(null);
        view7f0b03d8 = null;
        view7f0b03fa.setOnClickListener(null);
        view7f0b03fa = null;
    }
}
