/*
 * Wires the fragment's fields to views in the inflated layout and sends clicks on the school,
 * mode, term, confirm and teacher-team views to one onViewClicked handler, which tells them apart
 * by view id. The clickable views are also kept in fields so that unbind can detach their
 * listeners.
 */
package com.rallevel.app_zjy.app.classes.create;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class CreateClassFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a second unbind finds null and throws.
   */
  private CreateClassFragment target;

  private View viewTvSchool;
  private View viewTvClassMode;
  private View viewTvTermType;
  private View viewTvConfirm;
  private View viewRlCounsellorTeacher;

  @UiThread
  public CreateClassFragment_ViewBinding(final CreateClassFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in its message.
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'mTvSchool' and method 'onViewClicked'");
    target.mTvSchool = Utils.castView(view, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    viewTvSchool = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_mode, "field 'mTvClassMode' and method 'onViewClicked'");
    target.mTvClassMode = Utils.castView(view, R.id.tv_class_mode, "field 'mTvClassMode'", TextView.class);
    viewTvClassMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up and cast into their fields.
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_term_type, "field 'mTvTermType' and method 'onViewClicked'");
    target.mTvTermType = Utils.castView(view, R.id.tv_term_type, "field 'mTvTermType'", TextView.class);
    viewTvTermType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCounsellorTeacher = Utils.findRequiredViewAsType(source, R.id.tv_counsellor_teacher, "field 'mTvCounsellorTeacher'", TextView.class);
    target.teacherSize = Utils.findRequiredViewAsType(source, R.id.teacher_size, "field 'teacherSize'", TextView.class);
    target.mLlSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'mLlSchool'", LinearLayout.class);
    // The confirm and teacher-team views have no field in the fragment; they are kept here only
    // for their listeners.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_counsellor_teacher, "method 'onViewClicked'");
    viewRlCounsellorTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it holds no views after unbind, then removes each
    // listener so the views no longer call back into the fragment.
    target.mTvSchool = null;
    target.mTvClassMode = null;
    target.mTvClassName = null;
    target.mTvTermType = null;
    target.mTvCounsellorTeacher = null;
    target.teacherSize = null;
    target.mLlSchool = null;

    viewTvSchool.setOnClickListener(null);
    viewTvSchool = null;
    viewTvClassMode.setOnClickListener(null);
    viewTvClassMode = null;
    viewTvTermType.setOnClickListener(null);
    viewTvTermType = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewRlCounsellorTeacher.setOnClickListener(null);
    viewRlCounsellorTeacher = null;
  }
}
