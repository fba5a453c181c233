/*
 * Binds the exam list fragment's four view fields from the inflated layout and clears them on
 * unbind. Each lookup is by resource id and throws an error naming the field if the view is
 * missing, or, for typed lookups, if it has another type. unbind may run only once; a second call
 * throws because target is already null.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class CourseExamListFragment_ViewBinding implements Unbinder {
  private CourseExamListFragment target;

  @UiThread
  public CourseExamListFragment_ViewBinding(CourseExamListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.topview = Utils.findRequiredView(source, R.id.top, "field 'topview'");
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the fields leaves the fragment holding no views; setCurrentPage's null check on
    // refresh depends on this.
    CourseExamListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.topview = null;
    target.filterEdit = null;
  }
}
