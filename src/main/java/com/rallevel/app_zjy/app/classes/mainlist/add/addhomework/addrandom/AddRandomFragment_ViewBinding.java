/*
 * Connects AddRandomFragment's view fields to the inflated layout with ButterKnife, and routes
 * five clickable views to its onViewClicked. The constructor looks up each view by id, checks its
 * type, and attaches a debouncing click listener that forwards the tapped view, so onViewClicked
 * must branch on the view id. unbind reverses this by clearing every bound field on the fragment
 * and removing the listeners, and it may run only once per binding.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.addrandom;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_zjy.R;

public class AddRandomFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private AddRandomFragment target;

  /**
   * Click targets are kept here so unbind can remove their listeners after the fragment's fields
   * are cleared.
   */
  private View view7f0b02a9;

  private View view7f0b00c7;

  private View view7f0b01a2;

  private View view7f0b019c;

  private View view7f0b00bf;

  @UiThread
  public AddRandomFragment_ViewBinding(final AddRandomFragment target, View source) {
    this.target = target;

    target.mAnswerDisorder = Utils.findRequiredViewAsType(source, R.id.answer_disorder, "field 'mAnswerDisorder'", LinearLayout.class);
    target.mTvAnswerNumber = Utils.findRequiredViewAsType(source, R.id.tv_answer_number, "field 'mTvAnswerNumber'", EditText.class);
    target.mRequire = Utils.findRequiredViewAsType(source, R.id.require, "field 'mRequire'", EditText.class);
    target.mComputingMethod = Utils.findRequiredViewAsType(source, R.id.computing_method, "field 'mComputingMethod'", MaterialSpinner.class);
    target.mExamWays = Utils.findRequiredViewAsType(source, R.id.exam_ways, "field 'mExamWays'", RelativeLayout.class);
    // random_ways is both a field and a click target, so it is found once, cast to its field type,
    // and then given the listener.
    view7f0b02a9 = Utils.findRequiredView(source, R.id.random_ways, "field 'mRandomWays' and method 'onViewClicked'");
    target.mRandomWays = Utils.castView(view7f0b02a9, R.id.random_ways, "field 'mRandomWays'", RelativeLayout.class);
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable is posted back on
    // the main thread, so a burst of taps on one view is handled once.
    view7f0b02a9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSpinnerRandomWays = Utils.findRequiredViewAsType(source, R.id.spinner_random_ways, "field 'mSpinnerRandomWays'", MaterialSpinner.class);
    target.mZjyRgSubject = Utils.findRequiredViewAsType(source, R.id.zjy_rg_subject, "field 'mZjyRgSubject'", RadioGroup.class);
    target.mZjyRgOptions = Utils.findRequiredViewAsType(source, R.id.zjy_rg_options, "field 'mZjyRgOptions'", RadioGroup.class);
    target.mZjyRgIsdisplay = Utils.findRequiredViewAsType(source, R.id.zjy_rg_isdisplay, "field 'mZjyRgIsdisplay'", RadioGroup.class);
    target.mZjyRgIsdisplayanswer = Utils.findRequiredViewAsType(source, R.id.zjy_rg_isdisplayanswer, "field 'mZjyRgIsdisplayanswer'", RadioGroup.class);
    view7f0b00c7 = Utils.findRequiredView(source, R.id.computing_border, "field 'mComputingBorder' and method 'onViewClicked'");
    target.mComputingBorder = Utils.castView(view7f0b00c7, R.id.computing_border, "field 'mComputingBorder'", LinearLayout.class);
    view7f0b00c7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The stepper and clear buttons are needed only for clicks, so no fragment field holds them.
    view7f0b01a2 = Utils.findRequiredView(source, R.id.img_reduce_score, "method 'onViewClicked'");
    view7f0b01a2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0b019c = Utils.findRequiredView(source, R.id.img_add_score, "method 'onViewClicked'");
    view7f0b019c.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0b00bf = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    view7f0b00bf.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run on a live binding; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddRandomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnswerDisorder = null;
    target.mTvAnswerNumber = null;
    target.mRequire = null;
    target.mComputingMethod = null;
    target.mExamWays = null;
    target.mRandomWays = null;
    target.mSpinnerRandomWays = null;
    target.mZjyRgSubject = null;
    target.mZjyRgOptions = null;
    target.mZjyRgIsdisplay = null;
    target.mZjyRgIsdisplayanswer = null;
    target.mComputingBorder = null;

    // The anonymous listeners capture target, so detaching them stops the views from holding the
    // fragment.
    view7f0b02a9.setOnClickListener(null);
    view7f0b02a9 = null;
    view7f0b00c7.setOnClickListener(null);
    view7f0b00c7 = null;
    view7f0b01a2.setOnClickListener(null);
    view7f0b01a2 = null;
    view7f0b019c.setOnClickListener(null);
    view7f0b019c = null;
    view7f0b00bf.setOnClickListener(null);
    view7f0b00bf = null;
  }
}
