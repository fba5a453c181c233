/*
 * Binds the fragment's three @BindView fields to views found by id under the given root view, and
 * clears them again on unbind. A lookup fails when the view is missing or has the wrong type, and
 * the message names the field.
 */
package com.rallevel.app_mooc.app.main.mycratecourse;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_mooc.R;

public class MyCrateCourseFragment_ViewBinding implements Unbinder {
  private MyCrateCourseFragment target;

  @UiThread
  public MyCrateCourseFragment_ViewBinding(MyCrateCourseFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mSpCourseStatus = Utils.findRequiredViewAsType(source, R.id.sp_course_status, "field 'mSpCourseStatus'", MaterialSpinner.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCrateCourseFragment target = this.target;
    // A second unbind throws because target is nulled by the first. Nulling mRefresh is what lets
    // the fragment's setCurrentPage see that it is unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mSpCourseStatus = null;
    target.mRefresh = null;
  }
}
