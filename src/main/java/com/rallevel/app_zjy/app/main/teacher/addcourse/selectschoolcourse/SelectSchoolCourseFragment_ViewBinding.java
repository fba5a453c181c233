/*
 * Wires the fragment's three bound views. The constructor looks up the filter box, side bar and
 * list in the given root view and fails with an error naming the field if one is missing or has
 * the wrong type. unbind clears those fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse.selectschoolcourse;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.other.WaveSideBar;
import com.rallevel.app_zjy.R;

public class SelectSchoolCourseFragment_ViewBinding implements Unbinder {
  private SelectSchoolCourseFragment target;

  @UiThread
  public SelectSchoolCourseFragment_ViewBinding(SelectSchoolCourseFragment target, View source) {
    this.target = target;

    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", EditText.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSchoolCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterEdit = null;
    target.mSideBar = null;
    target.mRecyclerView = null;
  }
}
