/*
 * Connects SimpleDialogActivity's content text, confirm text and icon to their layout views, and
 * routes clicks on confirm and cancel to onViewClicked. unbind clears the three fields and removes
 * both listeners.
 */
package com.seltavex.ykt.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltavex.ykt.R;

public class SimpleDialogActivity_ViewBinding implements Unbinder {
  private SimpleDialogActivity target;

  /**
   * Kept so unbind can detach the listeners. Cancel has no activity field, so this reference is
   * the only handle on it.
   */
  private View mConfirmView;
  private View mCancelView;

  @UiThread
  public SimpleDialogActivity_ViewBinding(SimpleDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleDialogActivity_ViewBinding(final SimpleDialogActivity target, View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    // findRequiredView throws if the ID is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
    mConfirmView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the current one has
    // been handled, so a double tap does not start two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    mCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mConfirm = null;
    target.mIcon = null;

    // Listeners are removed before the references are dropped, so later clicks on these views no
    // longer reach the activity.
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
    mCancelView.setOnClickListener(null);
    mCancelView = null;
  }
}
