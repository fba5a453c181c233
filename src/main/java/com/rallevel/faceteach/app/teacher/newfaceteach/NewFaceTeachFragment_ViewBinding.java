/*
 * Binds NewFaceTeachFragment's views in the ButterKnife manner. The constructor assigns eight view
 * fields and registers five clickable views: the floating action button, progress, comment,
 * student evaluation and performed. All five are routed to the single onViewClicked(View), which
 * receives the clicked view so one handler serves them all. Each clicked view is also kept in a
 * field here so that unbind can clear the fragment's fields and detach every listener. unbind may
 * run only once.
 */
package com.rallevel.faceteach.app.teacher.newfaceteach;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallevel.faceteach.R;

public class NewFaceTeachFragment_ViewBinding implements Unbinder {
  private NewFaceTeachFragment target;

  /**
   * Clickable views are held here because ll_progress, ll_comment, ll_face_stu_evaluation and
   * ll_performed have no field on the fragment, and unbind still needs them.
   */
  private View floatingClickView;

  private View llProgressClickView;

  private View llCommentClickView;

  private View llFaceStuEvaluationClickView;

  private View llPerformedClickView;

  @UiThread
  public NewFaceTeachFragment_ViewBinding(final NewFaceTeachFragment target, View source) {
    this.target = target;

    // One local is reused for each clicked view in turn, and each value is copied into its own
    // field before the next lookup.
    View view;
    // Each required lookup fails if the id is missing or the view is of another type. The quoted
    // text names the field in that error message.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.titleType = Utils.findRequiredViewAsType(source, R.id.title_type, "field 'titleType'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ConstraintLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.timeOrder = Utils.findRequiredViewAsType(source, R.id.time_order, "field 'timeOrder'", CheckBox.class);
    // The action button is both a fragment field and a click source, so it is looked up once and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.action_button, "field 'floating' and method 'onViewClicked'");
    target.floating = Utils.castView(view, R.id.action_button, "field 'floating'", FloatingActionButton.class);
    floatingClickView = view;
    // Each debouncing listener filters rapid repeat clicks before forwarding the clicked view p0
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are click targets only: nothing on the fragment holds them, so the layout
    // just has to contain the ids.
    view = Utils.findRequiredView(source, R.id.ll_progress, "method 'onViewClicked'");
    llProgressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    llCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_face_stu_evaluation, "method 'onViewClicked'");
    llFaceStuEvaluationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_performed, "method 'onViewClicked'");
    llPerformedClickView = view;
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
    // The target is read and then nulled before anything is cleared, so a second unbind sees null
    // and throws.
    NewFaceTeachFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
    target.titleType = null;
    target.edit = null;
    target.head = null;
    target.bottom = null;
    target.timeOrder = null;
    target.floating = null;

    // Detaching listeners removes the anonymous listeners, which captured the fragment through the
    // final target parameter, from views that may outlive it.
    floatingClickView.setOnClickListener(null);
    floatingClickView = null;
    llProgressClickView.setOnClickListener(null);
    llProgressClickView = null;
    llCommentClickView.setOnClickListener(null);
    llCommentClickView = null;
    llFaceStuEvaluationClickView.setOnClickListener(null);
    llFaceStuEvaluationClickView = null;
    llPerformedClickView.setOnClickListener(null);
    llPerformedClickView = null;
  }
}
