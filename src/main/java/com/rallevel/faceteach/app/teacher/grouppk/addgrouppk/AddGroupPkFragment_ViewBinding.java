/*
 * Connects AddGroupPkFragment to its layout. The constructor finds each view by id and assigns it
 * to the fragment's fields, and it attaches debouncing click listeners on tv_save and ll_release
 * that call onViewClicked. unbind clears those fields and listeners, and it may run only once.
 */
package com.rallevel.faceteach.app.teacher.grouppk.addgrouppk;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class AddGroupPkFragment_ViewBinding implements Unbinder {
  private AddGroupPkFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners later.
   */
  private View view2131428541;

  private View view2131427939;

  @UiThread
  public AddGroupPkFragment_ViewBinding(final AddGroupPkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the string names the field in that error.
    target.etGroupTitle = Utils.findRequiredViewAsType(source, R.id.et_group_title, "field 'etGroupTitle'", EditText.class);
    target.etGroupNum = Utils.findRequiredViewAsType(source, R.id.et_group_num, "field 'etGroupNum'", EditText.class);
    target.quickGroup = Utils.findRequiredViewAsType(source, R.id.quick_group, "field 'quickGroup'", Switch.class);
    // The view is found first and then cast separately, because the same reference is also needed
    // to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131428541 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one; this comes on top of the fragment's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_release, "field 'llRelease' and method 'onViewClicked'");
    target.llRelease = Utils.castView(view, R.id.ll_release, "field 'llRelease'", LinearLayout.class);
    view2131427939 = view;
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
    AddGroupPkFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call fails the check above.
    this.target = null;

    target.etGroupTitle = null;
    target.etGroupNum = null;
    target.quickGroup = null;
    target.tvSave = null;
    target.llRelease = null;

    // The listeners are removed because each one holds the fragment; otherwise the views would
    // keep the fragment reachable after unbinding.
    view2131428541.setOnClickListener(null);
    view2131428541 = null;
    view2131427939.setOnClickListener(null);
    view2131427939 = null;
  }
}
