/*
 * Connects GroupMemberFragment's three view fields to views found under the given root. It routes
 * taps on tv_join to onViewClicked through a debouncing listener. unbind reverses this by clearing
 * the fields and removing the listener, and it accepts only one call per binding.
 */
package com.rallevel.faceteach.app.student.newstudent.grouppk.groupmember;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class GroupMemberFragment_ViewBinding implements Unbinder {
    private GroupMemberFragment target;

    private View tvJoinView;

    @UiThread
    public GroupMemberFragment_ViewBinding(final GroupMemberFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        View view;
        // The view is looked up once, so the same instance backs the tvJoin field and the click
        // listener. It is kept in tvJoinView so that unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onViewClicked'");
        target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
        tvJoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        final GroupMemberFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.refresh = null;
        target.tvJoin = null;

        tvJoinView.setOnClickListener(null);
        tvJoinView = null;
    }
}
