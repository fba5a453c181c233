/*
 * Binds the list and refresh views of RequireStuFragment to their layout ids. The constructor
 * assigns both fields and fails if a view with the required type is missing. unbind sets both
 * fields back to null so they no longer point at the destroyed views.
 */
package com.rallevel.faceteach.app.common.require.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class RequireStuFragment_ViewBinding implements Unbinder {
  private RequireStuFragment target;

  @UiThread
  public RequireStuFragment_ViewBinding(RequireStuFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequireStuFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
  }
}
