/*
 * Connects ShakeNewFragment's image and count-label fields to views in the inflated layout, and
 * routes clicks on li_choose_num to onViewClicked. Missing or wrongly typed views make the
 * constructor fail at once through Utils.findRequiredView and findRequiredViewAsType. unbind
 * reverses the bindings and may run only once.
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

public class ShakeNewFragment_ViewBinding implements Unbinder {
  private ShakeNewFragment target;

  private View view7f0b0220;

  @UiThread
  public ShakeNewFragment_ViewBinding(final ShakeNewFragment target, View source) {
    this.target = target;

    View view;
    target.mIvActiveShakeView = Utils.findRequiredViewAsType(source, R.id.iv_active_shakeView, "field 'mIvActiveShakeView'", ImageView.class);
    target.mTvChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_choose_num, "field 'mTvChooseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.li_choose_num, "method 'onViewClicked'");
    // The clicked view is kept so unbind can detach its listener.
    view7f0b0220 = view;
    // The debouncing listener filters clicks arriving in quick succession before passing the view
    // on.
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
    ShakeNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.mIvActiveShakeView = null;
    target.mTvChooseNum = null;

    view7f0b0220.setOnClickListener(null);
    view7f0b0220 = null;
  }
}
