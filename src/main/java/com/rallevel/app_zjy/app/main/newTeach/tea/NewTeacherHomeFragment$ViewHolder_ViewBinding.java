/*
 * Connects the home header's views to a NewTeacherHomeFragment.ViewHolder, and later disconnects
 * them. The constructor fills nine fields from the header layout: the course and face-teaching
 * titles, the add and "all" buttons for each, the horizontal course strip and the empty-course
 * tips. unbind clears the same nine fields. The holder is usable only between these two calls.
 * Every id must exist in the inflated header, or the constructor throws.
 */
package com.rallevel.app_zjy.app.main.newTeach.tea;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class NewTeacherHomeFragment$ViewHolder_ViewBinding implements Unbinder {
  private NewTeacherHomeFragment.ViewHolder target;

  @UiThread
  public NewTeacherHomeFragment$ViewHolder_ViewBinding(NewTeacherHomeFragment.ViewHolder target,
      View source) {
    this.target = target;

    // These lookups search only inside source, which is the header view. Ids such as course_all
    // are found in the header, not in the fragment's main layout.
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'courseTitle'", TextView.class);
    target.addCourse = Utils.findRequiredViewAsType(source, R.id.add_course, "field 'addCourse'", TextView.class);
    target.courseAll = Utils.findRequiredViewAsType(source, R.id.course_all, "field 'courseAll'", TextView.class);
    target.courseList = Utils.findRequiredViewAsType(source, R.id.course_list, "field 'courseList'", HorizontalScrollView.class);
    target.emptyCourseText = Utils.findRequiredViewAsType(source, R.id.empty_course_text, "field 'emptyCourseText'", TextView.class);
    target.emptyCourseTips = Utils.findRequiredViewAsType(source, R.id.empty_course_tips, "field 'emptyCourseTips'", LinearLayout.class);
    target.faceteachTitle = Utils.findRequiredViewAsType(source, R.id.faceteach_title, "field 'faceteachTitle'", TextView.class);
    target.addFaceTeach = Utils.findRequiredViewAsType(source, R.id.add_face_teach, "field 'addFaceTeach'", TextView.class);
    target.faceteachAll = Utils.findRequiredViewAsType(source, R.id.faceteach_all, "field 'faceteachAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTeacherHomeFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first makes a repeated unbind hit the check above and throw.
    this.target = null;

    target.courseTitle = null;
    target.addCourse = null;
    target.courseAll = null;
    target.courseList = null;
    target.emptyCourseText = null;
    target.emptyCourseTips = null;
    target.faceteachTitle = null;
    target.addFaceTeach = null;
    target.faceteachAll = null;
  }
}
