/*
 * Connects a DirectoryIcveFragment to its layout: the constructor finds the list and refresh views
 * in the given root by id and assigns them to the fragment's fields, and unbind nulls those fields
 * again so the fragment does not keep views after they are released.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.directory;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class DirectoryIcveFragment_ViewBinding implements Unbinder {
  private DirectoryIcveFragment target;

  @UiThread
  public DirectoryIcveFragment_ViewBinding(DirectoryIcveFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectoryIcveFragment target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
  }
}
