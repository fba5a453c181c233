/*
 * Wires the fragment to its layout. The constructor looks up each annotated view by id in source
 * and assigns it to the fragment field; a missing view or one of the wrong type fails there. It
 * also routes clicks on the previous and next buttons to onViewClicked through a debouncing
 * listener. unbind reverses all of this and can only succeed once per binding.
 */
package com.rallevel.webcenter.app.mooc.exam.questions.preview.tea;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class TeaPreviewFragment_ViewBinding implements Unbinder {
    private TeaPreviewFragment target;

    /**
     * The two clickable views are kept here so unbind can detach their listeners.
     */
    private View tvPreviousView;
    private View tvNextView;

    @UiThread
    public TeaPreviewFragment_ViewBinding(final TeaPreviewFragment target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mFlHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'mFlHeader'", FrameLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_previous, "field 'mTvPrevious' and method 'onViewClicked'");
        target.mTvPrevious = Utils.castView(view, R.id.tv_previous, "field 'mTvPrevious'", TextView.class);
        tvPreviousView = view;
        // Each listener captures the final target, so clicks reach the fragment until unbind
        // removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeaPreviewFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvCount = null;
        target.mFlHeader = null;
        target.mViewPager = null;
        target.mTvPrevious = null;
        target.mTvNext = null;

        // Listeners are removed after the fields are cleared, leaving neither the fragment nor the
        // views pointing at each other.
        tvPreviousView.setOnClickListener(null);
        tvPreviousView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
