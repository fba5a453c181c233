/*
 * Connects the fragment's three @BindView fields to the views of its layout, and clears them again
 * on unbind. The fragment's null checks on mRefresh depend on the clearing done here.
 */
package com.rallevel.app_icve.app.maindetail.searchcourse;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class IcveSearchCourseFragment_ViewBinding implements Unbinder {
  private IcveSearchCourseFragment target;

  /**
   * Each lookup fails with an error naming the field if the id is missing from the source view or
   * the view is of a different type.
   */
  @UiThread
  public IcveSearchCourseFragment_ViewBinding(IcveSearchCourseFragment target, View source) {
    this.target = target;

    target.mFilterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mFilterEdit'", EditText.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IcveSearchCourseFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterEdit = null;
    target.mRvList = null;
    target.mRefresh = null;
  }
}
