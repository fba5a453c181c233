/*
 * Connects a DropRecordFragment to its inflated layout. The constructor finds the list and the
 * pull-to-refresh views under the given root and stores them in the fragment, and unbind later
 * drops those references.
 */
package com.rallevel.usercenter.utility.stu.drop.record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class DropRecordFragment_ViewBinding implements Unbinder {
  private DropRecordFragment target;

  @UiThread
  public DropRecordFragment_ViewBinding(DropRecordFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DropRecordFragment target = this.target;
    // The reference is cleared before the fields, so a second unbind on this binding throws here
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
  }
}
