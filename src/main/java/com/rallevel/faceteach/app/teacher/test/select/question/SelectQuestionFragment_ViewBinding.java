/*
 * Wires SelectQuestionFragment to its layout with Butter Knife. The constructor looks up seven
 * required views in the given root and stores them in the fragment's fields. Three of them also
 * get debounced click listeners that forward to onViewClicked. unbind() reverses all of this by
 * nulling the fields, detaching the listeners and forgetting the target, so it may be called only
 * once.
 */
package com.rallevel.faceteach.app.teacher.test.select.question;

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

public class SelectQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is what marks the bindings as cleared.
   */
  private SelectQuestionFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these three views.
   */
  private View selectAllView;
  private View tvBatchScoreView;
  private View tvSelectedConfirmView;

  @UiThread
  public SelectQuestionFragment_ViewBinding(final SelectQuestionFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception if the view is absent or has another type, naming the
    // field in the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onViewClicked'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", RelativeLayout.class);
    selectAllView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open two dialogs or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_score, "field 'tvBatchScore' and method 'onViewClicked'");
    target.tvBatchScore = Utils.castView(view, R.id.tv_batch_score, "field 'tvBatchScore'", TextView.class);
    tvBatchScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected_confirm, "field 'tvSelectedConfirm' and method 'onViewClicked'");
    target.tvSelectedConfirm = Utils.castView(view, R.id.tv_selected_confirm, "field 'tvSelectedConfirm'", TextView.class);
    tvSelectedConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectedConfirm = Utils.findRequiredViewAsType(source, R.id.ll_selected_confirm, "field 'llSelectedConfirm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectQuestionFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.cbSelectAll = null;
    target.selectAll = null;
    target.tvBatchScore = null;
    target.tvSelectedConfirm = null;
    target.llSelectedConfirm = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the fragment.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    tvBatchScoreView.setOnClickListener(null);
    tvBatchScoreView = null;
    tvSelectedConfirmView.setOnClickListener(null);
    tvSelectedConfirmView = null;
  }
}
