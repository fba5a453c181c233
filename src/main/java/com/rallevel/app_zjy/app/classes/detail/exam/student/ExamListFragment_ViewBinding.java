/*
 * Binds the fragment's view fields to views found by id in the inflated layout and routes clicks
 * on the type and status areas to onViewClicked. unbind clears those fields and detaches the
 * listeners, and a second unbind throws.
 */
package com.rallevel.app_zjy.app.classes.detail.exam.student;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class ExamListFragment_ViewBinding implements Unbinder {
    private ExamListFragment target;

    /**
     * Kept so unbind can remove the click listeners from these two views.
     */
    private View hwExTypeViewRef;
    private View hwExStatusViewRef;

    @UiThread
    public ExamListFragment_ViewBinding( ExamListFragment target, View source ) {
        this.target = target;

        // Each required lookup fails at once if the layout lacks the id or the view has another
        // type.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.hw_ex_type, "field 'hwExType' and method 'onViewClicked'");
        target.hwExType = Utils.castView(view, R.id.hw_ex_type, "field 'hwExType'", LinearLayout.class);
        hwExTypeViewRef = view;
        // The debouncing listener drops a click that follows another too closely before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView ) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.hw_ex_status, "field 'hwExStatus' and method 'onViewClicked'");
        target.hwExStatus = Utils.castView(view, R.id.hw_ex_status, "field 'hwExStatus'", LinearLayout.class);
        hwExStatusViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView ) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamListFragment target = this.target;
        // target is cleared before the fields, so a second unbind always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mRefresh = null;
        target.filterEdit = null;
        target.hwExType = null;
        target.hwExStatus = null;
        target.tvType = null;
        target.tvStatus = null;

        // Detaching the listeners stops the views from calling back into the fragment after
        // unbinding.
        hwExTypeViewRef.setOnClickListener(null);
        hwExTypeViewRef = null;
        hwExStatusViewRef.setOnClickListener(null);
        hwExStatusViewRef = null;

    }
}
