/*
 * Links RobAskFragment's fields to the views of its inflated layout and routes taps on the
 * end-session button to onClickViewed. The constructor must run against the inflated root, and
 * unbind clears everything it set. A second unbind throws.
 */
package com.rallevel.faceteach.app.teacher.ask.robask;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class RobAskFragment_ViewBinding implements Unbinder {
    private RobAskFragment target;

    /**
     * Holds the button that got a click listener so unbind can detach it.
     */
    private View view2131427469;

    @UiThread
    public RobAskFragment_ViewBinding(final RobAskFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has another type, and the quoted
        // field name goes into that message.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_over_answering, "method 'onClickViewed'");
        view2131427469 = view;
        // The debouncing listener drops repeated taps that come in quick succession, so one press
        // does not start overAsk twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so the call is rejected.
        RobAskFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing these fields is what makes RobAskFragment.setCurrentPage return early after the
        // view is gone.
        target.mRvList = null;
        target.mRefresh = null;
        target.mRootView = null;
        target.title = null;
        target.content = null;

        // Removing the listener drops the button's reference to the fragment.
        view2131427469.setOnClickListener(null);
        view2131427469 = null;
    }
}
