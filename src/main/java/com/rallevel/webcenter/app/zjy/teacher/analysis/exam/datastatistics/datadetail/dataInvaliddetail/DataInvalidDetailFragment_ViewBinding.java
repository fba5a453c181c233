/*
 * Wires DataInvalidDetailFragment's list, refresh layout and student-number header to views in its
 * layout, and routes header taps to onViewClicked. Each lookup fails on a missing id or a wrong
 * type, so the layout must already be inflated. unbind clears every field and the listener, and
 * throws if called a second time.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.datadetail.dataInvaliddetail;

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

public class DataInvalidDetailFragment_ViewBinding implements Unbinder {
  private DataInvalidDetailFragment target;

  private View view6e3;

  @UiThread
  public DataInvalidDetailFragment_ViewBinding(final DataInvalidDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.stu_num, "field 'mStuNum' and method 'onViewClicked'");
    target.mStuNum = Utils.castView(view, R.id.stu_num, "field 'mStuNum'", TextView.class);
    // The header view is kept so that unbind can remove the listener installed below.
    view6e3 = view;
    // The debouncing listener drops a tap that follows another too closely, so a fast double tap
    // sends one re-sort request rather than two.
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
    DataInvalidDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
    target.mStuNum = null;

    // The listener is removed before the reference is dropped, so the view stops calling into the
    // unbound fragment.
    view6e3.setOnClickListener(null);
    view6e3 = null;
  }
}
