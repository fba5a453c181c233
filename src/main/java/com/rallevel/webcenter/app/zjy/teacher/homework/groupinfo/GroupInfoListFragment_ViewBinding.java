/*
 * Binds GroupInfoListFragment's RecyclerView and SwipeRefreshLayout fields to the views with ids
 * rv_list and refresh inside a root view, and clears them again on unbind.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class GroupInfoListFragment_ViewBinding implements Unbinder {
  private GroupInfoListFragment target;

  @UiThread
  public GroupInfoListFragment_ViewBinding(GroupInfoListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name is used in that exception's message.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInfoListFragment target = this.target;
    // Because target is cleared below, a second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, mRefresh is null, so GroupInfoListFragment.setCurrentPage returns early instead
    // of touching the views.
    target.mRvList = null;
    target.mRefresh = null;
  }
}
