/*
 * Connects CancellationStatusFragment's five view fields to views in a root view and routes taps
 * on tv_cancellation to onViewClicked. The constructor stores each required view on the fragment.
 * Only tv_cancellation also gets a listener, so it is also kept here for unbind. unbind nulls the
 * fragment's fields, detaches that listener and marks this binding spent. A second call throws
 * IllegalStateException.
 */
package com.rallevel.usercenter.app.cancellation.status;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;
import com.seltavex.compentservice.widget.CircleProgressBar;

public class CancellationStatusFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already cleared.
   */
  private CancellationStatusFragment target;

  private View tvCancellationClickView;

  @UiThread
  public CancellationStatusFragment_ViewBinding(final CancellationStatusFragment target, View source) {
    this.target = target;

    View view;
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleProgressBar.class);
    target.displayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'displayName'", TextView.class);
    target.tipsTxt = Utils.findRequiredViewAsType(source, R.id.tips_txt, "field 'tipsTxt'", TextView.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    // Looked up once and then cast, because this view needs both a field and a click listener.
    view = Utils.findRequiredView(source, R.id.tv_cancellation, "field 'tvCancellation' and method 'onViewClicked'");
    target.tvCancellation = Utils.castView(view, R.id.tv_cancellation, "field 'tvCancellation'", TextView.class);
    tvCancellationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the parameterless onViewClicked, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationStatusFragment target = this.target;
    // Without this guard a repeat unbind would fail later on the nulled tvCancellationClickView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHead = null;
    target.displayName = null;
    target.tipsTxt = null;
    target.days = null;
    target.tvCancellation = null;

    // Detaching the listener drops the view's reference to the listener, which captures the
    // fragment.
    tvCancellationClickView.setOnClickListener(null);
    tvCancellationClickView = null;
  }
}
