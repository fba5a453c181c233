/*
 * Connects the fragment's view fields to views found in an inflated layout, and later clears them.
 * The constructor fills all nine fields at once. unbind sets each field back to null, so the
 * fragment holds no views once its layout is gone. The two calls pair up: one unbind per binding.
 */
package com.rallevel.usercenter.utility.tea.duplicate.child.check;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class CheckDuplicationFragment_ViewBinding implements Unbinder {
  private CheckDuplicationFragment target;

  @UiThread
  public CheckDuplicationFragment_ViewBinding(CheckDuplicationFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the named type. The quoted field name is
    // used in the error when it does not.
    target.approvalTitle = Utils.findRequiredViewAsType(source, R.id.approval_title, "field 'approvalTitle'", TextView.class);
    target.approvalCourse = Utils.findRequiredViewAsType(source, R.id.approval_course, "field 'approvalCourse'", TextView.class);
    target.approvalTime = Utils.findRequiredViewAsType(source, R.id.approval_time, "field 'approvalTime'", TextView.class);
    target.approvalReason = Utils.findRequiredViewAsType(source, R.id.approval_reason, "field 'approvalReason'", TextView.class);
    target.approvalChange = Utils.findRequiredViewAsType(source, R.id.approval_change, "field 'approvalChange'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.approvalStatus = Utils.findRequiredViewAsType(source, R.id.approval_status, "field 'approvalStatus'", TextView.class);
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.et_reject, "field 'tvReject'", TextView.class);
    target.llRejectReason = Utils.findRequiredViewAsType(source, R.id.ll_reject_reason, "field 'llRejectReason'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckDuplicationFragment target = this.target;
    // A second unbind fails here rather than doing nothing, because the first one already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.approvalTitle = null;
    target.approvalCourse = null;
    target.approvalTime = null;
    target.approvalReason = null;
    target.approvalChange = null;
    target.tvChange = null;
    target.approvalStatus = null;
    target.tvReject = null;
    target.llRejectReason = null;
  }
}
