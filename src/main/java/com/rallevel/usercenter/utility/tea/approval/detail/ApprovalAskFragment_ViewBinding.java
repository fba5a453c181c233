/*
 * Connects ApprovalAskFragment's annotated fields and click handler to views in the inflated
 * layout, and undoes that in unbind. The constructor looks up each id in source, failing on a
 * missing or wrongly typed view, and assigns the view to the fragment. For reject and agree it
 * also installs a DebouncingOnClickListener that forwards to onViewClicked. unbind clears every
 * field and both listeners.
 */
package com.rallevel.usercenter.utility.tea.approval.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class ApprovalAskFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private ApprovalAskFragment target;

  /**
   * Kept so unbind can remove the click listeners after the fragment's own fields are nulled.
   */
  private View rejectView;
  private View agreeView;

  @UiThread
  public ApprovalAskFragment_ViewBinding(final ApprovalAskFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.reject, "field 'reject' and method 'onViewClicked'");
    target.reject = Utils.castView(view, R.id.reject, "field 'reject'", TextView.class);
    rejectView = view;
    // The debouncing listener ignores a click that follows too soon after one already handled, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.approvalTitle = Utils.findRequiredViewAsType(source, R.id.approval_title, "field 'approvalTitle'", TextView.class);
    target.approvalCourse = Utils.findRequiredViewAsType(source, R.id.approval_course, "field 'approvalCourse'", TextView.class);
    target.approvalTime = Utils.findRequiredViewAsType(source, R.id.approval_time, "field 'approvalTime'", TextView.class);
    target.approvalReason = Utils.findRequiredViewAsType(source, R.id.approval_reason, "field 'approvalReason'", TextView.class);
    target.approvalChange = Utils.findRequiredViewAsType(source, R.id.approval_change, "field 'approvalChange'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.approvalStatus = Utils.findRequiredViewAsType(source, R.id.approval_status, "field 'approvalStatus'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.etReject = Utils.findRequiredViewAsType(source, R.id.et_reject, "field 'etReject'", EditText.class);
    target.llRejectReason = Utils.findRequiredViewAsType(source, R.id.ll_reject_reason, "field 'llRejectReason'", LinearLayout.class);
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tvReject'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalAskFragment target = this.target;
    // A second call to unbind throws IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reject = null;
    target.agree = null;
    target.approvalTitle = null;
    target.approvalCourse = null;
    target.approvalTime = null;
    target.approvalReason = null;
    target.approvalChange = null;
    target.tvChange = null;
    target.approvalStatus = null;
    target.llBottom = null;
    target.etReject = null;
    target.llRejectReason = null;
    target.tvReject = null;
    target.llReason = null;

    // Removes the listeners so the views no longer call into the fragment after unbinding.
    rejectView.setOnClickListener(null);
    rejectView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
