/*
 * Binds AllFaceTeachListFragment's list and refresh layout from the inflated root; no clicks are
 * bound here. unbind nulls both fields and throws if it is called twice.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.teacher;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class AllFaceTeachListFragment_ViewBinding implements Unbinder {
  private AllFaceTeachListFragment target;

  @UiThread
  public AllFaceTeachListFragment_ViewBinding(AllFaceTeachListFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here with an IllegalStateException that names the
    // field.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFaceTeachListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
  }
}
