/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout from the inflated layout and clears
 * them again on unbind, following Butter Knife's Unbinder contract.
 */
package com.rallevel.app_zjy.app.classes.detail.directory.teacher;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class DirectoryZjyFragment_ViewBinding implements Unbinder {
    private DirectoryZjyFragment target;

    @UiThread
    public DirectoryZjyFragment_ViewBinding(DirectoryZjyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DirectoryZjyFragment target = this.target;
        // Clearing target on the first call makes the binding single use, so a second unbind
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mRefresh = null;
    }
}
