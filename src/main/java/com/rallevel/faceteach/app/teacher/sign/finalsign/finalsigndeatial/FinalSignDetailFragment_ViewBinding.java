/*
 * Connects FinalSignDetailFragment's three view fields to views in an inflated layout and
 * disconnects them again. The constructor looks up each id in source and fails if a required view
 * is missing or has the wrong type. unbind sets the fields back to null.
 */
package com.rallevel.faceteach.app.teacher.sign.finalsign.finalsigndeatial;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class FinalSignDetailFragment_ViewBinding implements Unbinder {
  private FinalSignDetailFragment target;

  @UiThread
  public FinalSignDetailFragment_ViewBinding(FinalSignDetailFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FinalSignDetailFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
    target.bottom = null;
  }
}
