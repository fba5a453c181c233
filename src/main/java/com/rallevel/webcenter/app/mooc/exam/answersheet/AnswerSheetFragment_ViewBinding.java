/*
 * Binds the fragment's list, submit button and refresh layout from a root view, and wires the
 * submit button to onViewClicked through a debouncing click listener. unbind clears those fields
 * and the listener; calling it a second time throws IllegalStateException.
 */
package com.rallevel.webcenter.app.mooc.exam.answersheet;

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

    /**
     * Keeps its own reference to the submit button so unbind can detach the click listener after
     * the fragment's field is nulled.
     */
    private View view7f0800d9;

    @UiThread
    public AnswerSheetFragment_ViewBinding(final AnswerSheetFragment target, View source) {
        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        View view;
        // One lookup serves both the field and the click method, so a missing btn_submit fails
        // with a message that names both.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        view7f0800d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerSheetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a repeat unbind hits the exception above.
        this.target = null;

        target.mRvList = null;
        target.mBtnSubmit = null;
        target.mRefresh = null;

        view7f0800d9.setOnClickListener(null);
        view7f0800d9 = null;
    }
}
