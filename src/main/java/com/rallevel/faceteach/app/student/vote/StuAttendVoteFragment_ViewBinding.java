/*
 * Connects the vote fragment's title, content, image grid, option container and submit button to
 * the inflated layout, throwing if any id is absent. Submit taps reach onViewClicked through a
 * debouncing listener. The submit view is held separately so unbind can detach that listener after
 * nulling the fields. unbind clears target first, so a repeated call throws.
 */
package com.rallevel.faceteach.app.student.vote;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.ninegridnew.zjy.ZjyGridView;
import com.rallevel.faceteach.R;

/**
 * Binds the student vote screen's views and its submit click. unbind may run only once.
 */
public class StuAttendVoteFragment_ViewBinding implements Unbinder {
    private StuAttendVoteFragment target;

    /**
     * The same view as mTvSubmit, kept here because unbind nulls that field before it removes the
     * listener.
     */
    private View tvSubmitView;

    @UiThread
    public StuAttendVoteFragment_ViewBinding(final StuAttendVoteFragment target, View source) {
        this.target = target;

        View view;
        target.mTvVoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_vote_title, "field 'mTvVoteTitle'", TextView.class);
        target.mTvVoteContent = Utils.findRequiredViewAsType(source, R.id.tv_vote_content, "field 'mTvVoteContent'", TextView.class);
        target.mImgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'mImgLayout'", ZjyGridView.class);
        target.mLlVoteOptions = Utils.findRequiredViewAsType(source, R.id.ll_vote_options, "field 'mLlVoteOptions'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        tvSubmitView = view;
        // Submit has two guards against double taps: this debouncing listener and the fast-click
        // check in onViewClicked.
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
        StuAttendVoteFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvVoteTitle = null;
        target.mTvVoteContent = null;
        target.mImgLayout = null;
        target.mLlVoteOptions = null;
        target.mTvSubmit = null;

        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
