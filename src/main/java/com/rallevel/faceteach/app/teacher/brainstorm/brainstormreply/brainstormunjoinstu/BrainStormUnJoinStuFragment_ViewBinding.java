/*
 * Connects BrainStormUnJoinStuFragment's list and refresh fields to the views in a given layout
 * root, and clears them again in unbind. Each lookup fails with an exception naming the field if
 * the id is missing or has the wrong type. A second unbind throws because target is already null.
 */
package com.rallevel.faceteach.app.teacher.brainstorm.brainstormreply.brainstormunjoinstu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class BrainStormUnJoinStuFragment_ViewBinding implements Unbinder {
  private BrainStormUnJoinStuFragment target;

  @UiThread
  public BrainStormUnJoinStuFragment_ViewBinding(BrainStormUnJoinStuFragment target,
      View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrainStormUnJoinStuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
  }
}
