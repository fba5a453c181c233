/*
 * Wires the fragment's annotated fields and its confirm click to views found in the inflated
 * layout, and clears them again on unbind. The constructor has to run before the fields are used.
 * unbind may be called only once, because target is nulled on the first call.
 */
package com.rallevel.usercenter.utility.stu.drop.select.course;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class SelectCourseFragment_ViewBinding implements Unbinder {
  private SelectCourseFragment target;

  private View tvConfirmView;

  @UiThread
  public SelectCourseFragment_ViewBinding(final SelectCourseFragment target, View source) {
    this.target = target;

    // The findRequired lookups fail if a view is missing or has a different type. The quoted text
    // names the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    // A debouncing listener, so rapid repeat taps on confirm do not each post a selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCourseFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.filterEdit = null;

    // Removes the listener so the view no longer holds the fragment through the inner class.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
