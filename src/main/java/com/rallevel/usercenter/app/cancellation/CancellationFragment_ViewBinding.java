/*
 * Connects a CancellationFragment's view fields and click handlers to the views inside a root
 * view, and takes them apart again on unbind. The constructor looks up each required view by id
 * and stores it on the fragment. For five clickable views it installs a DebouncingOnClickListener
 * that passes the clicked view to the fragment's single onViewClicked, which tells them apart by
 * that view. Those five views are also kept in this object's own fields so unbind can detach their
 * listeners. unbind works once; a second call throws IllegalStateException.
 */
package com.rallevel.usercenter.app.cancellation;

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

public class CancellationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private CancellationFragment target;

  /**
   * Held only so unbind can remove the listener from this view; the same holds for the other
   * click-view fields below.
   */
  private View getValidCodeClickView;

  private View tvCancellationClickView;

  private View noticeClickView;

  private View changePhoneClickView;

  private View rlSelectCountryClickView;

  @UiThread
  public CancellationFragment_ViewBinding(final CancellationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // source or the view has a different type, so a layout change breaks binding at once rather
    // than later.
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.employeeNumber = Utils.findRequiredViewAsType(source, R.id.employeeNumber, "field 'employeeNumber'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    target.inputValidCode = Utils.findRequiredViewAsType(source, R.id.input_valid_code, "field 'inputValidCode'", EditText.class);
    // Looked up with findRequiredView and cast separately because the same view gets both a field
    // and a click listener.
    view = Utils.findRequiredView(source, R.id.get_valid_code, "field 'getValidCode' and method 'onViewClicked'");
    target.getValidCode = Utils.castView(view, R.id.get_valid_code, "field 'getValidCode'", TextView.class);
    getValidCodeClickView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a fast double tap triggers one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancellation, "field 'tvCancellation' and method 'onViewClicked'");
    target.tvCancellation = Utils.castView(view, R.id.tv_cancellation, "field 'tvCancellation'", TextView.class);
    tvCancellationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvSelectCountry = Utils.findRequiredViewAsType(source, R.id.tv_select_country, "field 'tvSelectCountry'", TextView.class);
    // notice, change_phone and rl_select_country are bound for clicks only and get no field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.notice, "method 'onViewClicked'");
    noticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone, "method 'onViewClicked'");
    changePhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_country, "method 'onViewClicked'");
    rlSelectCountryClickView = view;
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
    CancellationFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the
    // already-nulled click-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchoolName = null;
    target.name = null;
    target.userName = null;
    target.employeeNumber = null;
    target.phoneNumber = null;
    target.inputValidCode = null;
    target.getValidCode = null;
    target.tvCancellation = null;
    target.checkbox = null;
    target.tvSelectCountry = null;

    // Removing each listener drops the views' reference to the anonymous listener, which captures
    // the fragment.
    getValidCodeClickView.setOnClickListener(null);
    getValidCodeClickView = null;
    tvCancellationClickView.setOnClickListener(null);
    tvCancellationClickView = null;
    noticeClickView.setOnClickListener(null);
    noticeClickView = null;
    changePhoneClickView.setOnClickListener(null);
    changePhoneClickView = null;
    rlSelectCountryClickView.setOnClickListener(null);
    rlSelectCountryClickView = null;
  }
}
