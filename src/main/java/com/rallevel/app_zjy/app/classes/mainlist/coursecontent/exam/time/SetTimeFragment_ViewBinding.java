/*
 * Connects SetTimeFragment's view fields and click handler to views in the inflated layout, and
 * releases them later. The constructor looks up each required view by id, casting it where the
 * field is typed. It gives the five clickable views a debouncing listener that forwards to
 * onViewClicked, keeping each clickable view in its own field so unbind can detach it. unbind
 * clears the target's view fields, removes the listeners and drops its references, and a second
 * call throws because target is already null.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam.time;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_zjy.R;

public class SetTimeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SetTimeFragment target;

  private View view2131427878;

  private View view2131427854;

  private View view2131427871;

  private View view2131427418;

  private View view2131427957;

  @UiThread
  public SetTimeFragment_ViewBinding(final SetTimeFragment target, View source) {
    this.target = target;

    View view;
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvAnswerOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_open_time, "field 'tvAnswerOpenTime'", TextView.class);
    target.autoSettingTips = Utils.findRequiredViewAsType(source, R.id.auto_setting_tips, "field 'autoSettingTips'", TextView.class);
    target.mAutosetting = Utils.findRequiredViewAsType(source, R.id.autosetting, "field 'mAutosetting'", Switch.class);
    target.mOpenHomework = Utils.findRequiredViewAsType(source, R.id.open_homework, "field 'mOpenHomework'", Switch.class);
    target.choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'choose'", MaterialSpinner.class);
    // The local view variable is reused for each clickable view, so storing it in a field right
    // away is what lets unbind reach its listener later.
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
    view2131427878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click lands in the same onViewClicked, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    view2131427854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_open_time, "method 'onViewClicked'");
    view2131427418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_release, "method 'onViewClicked'");
    view2131427871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.opentime_delete, "method 'onViewClicked'");
    view2131427957 = view;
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
    SetTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any later call on them in the fragment, such as setting text,
    // throws.
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvAnswerOpenTime = null;
    target.autoSettingTips = null;
    target.mAutosetting = null;
    target.mOpenHomework = null;
    target.choose = null;

    // Listeners are removed before the references are dropped, since after that the views could no
    // longer be reached.
    view2131427878.setOnClickListener(null);
    view2131427878 = null;
    view2131427854.setOnClickListener(null);
    view2131427854 = null;
    view2131427871.setOnClickListener(null);
    view2131427871 = null;
    view2131427418.setOnClickListener(null);
    view2131427418 = null;
    view2131427957.setOnClickListener(null);
    view2131427957 = null;
  }
}
