/*
 * Binds the fragment's list, submit button and refresh layout by their view ids and routes
 * debounced submit clicks to onViewClicked. unbind clears those fields and the click listener.
 */
package com.rallevel.webcenter.app.zjy.student.exam.answersheet;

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

    private View view7f0b008d;

    @UiThread
    public AnswerSheetFragment_ViewBinding(final AnswerSheetFragment target, View source) {
        this.target = target;

        View view;
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        // The button's view is kept in view7f0b008d so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        view7f0b008d = view;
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
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mBtnSubmit = null;
        target.mRefresh = null;

        view7f0b008d.setOnClickListener(null);
        view7f0b008d = null;

    }
}
