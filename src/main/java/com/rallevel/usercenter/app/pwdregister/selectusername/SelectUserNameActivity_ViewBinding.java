/*
 * Binds SelectUserNameActivity's view fields to views found by id and routes clicks on five views
 * to onViewClicked. The one-argument constructor uses the window's decor view as the root, and the
 * two-argument one does the work. The submit view and the country view get only a click listener
 * and no activity field. unbind nulls the fields, detaches all five listeners, and may run only
 * once.
 */
package com.rallevel.usercenter.app.pwdregister.selectusername;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class SelectUserNameActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null marks the bindings as cleared.
   */
  private SelectUserNameActivity target;

  /**
   * This field and the four after it each keep one clickable view, so unbind can remove its
   * listener.
   */
  private View view7f090492;

  private View view7f090438;

  private View view7f090437;

  private View view7f090439;

  private View view7f090433;

  @UiThread
  public SelectUserNameActivity_ViewBinding(SelectUserNameActivity target) {
    // The window's decor view is the root here, so any id in the activity's content resolves.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectUserNameActivity_ViewBinding(final SelectUserNameActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field when the id is missing or the view has a different
    // type.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtValidcode = Utils.findRequiredViewAsType(source, R.id.et_validcode, "field 'mEtValidcode'", EditText.class);
    // A clickable view is fetched as a plain View first, so one reference can both fill the
    // activity field and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_get_valid_code, "field 'mTvGetValidCode' and method 'onViewClicked'");
    target.mTvGetValidCode = Utils.castView(view, R.id.tv_get_valid_code, "field 'mTvGetValidCode'", TextView.class);
    view7f090492 = view;
    // DebouncingOnClickListener ignores a click that comes right behind another one, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_first_username, "field 'mBtFirstUsername' and method 'onViewClicked'");
    target.mBtFirstUsername = Utils.castView(view, R.id.bt_first_username, "field 'mBtFirstUsername'", RadioButton.class);
    view7f090438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_second_username, "field 'mBtSecondUsername' and method 'onViewClicked'");
    target.mBtSecondUsername = Utils.castView(view, R.id.bt_second_username, "field 'mBtSecondUsername'", RadioButton.class);
    view7f090437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRandomcode = Utils.findRequiredViewAsType(source, R.id.et_randomcode, "field 'etRandomcode'", EditText.class);
    target.ivShowCode = Utils.findRequiredViewAsType(source, R.id.iv_showCode, "field 'ivShowCode'", ImageView.class);
    target.mSelectCountry = Utils.findRequiredViewAsType(source, R.id.tv_select_country, "field 'mSelectCountry'", TextView.class);
    // The submit button and the country picker have no activity field, so their error text names
    // only the method.
    view = Utils.findRequiredView(source, R.id.bt_username_submit, "method 'onViewClicked'");
    view7f090439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_country, "method 'onViewClicked'");
    view7f090433 = view;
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
    // The activity is copied to a local first, so the clearing below can still reach it after
    // this.target becomes null.
    SelectUserNameActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtValidcode = null;
    target.mTvGetValidCode = null;
    target.mBtFirstUsername = null;
    target.mBtSecondUsername = null;
    target.etRandomcode = null;
    target.ivShowCode = null;
    target.mSelectCountry = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view7f090492.setOnClickListener(null);
    view7f090492 = null;
    view7f090438.setOnClickListener(null);
    view7f090438 = null;
    view7f090437.setOnClickListener(null);
    view7f090437 = null;
    view7f090439.setOnClickListener(null);
    view7f090439 = null;
    view7f090433.setOnClickListener(null);
    view7f090433 = null;
  }
}
