/*
 * Connects ChangePersonFragment's fields to the views in its layout. Each view is found by id in
 * source and cast to the field's type. The four clickable views get debouncing listeners that
 * forward to onViewClicked. unbind reverses this by nulling the fields and detaching the
 * listeners.
 */
package com.rallevel.usercenter.utility.stu.person.change;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class ChangePersonFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, so a second unbind call throws.
   */
  private ChangePersonFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener without looking it up
   * again.
   */
  private View view2131427399;

  private View view2131427400;

  private View view2131428273;

  private View view2131427499;

  @UiThread
  public ChangePersonFragment_ViewBinding(final ChangePersonFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type. The description string names the field in that error.
    target.tvDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_displayName, "field 'tvDisplayName'", EditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", EditText.class);
    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'", EditText.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", EditText.class);
    target.approvalList = Utils.findRequiredViewAsType(source, R.id.approval_list, "field 'approvalList'", RecyclerView.class);
    // Views that are both a field and a click target are found once, then cast, stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.add_approval, "field 'addApproval' and method 'onViewClicked'");
    target.addApproval = Utils.castView(view, R.id.add_approval, "field 'addApproval'", LinearLayout.class);
    view2131427399 = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap cannot open two screens or
    // send two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.duplicateList = Utils.findRequiredViewAsType(source, R.id.duplicate_list, "field 'duplicateList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_teacher, "field 'addTeacher' and method 'onViewClicked'");
    target.addTeacher = Utils.castView(view, R.id.add_teacher, "field 'addTeacher'", LinearLayout.class);
    view2131427400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131428273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseChoose = Utils.findRequiredViewAsType(source, R.id.course_choose, "field 'courseChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_course, "field 'chooseCourse' and method 'onViewClicked'");
    target.chooseCourse = Utils.castView(view, R.id.choose_course, "field 'chooseCourse'", RelativeLayout.class);
    view2131427499 = view;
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
    ChangePersonFragment target = this.target;
    // Stops a repeated unbind from running on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once the view is destroyed.
    target.tvDisplayName = null;
    target.tvUserName = null;
    target.tvUserNumber = null;
    target.reason = null;
    target.approvalList = null;
    target.addApproval = null;
    target.duplicateList = null;
    target.addTeacher = null;
    target.tvConfirm = null;
    target.courseChoose = null;
    target.chooseCourse = null;

    // Detaching the listeners removes the views' references to the fragment through the anonymous
    // listener classes.
    view2131427399.setOnClickListener(null);
    view2131427399 = null;
    view2131427400.setOnClickListener(null);
    view2131427400 = null;
    view2131428273.setOnClickListener(null);
    view2131428273 = null;
    view2131427499.setOnClickListener(null);
    view2131427499 = null;
  }
}
