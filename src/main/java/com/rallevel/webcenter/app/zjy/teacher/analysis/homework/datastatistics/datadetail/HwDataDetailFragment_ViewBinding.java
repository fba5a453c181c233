/*
 * Binds the fragment's list, refresh layout and student-number header from the inflated layout. A
 * click on the header calls onViewClicked. The header view is kept in a field so that unbind can
 * remove its listener. unbind clears target first and throws IllegalStateException if it is called
 * a second time.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.datastatistics.datadetail;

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

public class HwDataDetailFragment_ViewBinding implements Unbinder {
  private HwDataDetailFragment target;

  private View stuNumView;

  @UiThread
  public HwDataDetailFragment_ViewBinding(final HwDataDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the click binding. The description string appears in
    // the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.stu_num, "field 'mStuNum' and method 'onViewClicked'");
    target.mStuNum = Utils.castView(view, R.id.stu_num, "field 'mStuNum'", TextView.class);
    stuNumView = view;
    // Butterknife's debouncing listener can collapse quick repeated taps into a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HwDataDetailFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
    target.mStuNum = null;

    // Removing the listener means the header view no longer holds the anonymous class, which
    // refers to the fragment.
    stuNumView.setOnClickListener(null);
    stuNumView = null;
  }
}
