/*
 * Connects HwAnswerHistoryFragment's annotated fields to views found in its root and routes taps
 * on the score and status headers to onViewClicked. The constructor fills the fields and keeps the
 * two clickable views so that unbind can detach their listeners. unbind clears the fields and
 * listeners once and rejects a second call.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class HwAnswerHistoryFragment_ViewBinding implements Unbinder {
    private HwAnswerHistoryFragment target;

    private View view2131428332;
    private View view2131428338;

    @UiThread
    public HwAnswerHistoryFragment_ViewBinding(final HwAnswerHistoryFragment target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        // A required lookup fails at once if the layout lacks the id; the description string names
        // the field and method for the error.
        view = Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore' and method 'onViewClicked'");
        target.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", TextView.class);
        view2131428332 = view;
        // DebouncingOnClickListener collapses taps that come too close together, so a fast double
        // tap on a header sorts only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
        target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        view2131428338 = view;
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
        // Copying target and then nulling the field makes a second unbind hit the exception
        // instead of clearing twice.
        HwAnswerHistoryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvList = null;
        target.refresh = null;
        target.tvScore = null;
        target.tvStatus = null;

        // Removing the listeners releases the anonymous classes that hold target, so the fragment
        // can be freed after unbind.
        view2131428332.setOnClickListener(null);
        view2131428332 = null;
        view2131428338.setOnClickListener(null);
        view2131428338 = null;
    }
}
