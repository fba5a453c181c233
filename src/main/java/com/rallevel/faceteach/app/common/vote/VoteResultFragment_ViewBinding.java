/*
 * Stores the refresh layout and list found in the fragment's view in its fields, and nulls them on
 * unbind so the fragment no longer holds them.
 */
package com.rallevel.faceteach.app.common.vote;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

/**
 * Binds the refresh layout and the list of the vote result screen; its header and footer holders bind themselves.
 */
public class VoteResultFragment_ViewBinding implements Unbinder {
  private VoteResultFragment target;

  @UiThread
  public VoteResultFragment_ViewBinding(VoteResultFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or names a view of another type, so the layout and the fields
    // must match.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteResultFragment target = this.target;
    // A repeated unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRvList = null;
  }
}
