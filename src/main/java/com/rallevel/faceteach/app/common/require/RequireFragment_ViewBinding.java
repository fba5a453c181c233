/*
 * Binds RequireFragment's list, refresh layout and reply button from its root view, and clears
 * them again. The constructor looks each view up by id. unbind() nulls the same three fields once,
 * then throws on any repeat call.
 */
package com.rallevel.faceteach.app.common.require;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class RequireFragment_ViewBinding implements Unbinder {
  private RequireFragment target;

  @UiThread
  public RequireFragment_ViewBinding(RequireFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks this id or the view has another
    // type.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequireFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target here is what makes a second unbind() throw.
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
    target.mTvEdit = null;
  }
}
