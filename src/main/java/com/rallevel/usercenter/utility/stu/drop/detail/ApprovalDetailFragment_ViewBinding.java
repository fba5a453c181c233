/*
 * Connects ApprovalDetailFragment's view fields to the views of its inflated layout and
 * disconnects them again. The constructor looks up each of the eight ids in source, including the
 * list and both circular avatar widgets, and stores the typed view on the target. unbind first
 * clears the stored target and then nulls the same eight fields, so each binding can be cleared
 * only once.
 */
package com.rallevel.usercenter.utility.stu.drop.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;
import com.seltavex.compentservice.widget.CircleProgressBar;

public class ApprovalDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which marks this binding as cleared.
   */
  private ApprovalDetailFragment target;

  @UiThread
  public ApprovalDetailFragment_ViewBinding(ApprovalDetailFragment target, View source) {
    this.target = target;

    // Each lookup fails when source has no view with the id or the view is not of the given class,
    // and the quoted field name is used in that error.
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleProgressBar.class);
    target.approvalTime = Utils.findRequiredViewAsType(source, R.id.approval_time, "field 'approvalTime'", TextView.class);
    target.imageTeacherHead = Utils.findRequiredViewAsType(source, R.id.image_teacher_head, "field 'imageTeacherHead'", CircleProgressBar.class);
    target.approvalStatus = Utils.findRequiredViewAsType(source, R.id.approval_status, "field 'approvalStatus'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.firstTeacherName = Utils.findRequiredViewAsType(source, R.id.first_teacher_name, "field 'firstTeacherName'", TextView.class);
    target.sendTeacherNumber = Utils.findRequiredViewAsType(source, R.id.send_teacher_number, "field 'sendTeacherNumber'", TextView.class);
    target.approvalMsgStatus = Utils.findRequiredViewAsType(source, R.id.approval_msg_status, "field 'approvalMsgStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalDetailFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHead = null;
    target.approvalTime = null;
    target.imageTeacherHead = null;
    target.approvalStatus = null;
    target.rvList = null;
    target.firstTeacherName = null;
    target.sendTeacherNumber = null;
    target.approvalMsgStatus = null;
  }
}
