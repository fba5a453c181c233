/*
 * Binds the fragment's list, submit button and refresh layout from the inflated view and routes
 * submit taps to onViewClicked through a debouncing click listener. unbind reverses this: it nulls
 * the three fields and removes the listener, and it may run only once.
 */
package com.rallevel.webcenter.app.zjy.student.homework.answersheet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class AnswerSheetFragment_ViewBinding implements Unbinder {
    private AnswerSheetFragment target;

    private View btnSubmitView;

    @UiThread
    public AnswerSheetFragment_ViewBinding(final AnswerSheetFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field name if the id is missing from the layout or
        // belongs to a view of a different type.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        // Kept so unbind can detach the listener, since target.mBtnSubmit is nulled before that
        // step.
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerSheetFragment target = this.target;
        // target is set to null below, so a second unbind fails here instead of touching cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mBtnSubmit = null;
        target.mRefresh = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
