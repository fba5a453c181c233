/*
 * Connects JoinOpenClassFragment to its inflated layout. The constructor looks up three required
 * views into the fragment's fields and attaches click listeners to the submit button and the
 * join-class row, both of which forward to onViewClicked. unbind reverses this by clearing the
 * fields and listeners, and it may run only once.
 */
package com.rallevel.screencenter.app.joinclass;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.screencenter.R;

public class JoinOpenClassFragment_ViewBinding implements Unbinder {
    /**
     * This stays non-null while the views are bound; unbind sets it to null, which marks the
     * bindings as cleared.
     */
    private JoinOpenClassFragment target;

    /**
     * Both views are kept so that unbind can detach their listeners.
     */
    private View tvSubmitView;
    private View llJoinClassView;

    @UiThread
    public JoinOpenClassFragment_ViewBinding(final JoinOpenClassFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the view is missing or
        // has another type, so the layout ids and field types must match.
        target.mEtClassCode = Utils.findRequiredViewAsType(source, R.id.et_class_code, "field 'mEtClassCode'", EditText.class);
        target.tvIncludeHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_includeHeaderTitle, "field 'tvIncludeHeaderTitle'", TextView.class);
        target.mliIncludeHeaderLeft = Utils.findRequiredViewAsType(source, R.id.li_includeHeaderLeft, "field 'mliIncludeHeaderLeft'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        tvSubmitView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked,
        // on top of the fragment's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_join_class, "method 'onViewClicked'");
        llJoinClassView = view;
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
        JoinOpenClassFragment target = this.target;
        // A second call throws, since the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtClassCode = null;
        target.tvIncludeHeaderTitle = null;
        target.mliIncludeHeaderLeft = null;

        // Removing the listeners stops the views from holding references back to the fragment.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        llJoinClassView.setOnClickListener(null);
        llJoinClassView = null;
    }
}
