/*
 * Connects AddGragingFragment's require and clear fields to views in the inflated layout and sends
 * clicks on clear to onViewClicked. A debouncing listener drops rapid repeat taps. The constructor
 * does the binding, and unbind undoes it.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.addgrading;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class AddGragingFragment_ViewBinding implements Unbinder {
  private AddGragingFragment target;

  private View view2131427519;

  @UiThread
  public AddGragingFragment_ViewBinding(final AddGragingFragment target, View source) {
    this.target = target;

    View view;
    target.require = Utils.findRequiredViewAsType(source, R.id.require, "field 'require'", EditText.class);
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    view2131427519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGragingFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.require = null;
    target.clear = null;

    // The listener is removed so the view no longer refers back to the fragment.
    view2131427519.setOnClickListener(null);
    view2131427519 = null;
  }
}
