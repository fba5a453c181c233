/*
 * Connects the fragment's three view fields to views in its inflated layout and later clears them.
 * The constructor looks up each view by id in source and casts it to the field's type. unbind
 * detaches from the fragment and nulls those fields, which is what lets the fragment's null check
 * on its refresh view take effect.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse.selectmajor;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class SelectMajorFragment_ViewBinding implements Unbinder {
    private SelectMajorFragment target;

    @UiThread
    public SelectMajorFragment_ViewBinding(SelectMajorFragment target, View source) {
        this.target = target;

        // A required lookup fails at once if the layout lacks the id, naming the field in the
        // error.
        target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", EditText.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectMajorFragment target = this.target;
        // A second unbind finds target already null and fails here instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterEdit = null;
        target.mRefresh = null;
        target.mRvList = null;
    }
}
