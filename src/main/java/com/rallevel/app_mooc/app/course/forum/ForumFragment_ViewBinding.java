/*
 * Binds ForumFragment's list, refresh layout and post button from the root view, and sends clicks
 * on ll_posted to onViewClicked through a DebouncingOnClickListener. unbind undoes this by setting
 * the three fields to null and removing the click listener, and a second unbind throws
 * IllegalStateException.
 */
package com.rallevel.app_mooc.app.course.forum;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_mooc.R;

/**
 * 论坛
 */
public class ForumFragment_ViewBinding implements Unbinder {

    private ForumFragment target;

    private View view2131427753;

    @UiThread
    public ForumFragment_ViewBinding(final ForumFragment target, View source) {
        this.target = target;

        View view;
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        // One lookup serves both the mLlPosted field and the click handler; the view is kept in
        // view2131427753 so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.ll_posted, "field 'mLlPosted' and method 'onViewClicked'");
        target.mLlPosted = Utils.castView(view, R.id.ll_posted, "field 'mLlPosted'", LinearLayout.class);
        view2131427753 = view;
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
        ForumFragment target = this.target;
        // target is set to null just below, so any later unbind call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvList = null;
        target.mRefresh = null;
        target.mLlPosted = null;

        view2131427753.setOnClickListener(null);
        view2131427753 = null;
    }
}
