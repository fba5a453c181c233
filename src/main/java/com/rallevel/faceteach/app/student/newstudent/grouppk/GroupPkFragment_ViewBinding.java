/*
 * Fills the group PK fragment's refresh layout and list fields from the inflated view, failing if
 * either id is missing, and nulls both in unbind. A second unbind throws, because target is
 * cleared first.
 */
package com.rallevel.faceteach.app.student.newstudent.grouppk;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

/**
 * Binds the group list of the student group PK screen.
 */
public class GroupPkFragment_ViewBinding implements Unbinder {
  private GroupPkFragment target;

  @UiThread
  public GroupPkFragment_ViewBinding(GroupPkFragment target, View source) {
    this.target = target;

    // There is no click wiring here, so unbind has only these two fields to clear.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rvList = null;
  }
}
