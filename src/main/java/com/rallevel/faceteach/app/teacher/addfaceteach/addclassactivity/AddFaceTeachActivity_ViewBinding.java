/*
 * Connects AddFaceTeachActivity to its layout. Required views are looked up by id in the source
 * view and stored in the activity's fields, and the four clickable ones get debouncing listeners
 * that call the matching activity handlers. Those four views are also kept here so unbind can
 * detach their listeners. unbind then nulls every bound field and this binding's target, so a
 * second call throws.
 */
package com.rallevel.faceteach.app.teacher.addfaceteach.addclassactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class AddFaceTeachActivity_ViewBinding implements Unbinder {
  private AddFaceTeachActivity target;

  /**
   * Held only so unbind can clear the listener on the course name view; the next three fields do
   * the same for the class, date and release views.
   */
  private View view2131428469;

  private View view2131428464;

  private View view2131427916;

  private View view2131427939;

  @UiThread
  public AddFaceTeachActivity_ViewBinding(AddFaceTeachActivity target) {
    // Binding to an activity uses its window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFaceTeachActivity_ViewBinding(final AddFaceTeachActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes the required lookups throw, with the field
    // and method names in the message.
    view = Utils.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName' and method 'onViewClicked'");
    target.tvCourseName = Utils.castView(view, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    view2131428469 = view;
    // The debouncing listener drops taps that follow in quick succession, so a quick double tap on
    // a view runs its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onViewClickedClass'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    view2131428464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickedClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_face_start_date, "field 'llFaceStartDate' and method 'onViewClickedDate'");
    target.llFaceStartDate = Utils.castView(view, R.id.ll_face_start_date, "field 'llFaceStartDate'", LinearLayout.class);
    view2131427916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickedDate();
      }
    });
    target.etFaceTitle = Utils.findRequiredViewAsType(source, R.id.et_face_title, "field 'etFaceTitle'", EditText.class);
    target.etFaceAddress = Utils.findRequiredViewAsType(source, R.id.et_face_address, "field 'etFaceAddress'", EditText.class);
    target.etFaceClassSection = Utils.findRequiredViewAsType(source, R.id.et_face_class_section, "field 'etFaceClassSection'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_release, "field 'llRelease' and method 'onViewClickedRelease'");
    target.llRelease = Utils.castView(view, R.id.ll_release, "field 'llRelease'", LinearLayout.class);
    view2131427939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickedRelease();
      }
    });
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFaceTeachActivity target = this.target;
    // The target is nulled just below, so this check turns a second unbind into a clear error
    // instead of a null dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseName = null;
    target.tvClass = null;
    target.llFaceStartDate = null;
    target.etFaceTitle = null;
    target.etFaceAddress = null;
    target.etFaceClassSection = null;
    target.llRelease = null;
    target.tvStartDate = null;

    view2131428469.setOnClickListener(null);
    view2131428469 = null;
    view2131428464.setOnClickListener(null);
    view2131428464 = null;
    view2131427916.setOnClickListener(null);
    view2131427916 = null;
    view2131427939.setOnClickListener(null);
    view2131427939 = null;
  }
}
