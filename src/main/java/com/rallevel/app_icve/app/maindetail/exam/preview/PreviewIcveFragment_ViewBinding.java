/*
 * Binds the review fragment's score text, question list and button from the inflated layout, and
 * wires the button's clicks to onViewClicked; unbind undoes each of these steps.
 */
package com.rallevel.app_icve.app.maindetail.exam.preview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class PreviewIcveFragment_ViewBinding implements Unbinder {
  private PreviewIcveFragment target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View viewTvSubmit;

  @UiThread
  public PreviewIcveFragment_ViewBinding(final PreviewIcveFragment target, View source) {
    this.target = target;

    View view;
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // The view is looked up once and serves as both the mTvSubmit field and the click source, so
    // both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    // DebouncingOnClickListener drops clicks that follow too closely, in addition to the
    // fragment's own isNotFastClick check.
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
    PreviewIcveFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvScore = null;
    target.mRvList = null;
    target.mTvSubmit = null;

    // Clearing the listener drops its reference to the fragment, so the view no longer holds it.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
