/*
 * Wires the discussion fragment's annotated fields to views in the inflated layout and routes taps
 * on the add-reply button to onViewClicked. The constructor fills every field and fails if a
 * required id is missing. It also keeps the button so unbind can detach its listener. unbind
 * clears the fields and that listener, so the fragment holds no views afterwards; a second call
 * throws.
 */
package com.rallevel.faceteach.app.student.discuss.discussreply;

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

/**
 * Binds the student discussion screen's views and its add-reply click. unbind may run only once.
 */
public class DiscussReplyFragment_ViewBinding implements Unbinder {
    private DiscussReplyFragment target;

    /**
     * The same view as mTvDiscussEditBtn, kept here because unbind nulls that field before it
     * removes the listener.
     */
    private View tvDiscussEditBtnView;

    @UiThread
    public DiscussReplyFragment_ViewBinding(final DiscussReplyFragment target, View source) {
        this.target = target;

        View view;
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        // The description string names both the field and the method that depend on this id, for
        // the exception raised if it is absent.
        view = Utils.findRequiredView(source, R.id.tv_discuss_edit_btn, "field 'mTvDiscussEditBtn' and method 'onViewClicked'");
        target.mTvDiscussEditBtn = Utils.castView(view, R.id.tv_discuss_edit_btn, "field 'mTvDiscussEditBtn'", TextView.class);
        tvDiscussEditBtnView = view;
        // The debouncing listener ignores further clicks until it re-enables itself, so one burst
        // of taps opens the add-reply screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlDiscussEdit = Utils.findRequiredViewAsType(source, R.id.rl_discuss_edit, "field 'mRlDiscussEdit'", RelativeLayout.class);
        target.mRlDiscuss = Utils.findRequiredViewAsType(source, R.id.rl_discuss, "field 'mRlDiscuss'", ConstraintLayout.class);
        target.mLlControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'mLlControl'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DiscussReplyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the null check above makes a repeated unbind
        // fail at once.
        this.target = null;

        target.mRvList = null;
        target.mRefresh = null;
        target.mTvDiscussEditBtn = null;
        target.mRlDiscussEdit = null;
        target.mRlDiscuss = null;
        target.mLlControl = null;

        tvDiscussEditBtnView.setOnClickListener(null);
        tvDiscussEditBtnView = null;
    }
}
