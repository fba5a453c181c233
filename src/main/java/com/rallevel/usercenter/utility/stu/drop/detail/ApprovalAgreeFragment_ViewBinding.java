/*
 * Connects ApprovalAgreeFragment's view fields to the views of its inflated layout and disconnects
 * them again. The constructor looks up each of the seven ids in source and stores the typed view
 * on the target. unbind first clears the stored target and then nulls the same seven fields, so
 * each binding can be cleared only once.
 */
package com.rallevel.usercenter.utility.stu.drop.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class ApprovalAgreeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which marks this binding as cleared.
   */
  private ApprovalAgreeFragment target;

  @UiThread
  public ApprovalAgreeFragment_ViewBinding(ApprovalAgreeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when source has no view with the id or the view is not of the
    // given class; the quoted field name is used in that error.
    target.approvalTitle = Utils.findRequiredViewAsType(source, R.id.approval_title, "field 'approvalTitle'", TextView.class);
    target.approvalCourse = Utils.findRequiredViewAsType(source, R.id.approval_course, "field 'approvalCourse'", TextView.class);
    target.approvalTime = Utils.findRequiredViewAsType(source, R.id.approval_time, "field 'approvalTime'", TextView.class);
    target.approvalReason = Utils.findRequiredViewAsType(source, R.id.approval_reason, "field 'approvalReason'", TextView.class);
    target.approvalStatus = Utils.findRequiredViewAsType(source, R.id.approval_status, "field 'approvalStatus'", ImageView.class);
    target.tvRemake = Utils.findRequiredViewAsType(source, R.id.tv_remake, "field 'tvRemake'", TextView.class);
    target.approvalRemake = Utils.findRequiredViewAsType(source, R.id.approval_remake, "field 'approvalRemake'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalAgreeFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.approvalTitle = null;
    target.approvalCourse = null;
    target.approvalTime = null;
    target.approvalReason = null;
    target.approvalStatus = null;
    target.tvRemake = null;
    target.approvalRemake = null;
  }
}
