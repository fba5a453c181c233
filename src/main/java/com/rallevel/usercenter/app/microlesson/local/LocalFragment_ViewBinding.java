/*
 * Binds LocalFragment's pull-to-refresh layout and list to views under the given root and later
 * lets them go. The lookup throws on a missing id or a wrong view type. unbind is valid once,
 * after construction, and nulls both fields again.
 */
package com.rallevel.usercenter.app.microlesson.local;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class LocalFragment_ViewBinding implements Unbinder {
  private LocalFragment target;

  @UiThread
  public LocalFragment_ViewBinding(LocalFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalFragment target = this.target;
    // A repeated unbind sees the cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rvList = null;
  }
}
