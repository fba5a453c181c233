/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes four click
 * targets to onViewClicked. The constructor looks up each required view by id and casts it to the
 * field's type. For each clickable view it keeps the view, so that unbind can remove the listener
 * later. unbind clears every field and listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.rallevel.usercenter.utility.stu.drop.ask;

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

public class AskDropFragment_ViewBinding implements Unbinder {
  private AskDropFragment target;

  /**
   * Held only so unbind can detach the listeners set on these views.
   */
  private View chooseCourseView;
  private View addApprovalView;
  private View addTeacherView;
  private View tvConfirmView;

  @UiThread
  public AskDropFragment_ViewBinding(final AskDropFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is missing from the layout,
    // so a renamed id fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.choose_course, "field 'chooseCourse' and method 'onViewClicked'");
    target. chooseCourse = Utils.castView(view, R.id.choose_course, "field 'chooseCourse'", RelativeLayout.class);
    chooseCourseView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the post
    // scheduled by the first click, so a fast double tap does not open two pickers or submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target. etReason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_approval, "field 'addApproval' and method 'onViewClicked'");
    target. addApproval = Utils.castView(view, R.id.add_approval, "field 'addApproval'", LinearLayout.class);
    addApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target. duplicateList = Utils.findRequiredViewAsType(source, R.id.duplicate_list, "field 'duplicateList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_teacher, "field 'addTeacher' and method 'onViewClicked'");
    target. addTeacher = Utils.castView(view, R.id.add_teacher, "field 'addTeacher'", LinearLayout.class);
    addTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target. tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target. approvalList = Utils.findRequiredViewAsType(source, R.id.approval_list, "field 'approvalList'", RecyclerView.class);
    target. courseChoose = Utils.findRequiredViewAsType(source, R.id.course_choose, "field 'courseChoose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskDropFragment target = this.target;
    // The target reference marks whether bindings are live; once it is null, a repeated unbind is
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views after its view hierarchy is gone.
    target. chooseCourse = null;
    target. etReason = null;
    target. addApproval = null;
    target. duplicateList = null;
    target. addTeacher = null;
    target. tvConfirm = null;
    target. approvalList = null;
    target. courseChoose = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    chooseCourseView.setOnClickListener(null);
    chooseCourseView = null;
    addApprovalView.setOnClickListener(null);
    addApprovalView = null;
    addTeacherView.setOnClickListener(null);
    addTeacherView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
