/*
 * Binds AddHomeworkFragment's views by id, and routes clicks on the clear icon and the choose
 * border layout to onViewClicked through debouncing listeners; unbind undoes all of it.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_zjy.R;

public class AddHomeworkFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is also how a second unbind call is detected.
   */
  private AddHomeworkFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View clearClickView;
  private View chooseBorderLayoutClickView;

  @UiThread
  public AddHomeworkFragment_ViewBinding(AddHomeworkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    clearClickView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap runs onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType checks the view's class as well as its presence, failing with the
    // field name on a mismatch.
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'choose'", MaterialSpinner.class);
    target.activity_title = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activity_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_border_layout, "field 'chooseBorderLayout' and method 'onViewClicked'");
    target.chooseBorderLayout = Utils.castView(view, R.id.choose_border_layout, "field 'chooseBorderLayout'", LinearLayout.class);
    chooseBorderLayoutClickView = view;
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
    AddHomeworkFragment target = this.target;
    // A second call is rejected rather than silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clear = null;
    target.frame = null;
    target.choose = null;
    target.activity_title = null;
    target.chooseBorderLayout = null;

    // Removing the listeners stops the views from holding a reference back to the fragment after
    // unbinding.
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    chooseBorderLayoutClickView.setOnClickListener(null);
    chooseBorderLayoutClickView = null;
  }
}
