/*
 * Connects StuEvaluationFragment to its layout. The constructor finds each required view by id,
 * assigns it to the matching fragment field, and routes clicks on the select-all, batch-score and
 * confirm views to onViewClicked. The three clickable views are kept in fields so unbind can
 * detach their listeners. unbind nulls every field it set.
 */
package com.rallevel.faceteach.app.teacher.evaluation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class StuEvaluationFragment_ViewBinding implements Unbinder {
  private StuEvaluationFragment target;

  private View view7f0b03b2;

  private View view7f0b0466;

  private View view7f0b04c2;

  /**
   * Must run after the layout is inflated. findRequiredView fails with an IllegalStateException
   * when an id is missing from the layout, and the description string names the field in that
   * message.
   */
  @UiThread
  public StuEvaluationFragment_ViewBinding(final StuEvaluationFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.llSelectedConfirm = Utils.findRequiredViewAsType(source, R.id.ll_selected_confirm, "field 'llSelectedConfirm'", LinearLayout.class);
    // The same view is first found as a plain View so it can be kept for unbind, then cast to the
    // field's type.
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onViewClicked'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", RelativeLayout.class);
    view7f0b03b2 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_score, "field 'tvBatchScore' and method 'onViewClicked'");
    target.tvBatchScore = Utils.castView(view, R.id.tv_batch_score, "field 'tvBatchScore'", TextView.class);
    view7f0b0466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected_confirm, "field 'tvSelectedConfirm' and method 'onViewClicked'");
    target.tvSelectedConfirm = Utils.castView(view, R.id.tv_selected_confirm, "field 'tvSelectedConfirm'", TextView.class);
    view7f0b04c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
  }

  /**
   * Runs once per binding: a second call finds target already null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    StuEvaluationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's view fields are null, which is the case setCurrentPage
    // checks for.
    target.rvList = null;
    target.refresh = null;
    target.llSelectedConfirm = null;
    target.selectAll = null;
    target.tvBatchScore = null;
    target.tvSelectedConfirm = null;
    target.cbSelectAll = null;

    // Detaching the listeners releases their references to the fragment.
    view7f0b03b2.setOnClickListener(null);
    view7f0b03b2 = null;
    view7f0b0466.setOnClickListener(null);
    view7f0b0466 = null;
    view7f0b04c2.setOnClickListener(null);
    view7f0b04c2 = null;
  }
}
