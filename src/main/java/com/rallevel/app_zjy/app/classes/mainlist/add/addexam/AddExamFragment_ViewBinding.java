/*
 * Connects AddExamFragment's views: the constructor finds the spinner, title field and border
 * layout in source and sends taps on the border layout and the clear button to onViewClicked
 * through debouncing listeners. unbind undoes this and may run only once.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addexam;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_zjy.R;

public class AddExamFragment_ViewBinding implements Unbinder {
  private AddExamFragment target;

  /**
   * The two view fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view2131427507;

  private View view2131427519;

  @UiThread
  public AddExamFragment_ViewBinding(final AddExamFragment target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout makes the lookup throw, with the field description
    // in the message.
    target.choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'choose'", MaterialSpinner.class);
    target.activity_title = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activity_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_border_layout, "field 'chooseBorderLayout' and method 'onViewClicked'");
    target.chooseBorderLayout = Utils.castView(view, R.id.choose_border_layout, "field 'chooseBorderLayout'", LinearLayout.class);
    view2131427507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    view2131427519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddExamFragment target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choose = null;
    target.activity_title = null;
    target.chooseBorderLayout = null;

    // Removing the listeners drops their references to the fragment.
    view2131427507.setOnClickListener(null);
    view2131427507 = null;
    view2131427519.setOnClickListener(null);
    view2131427519 = null;
  }
}
