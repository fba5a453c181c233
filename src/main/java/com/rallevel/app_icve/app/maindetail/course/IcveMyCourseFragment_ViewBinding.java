/*
 * Binds the list and refresh views of IcveMyCourseFragment by id into its fields, and unbind
 * clears them again. unbind may run only once; a second call finds target null and throws.
 */
package com.rallevel.app_icve.app.maindetail.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class IcveMyCourseFragment_ViewBinding implements Unbinder {
  private IcveMyCourseFragment target;

  @UiThread
  public IcveMyCourseFragment_ViewBinding(IcveMyCourseFragment target, View source) {
    this.target = target;

    // Fails with the quoted field name when the id is missing or the view is of another type.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IcveMyCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
  }
}
