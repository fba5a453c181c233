/*
 * Connects a fragment's view fields to views found under a root view, and clears them again. The
 * constructor looks up each required view by id, casts it and stores it in the target's field. It
 * also wires the two filter rows to the target's onViewClicked. unbind undoes all of this and may
 * run only once per binding.
 */
package com.rallevel.app_zjy.app.classes.detail.homework.student;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class HomeworkListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private HomeworkListFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View hwExTypeView;

  private View hwExStatusView;

  @UiThread
  public HomeworkListFragment_ViewBinding(final HomeworkListFragment target, View source) {
    this.target = target;

    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hw_ex_type, "field 'hwExType' and method 'onViewClicked'");
    target.hwExType = Utils.castView(view, R.id.hw_ex_type, "field 'hwExType'", LinearLayout.class);
    hwExTypeView = view;
    // A debounced listener drops a click that arrives right after another, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.hw_ex_status, "field 'hwExStatus' and method 'onViewClicked'");
    target.hwExStatus = Utils.castView(view, R.id.hw_ex_status, "field 'hwExStatus'", LinearLayout.class);
    hwExStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkListFragment target = this.target;
    // Throws on a second call rather than returning quietly, because the fields were already
    // nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
    target.filterEdit = null;
    target.hwExType = null;
    target.hwExStatus = null;
    target.tvType = null;
    target.tvStatus = null;

    // Detaching the listeners drops their reference to the fragment before the view references are
    // released.
    hwExTypeView.setOnClickListener(null);
    hwExTypeView = null;
    hwExStatusView.setOnClickListener(null);
    hwExStatusView = null;
  }
}
