/*
 * Butter Knife binding that fills the fragment's two text fields and routes clicks on the next
 * button to onViewClicked; unbind reverses each assignment.
 */
package com.rallevel.usercenter.app.repassword.ResetPasswordSameName;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class ResetPasswordSameNameFragment_ViewBinding implements Unbinder {
  private ResetPasswordSameNameFragment target;

  private View viewNextText;

  @UiThread
  public ResetPasswordSameNameFragment_ViewBinding(final ResetPasswordSameNameFragment target,
      View source) {
    this.target = target;

    View view;
    target.mDisplayNameSame = Utils.findRequiredViewAsType(source, R.id.display_name_same, "field 'mDisplayNameSame'", AppCompatEditText.class);
    target.mUserNameSame = Utils.findRequiredViewAsType(source, R.id.user_name_same, "field 'mUserNameSame'", AppCompatEditText.class);
    // The next button has no field on the fragment, so it is kept here only so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.next_text, "method 'onViewClicked'");
    viewNextText = view;
    // Butter Knife's debouncing listener drops quick repeat taps, so one tap does not start two
    // checks.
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
    ResetPasswordSameNameFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDisplayNameSame = null;
    target.mUserNameSame = null;

    viewNextText.setOnClickListener(null);
    viewNextText = null;
  }
}
