/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes clicks on
 * the previous and next buttons to onViewClicked. The constructor does all the lookups and keeps
 * the two button views so that unbind can detach their listeners. unbind then clears every field
 * and may run only once.
 */
package com.rallevel.webcenter.app.mooc.exam.questions.preview;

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

public class PreviewExamQuestionsFragment_ViewBinding implements Unbinder {
    private PreviewExamQuestionsFragment target;

    private View tvPreviousView;
    private View tvNextView;

    /**
     * Each lookup is required, so a missing id or a view of the wrong type fails here with the
     * quoted field name in the message.
     */
    @UiThread
    public PreviewExamQuestionsFragment_ViewBinding(final PreviewExamQuestionsFragment target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mFlHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'mFlHeader'", FrameLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_previous, "field 'mTvPrevious' and method 'onViewClicked'");
        target.mTvPrevious = Utils.castView(view, R.id.tv_previous, "field 'mTvPrevious'", TextView.class);
        tvPreviousView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap does not
        // step the pager twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewExamQuestionsFragment target = this.target;
        // target doubles as the bound flag: it is nulled here, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvCount = null;
        target.mFlHeader = null;
        target.mViewPager = null;
        target.mTvPrevious = null;
        target.mTvNext = null;

        // Detaching the listeners drops their references to the fragment held through target.
        tvPreviousView.setOnClickListener(null);
        tvPreviousView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
