/*
 * Connects the homework list fragment's fields to the views in its inflated layout and sends taps
 * on the type and status filters to the fragment. The constructor looks up each required view by
 * id and assigns it to the fragment's field. It also puts one click listener on each of the two
 * filter layouts and keeps those layouts in private fields. unbind later clears the fragment's
 * fields, detaches both listeners and drops the kept views.
 */
package com.rallevel.app_zjy.app.classes.detail.homework.teacher;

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
  private HomeworkListFragment target;

  /**
   * Holds the hw_ex_type view so that unbind can remove its click listener.
   */
  private View view7f0b0189;

  private View view7f0b0188;

  @UiThread
  public HomeworkListFragment_ViewBinding(final HomeworkListFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookup throws when the id is absent from source or the view has another
    // type, so layout and field must stay in step.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hw_ex_type, "field 'hwExType' and method 'onViewClicked'");
    target.hwExType = Utils.castView(view, R.id.hw_ex_type, "field 'hwExType'", LinearLayout.class);
    view7f0b0189 = view;
    // Both filter layouts call the same onViewClicked, which must tell them apart by the id of the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hw_ex_status, "field 'hwExStatus' and method 'onViewClicked'");
    target.hwExStatus = Utils.castView(view, R.id.hw_ex_status, "field 'hwExStatus'", LinearLayout.class);
    view7f0b0188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkListFragment target = this.target;
    // Clearing target first means a second unbind call fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
    target.filterEdit = null;
    target.hwExType = null;
    target.hwExStatus = null;
    target.tvType = null;
    target.tvStatus = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    view7f0b0189.setOnClickListener(null);
    view7f0b0189 = null;
    view7f0b0188.setOnClickListener(null);
    view7f0b0188 = null;
  }
}
