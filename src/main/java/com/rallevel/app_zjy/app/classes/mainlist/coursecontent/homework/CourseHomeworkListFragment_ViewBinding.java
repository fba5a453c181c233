/*
 * Looks up the fragment's four annotated views by id in the source view and assigns them to its
 * fields; Utils.findRequiredView fails at once if an id is missing. unbind clears those fields and
 * its own target, so after it the fragment's views read as null, which setCurrentPage checks. A
 * second unbind throws IllegalStateException.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class CourseHomeworkListFragment_ViewBinding implements Unbinder {
  private CourseHomeworkListFragment target;

  @UiThread
  public CourseHomeworkListFragment_ViewBinding(CourseHomeworkListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.topview = Utils.findRequiredView(source, R.id.top, "field 'topview'");
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseHomeworkListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.topview = null;
    target.filterEdit = null;
  }
}
