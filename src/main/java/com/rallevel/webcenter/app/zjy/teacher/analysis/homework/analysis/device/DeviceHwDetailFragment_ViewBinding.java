/*
 * Connects the fragment's view fields to views found under the given root view and routes clicks
 * on the three sort headers to onViewClicked. unbind reverses both steps.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis.device;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class DeviceHwDetailFragment_ViewBinding implements Unbinder {
  private DeviceHwDetailFragment target;

  /**
   * These keep the clickable views so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View view7f08004a;

  private View view7f0801e0;

  private View view7f0800df;

  @UiThread
  public DeviceHwDetailFragment_ViewBinding(final DeviceHwDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so each of the five ids must exist in
    // the fragment's layout.
    view = Utils.findRequiredView(source, R.id.answer_time, "field 'answerTime' and method 'onViewClicked'");
    target.answerTime = Utils.castView(view, R.id.answer_time, "field 'answerTime'", TextView.class);
    view7f08004a = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not flip the sort direction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.stu_no, "field 'stuNo' and method 'onViewClicked'");
    target.stuNo = Utils.castView(view, R.id.stu_no, "field 'stuNo'", TextView.class);
    view7f0801e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device, "field 'device' and method 'onViewClicked'");
    target.device = Utils.castView(view, R.id.device, "field 'device'", TextView.class);
    view7f0800df = view;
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
    DeviceHwDetailFragment target = this.target;
    // Bindings can be cleared only once, and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the fragment's refresh == null check makes setCurrentPage
    // return without touching views.
    target.answerTime = null;
    target.rvList = null;
    target.refresh = null;
    target.stuNo = null;
    target.device = null;

    // Clearing the listeners stops the views from keeping a reference to the fragment through
    // onViewClicked.
    view7f08004a.setOnClickListener(null);
    view7f08004a = null;
    view7f0801e0.setOnClickListener(null);
    view7f0801e0 = null;
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
  }
}
