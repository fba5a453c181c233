/*
 * Wires ReturnHwFragment to its layout in the Butter Knife style. The constructor finds the text
 * field and the delete, return and cancel views inside the given root view. It sends their clicks
 * through DebouncingOnClickListener to onViewClicked. unbind drops the fragment reference and the
 * text field and removes all three listeners.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.returnhw;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class ReturnHwFragment_ViewBinding implements Unbinder {
  private ReturnHwFragment target;

  private View view7f0b00e0;

  private View view7f0b03e7;

  private View view7f0b0097;

  @UiThread
  public ReturnHwFragment_ViewBinding(final ReturnHwFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail at binding time if an id is missing from
    // the layout, so a layout change shows up at once rather than on a later click.
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    // The clicked views are kept only so unbind can remove their listeners.
    view7f0b00e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'onViewClicked'");
    view7f0b03e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    view7f0b0097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnHwFragment target = this.target;
    // A second unbind throws, because target was cleared to null by the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.edittext = null;

    view7f0b00e0.setOnClickListener(null);
    view7f0b00e0 = null;
    view7f0b03e7.setOnClickListener(null);
    view7f0b03e7 = null;
    view7f0b0097.setOnClickListener(null);
    view7f0b0097 = null;
  }
}
