/*
 * Connects the fragment's annotated fields to the views of its layout by id, and sends clicks on
 * both filter rows to onViewClicked. unbind reverses the work: it nulls every field and detaches
 * both click listeners. It must run at most once.
 */
package com.rallevel.app_zjy.app.classes.detail.exam.teacher;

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

public class ExamListFragment_ViewBinding implements Unbinder {
  private ExamListFragment target;

  /**
   * The two click views are kept so that unbind can remove their listeners.
   */
  private View hwExTypeView;

  private View hwExStatusView;

  @UiThread
  public ExamListFragment_ViewBinding(final ExamListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.hw_ex_type, "field 'hwExType' and method 'onViewClicked'");
    target.hwExType = Utils.castView(view, R.id.hw_ex_type, "field 'hwExType'", LinearLayout.class);
    hwExTypeView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap opens one popup.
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
    ExamListFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field, so the fragment's code must check for null after unbinding, as
    // setCurrentPage does with mRefresh.
    target.mRvList = null;
    target.mRefresh = null;
    target.filterEdit = null;
    target.hwExType = null;
    target.hwExStatus = null;
    target.tvType = null;
    target.tvStatus = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // listeners.
    hwExTypeView.setOnClickListener(null);
    hwExTypeView = null;
    hwExStatusView.setOnClickListener(null);
    hwExStatusView = null;
  }
}
