/*
 * Connects PreventCheatFragment's views to its fields. The constructor looks up the close button
 * and the four code text views in a root view, and routes close clicks to onViewClicked. unbind
 * clears every reference and the listener, and it may run only once.
 */
package com.rallevel.webcenter.app.zjy.student.exam.preventcheat;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class PreventCheatFragment_ViewBinding implements Unbinder {
  private PreventCheatFragment target;

  /**
   * Kept so unbind can remove the click listener from the close button.
   */
  private View view2131427505;

  @UiThread
  public PreventCheatFragment_ViewBinding(final PreventCheatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", Button.class);
    view2131427505 = view;
    // The debouncing listener drops repeat clicks fired in quick succession, so onViewClicked runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.randomCode1 = Utils.findRequiredViewAsType(source, R.id.randomCode1, "field 'randomCode1'", TextView.class);
    target.randomCode2 = Utils.findRequiredViewAsType(source, R.id.randomCode2, "field 'randomCode2'", TextView.class);
    target.randomCode3 = Utils.findRequiredViewAsType(source, R.id.randomCode3, "field 'randomCode3'", TextView.class);
    target.randomCode4 = Utils.findRequiredViewAsType(source, R.id.randomCode4, "field 'randomCode4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreventCheatFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.randomCode1 = null;
    target.randomCode2 = null;
    target.randomCode3 = null;
    target.randomCode4 = null;

    view2131427505.setOnClickListener(null);
    view2131427505 = null;
  }
}
