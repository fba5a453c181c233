/*
 * Binds the settings fragment's cancellation row and sends its clicks to onViewClicked, then
 * undoes both. The row is also kept here, so unbind can still reach it after the fragment's field
 * is nulled. unbind must follow the constructor and run only once.
 */
package com.rallevel.usercenter.app.setting;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View rlCancellationClickView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_cancellation, "field 'rlCancellation' and method 'onViewClicked'");
    target.rlCancellation = Utils.castView(view, R.id.rl_cancellation, "field 'rlCancellation'", RelativeLayout.class);
    rlCancellationClickView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has processed the
    // previous one. This adds to the fragment's own fast-click check.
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
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCancellation = null;

    // Removing the listener stops the row from calling into a fragment that has been released.
    rlCancellationClickView.setOnClickListener(null);
    rlCancellationClickView = null;
  }
}
