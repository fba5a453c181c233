/*
 * Links DiscussReplyFragment's fields and click handler to views inside a given root view, and
 * later undoes those links. The constructor looks up each required view, casts it to the field's
 * type and stores it on the fragment. It sends taps on four views to the fragment's onViewClicked.
 * unbind clears the fragment's view fields and detaches those listeners, and it may run only once
 * for each binding.
 */
package com.rallevel.faceteach.app.teacher.discuss.discussreply;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class DiscussReplyFragment_ViewBinding implements Unbinder {
    private DiscussReplyFragment target;

    /**
     * Kept only so that unbind can remove the click listeners it attached; none of these four
     * views is stored on the fragment.
     */
    private View tvDiscussEditBtnView;
    private View pageUpView;
    private View pageDownView;
    private View yunciView;

    @UiThread
    public DiscussReplyFragment_ViewBinding(final DiscussReplyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not found under source or the view has
        // another type. The quoted text names the field in that error.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        // This view is both stored on the fragment and clickable, so it is first looked up
        // untyped, then cast for the field and also kept here for its listener.
        view = Utils.findRequiredView(source, R.id.tv_discuss_edit_btn, "field 'mTvDiscussEditBtn' and method 'onViewClicked'");
        target.mTvDiscussEditBtn = Utils.castView(view, R.id.tv_discuss_edit_btn, "field 'mTvDiscussEditBtn'", TextView.class);
        tvDiscussEditBtnView = view;
        // The debouncing listener drops repeat taps that arrive before the first one has finished.
        // Every clickable view sends its taps to the same onViewClicked, which can tell them apart
        // by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlDiscussEdit = Utils.findRequiredViewAsType(source, R.id.rl_discuss_edit, "field 'mRlDiscussEdit'", RelativeLayout.class);
        target.mLlControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'mLlControl'", LinearLayout.class);
        target.mRlDiscuss = Utils.findRequiredViewAsType(source, R.id.rl_discuss, "field 'mRlDiscuss'", ConstraintLayout.class);
        // page_up, page_down and yunci are only clickable. Their views are kept here for unbind
        // and are not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.page_up, "method 'onViewClicked'");
        pageUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.page_down, "method 'onViewClicked'");
        pageDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yunci, "method 'onViewClicked'");
        yunciView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DiscussReplyFragment target = this.target;
        // A null target means unbind already ran, so a second call fails here rather than touching
        // views that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so even a partly finished unbind cannot be
        // run again.
        this.target = null;

        target.mRvList = null;
        target.mRefresh = null;
        target.mTvDiscussEditBtn = null;
        target.mRlDiscussEdit = null;
        target.mLlControl = null;
        target.mRlDiscuss = null;

        // Removing the listeners drops the lambdas' hold on the fragment, so views that live on do
        // not keep a finished fragment reachable.
        tvDiscussEditBtnView.setOnClickListener(null);
        tvDiscussEditBtnView = null;
        pageUpView.setOnClickListener(null);
        pageUpView = null;
        pageDownView.setOnClickListener(null);
        pageDownView = null;
        yunciView.setOnClickListener(null);
        yunciView = null;
    }
}
