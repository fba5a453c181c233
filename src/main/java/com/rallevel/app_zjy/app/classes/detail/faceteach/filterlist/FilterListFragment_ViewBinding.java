/*
 * Looks up rv_list and refresh in the inflated view, stores them in FilterListFragment's fields,
 * and clears them again in unbind.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.filterlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class FilterListFragment_ViewBinding implements Unbinder {
  private FilterListFragment target;

  @UiThread
  public FilterListFragment_ViewBinding(FilterListFragment target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws when the id is missing or the view has a
    // different type.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterListFragment target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's setCurrentPage returns without loading.
    target.mRvList = null;
    target.mRefresh = null;
  }
}
