/*
 * Butter Knife binding for the start page. It assigns the six bound views and sends clicks from
 * the captcha image, get-code button, next button and country row to onViewClicked; unbind clears
 * them again.
 */
package com.rallevel.usercenter.app.repassword.ResetPasswordStart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class ResetPasswordStartFragment_ViewBinding implements Unbinder {
  private ResetPasswordStartFragment target;

  /**
   * Each clickable view is kept here, including the next button and country row, which have no
   * field, so that unbind can remove its listener.
   */
  private View viewShowCode;

  private View viewGetValidCode;

  private View viewNextText;

  private View viewSelectCountry;

  @UiThread
  public ResetPasswordStartFragment_ViewBinding(final ResetPasswordStartFragment target,
      View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", AppCompatEditText.class);
    target.mRandomCode = Utils.findRequiredViewAsType(source, R.id.random_code, "field 'mRandomCode'", AppCompatEditText.class);
    // The captcha image is both a field and a click target, so the view is found once, cast into
    // the field and reused for the listener; the get-code button below works the same way.
    view = Utils.findRequiredView(source, R.id.iv_showCode, "field 'iv_showCode' and method 'onViewClicked'");
    target.iv_showCode = Utils.castView(view, R.id.iv_showCode, "field 'iv_showCode'", ImageView.class);
    viewShowCode = view;
    // Each listener is Butter Knife's debouncing kind, which drops quick repeat taps before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_valid_code, "field 'mTvGetValidCode' and method 'onViewClicked'");
    target.mTvGetValidCode = Utils.castView(view, R.id.tv_get_valid_code, "field 'mTvGetValidCode'", TextView.class);
    viewGetValidCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtValidcode = Utils.findRequiredViewAsType(source, R.id.et_validcode, "field 'mEtValidcode'", AppCompatEditText.class);
    target.mTvSelectCountry = Utils.findRequiredViewAsType(source, R.id.tv_select_country, "field 'mTvSelectCountry'", TextView.class);
    // The next button and the country row are bound only for clicks, with no field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.next_text, "method 'onViewClicked'");
    viewNextText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_country, "method 'onViewClicked'");
    viewSelectCountry = view;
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
    ResetPasswordStartFragment target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mRandomCode = null;
    target.iv_showCode = null;
    target.mTvGetValidCode = null;
    target.mEtValidcode = null;
    target.mTvSelectCountry = null;

    // Removing each listener first drops the view's hold on the fragment captured by the anonymous
    // listener; then the reference is cleared.
    viewShowCode.setOnClickListener(null);
    viewShowCode = null;
    viewGetValidCode.setOnClickListener(null);
    viewGetValidCode = null;
    viewNextText.setOnClickListener(null);
    viewNextText = null;
    viewSelectCountry.setOnClickListener(null);
    viewSelectCountry = null;
  }
}
