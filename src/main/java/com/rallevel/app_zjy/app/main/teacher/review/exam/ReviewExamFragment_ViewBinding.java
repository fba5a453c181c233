/*
 * Connects ReviewExamFragment to its inflated layout. The constructor finds the five required
 * views by id and stores them in the fragment's fields. It also attaches debounced click listeners
 * to the two filter labels, and these forward to onViewClicked. unbind reverses this by nulling
 * the fields and detaching the listeners; a second unbind throws because target is already null.
 */
package com.rallevel.app_zjy.app.main.teacher.review.exam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class ReviewExamFragment_ViewBinding implements Unbinder {
  private ReviewExamFragment target;

  /**
   * Kept so that unbind can detach the click listener from the left filter label.
   */
  private View view7f0b03ef;

  private View view7f0b0401;

  @UiThread
  public ReviewExamFragment_ViewBinding(final ReviewExamFragment target, View source) {
    this.target = target;

    View view;
    target.mSelectBar = Utils.findRequiredViewAsType(source, R.id.select_bar, "field 'mSelectBar'", ConstraintLayout.class);
    // Looked up as a plain View first, so the same reference can be cast for the field and also
    // kept for detaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_left_select_bar, "field 'mTvLeftSelectBar' and method 'onViewClicked'");
    target.mTvLeftSelectBar = Utils.castView(view, R.id.tv_left_select_bar, "field 'mTvLeftSelectBar'", TextView.class);
    view7f0b03ef = view;
    // The debouncing listener ignores a click that follows immediately after another, so a double
    // tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_select_bar, "field 'mTvRightSelectBar' and method 'onViewClicked'");
    target.mTvRightSelectBar = Utils.castView(view, R.id.tv_right_select_bar, "field 'mTvRightSelectBar'", TextView.class);
    view7f0b0401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewExamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectBar = null;
    target.mTvLeftSelectBar = null;
    target.mTvRightSelectBar = null;
    target.mRvList = null;
    target.mRefresh = null;

    // Detaching the listeners ends the views' references to the fragment held through the
    // anonymous listeners.
    view7f0b03ef.setOnClickListener(null);
    view7f0b03ef = null;
    view7f0b0401.setOnClickListener(null);
    view7f0b0401 = null;
  }
}
