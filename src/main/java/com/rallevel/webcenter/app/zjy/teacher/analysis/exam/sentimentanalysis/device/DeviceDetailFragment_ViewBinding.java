/*
 * Connects DeviceDetailFragment's fields to layout views and routes taps on all three headers
 * (answer time, student number and device) to onViewClicked. Each clickable view is stored in its
 * own field so unbind can clear its listener. unbind also sets the fragment's view fields to null,
 * after which setCurrentPage returns early because refresh is null. Calling unbind a second time
 * throws.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.device;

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

public class DeviceDetailFragment_ViewBinding implements Unbinder {
  private DeviceDetailFragment target;

  private View view7f0b0057;

  private View view7f0b0342;

  private View view7f0b00e7;

  @UiThread
  public DeviceDetailFragment_ViewBinding(final DeviceDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.answer_time, "field 'answerTime' and method 'onViewClicked'");
    target.answerTime = Utils.castView(view, R.id.answer_time, "field 'answerTime'", TextView.class);
    view7f0b0057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no listener are found and cast in one step.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.stu_no, "field 'stuNo' and method 'onViewClicked'");
    target.stuNo = Utils.castView(view, R.id.stu_no, "field 'stuNo'", TextView.class);
    view7f0b0342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device, "field 'device' and method 'onViewClicked'");
    target.device = Utils.castView(view, R.id.device, "field 'device'", TextView.class);
    view7f0b00e7 = view;
    // All three listeners call the same onViewClicked, which tells the headers apart by view id.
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
    DeviceDetailFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerTime = null;
    target.rvList = null;
    target.refresh = null;
    target.stuNo = null;
    target.device = null;

    // The listeners are removed from all three stored views before those fields are cleared.
    view7f0b0057.setOnClickListener(null);
    view7f0b0057 = null;
    view7f0b0342.setOnClickListener(null);
    view7f0b0342 = null;
    view7f0b00e7.setOnClickListener(null);
    view7f0b00e7 = null;
  }
}
