/*
 * Binds ChangeMicrolNameDialog's annotated fields to views looked up by id. Clicks on the confirm
 * and cancel views are routed into the dialog's onViewClicked through debounced listeners. The
 * dialog's ButterKnife.bind(this) call in onCreate leads here, after setContentView, so all the
 * views exist. unbind clears the fields and listeners, and it may run only once.
 */
package com.rallevel.usercenter.app.microlesson.local;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class ChangeMicrolNameDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value marks the bindings as already cleared.
   */
  private ChangeMicrolNameDialog target;

  private View tvSureView;
  private View tvCancelView;

  @UiThread
  public ChangeMicrolNameDialog_ViewBinding(ChangeMicrolNameDialog target) {
    // Uses the dialog window's decor view as the search root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMicrolNameDialog_ViewBinding(final ChangeMicrolNameDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or the view
    // has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'title'", TextView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_Input, "field 'edtInput'", EditText.class);
    target.checked = Utils.findRequiredViewAsType(source, R.id.checked, "field 'checked'", CheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The confirm view is looked up once and serves as the field, the click target and the
    // reference unbind needs.
    view = Utils.findRequiredView(source, R.id.tv_Sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_Sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_Cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    ChangeMicrolNameDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.edtInput = null;
    target.checked = null;
    target.tvTitle = null;
    target.tvTip = null;
    target.tvSure = null;
    target.tvCancel = null;

    // Clearing the listeners stops the views from keeping a reference to the dialog through the
    // anonymous classes.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
