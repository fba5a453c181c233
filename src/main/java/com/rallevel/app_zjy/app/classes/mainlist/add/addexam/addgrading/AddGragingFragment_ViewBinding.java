/*
 * Binds the grading fragment's requirement field and sends clicks on the clear view to its
 * no-argument onViewClicked. unbind detaches that listener and clears the field, and a second
 * unbind throws IllegalStateException.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addexam.addgrading;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class AddGragingFragment_ViewBinding implements Unbinder {
  private AddGragingFragment target;

  private View clearView;

  @UiThread
  public AddGragingFragment_ViewBinding(final AddGragingFragment target, View source) {
    this.target = target;

    View view;
    target.require = Utils.findRequiredViewAsType(source, R.id.require, "field 'require'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    clearView = view;
    // Debounced, so a repeated click that arrives before the first has been handled is dropped;
    // the clicked view is not passed on.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.require = null;

    clearView.setOnClickListener(null);
    clearView = null;
  }
}
