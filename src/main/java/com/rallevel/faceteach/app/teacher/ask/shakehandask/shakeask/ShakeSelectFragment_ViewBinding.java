/*
 * Connects ShakeSelectFragment's count label and image fields to views in the inflated layout, and
 * routes clicks on li_choose_num to OnClickViewed. A missing or wrongly typed view makes the
 * constructor fail at once. unbind clears the fields and the click listener and may run only once.
 */
package com.rallevel.faceteach.app.teacher.ask.shakehandask.shakeask;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class ShakeSelectFragment_ViewBinding implements Unbinder {
  private ShakeSelectFragment target;

  private View view7f0b0220;

  @UiThread
  public ShakeSelectFragment_ViewBinding(final ShakeSelectFragment target, View source) {
    this.target = target;

    View view;
    target.mTvShowChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_show_choose_num, "field 'mTvShowChooseNum'", TextView.class);
    target.mIvActiveShakeView = Utils.findRequiredViewAsType(source, R.id.iv_active_shakeView, "field 'mIvActiveShakeView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.li_choose_num, "method 'OnClickViewed'");
    // Kept so unbind can remove the click listener from the same view.
    view7f0b0220 = view;
    // The debouncing listener filters clicks arriving in quick succession before calling
    // OnClickViewed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickViewed(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakeSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any second unbind throw
    // IllegalStateException instead of repeating the work.
    this.target = null;

    target.mTvShowChooseNum = null;
    target.mIvActiveShakeView = null;

    view7f0b0220.setOnClickListener(null);
    view7f0b0220 = null;
  }
}
