/*
 * Connects CountryFragment's list, side bar and filter box fields to views found by id in the
 * given root view, and clears them again on unbind.
 */
package com.rallevel.usercenter.app.register.country;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.other.WaveSideBar;
import com.rallevel.usercenter.R;

public class CountryFragment_ViewBinding implements Unbinder {
  private CountryFragment target;

  @UiThread
  public CountryFragment_ViewBinding(CountryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view or the view is not of the
    // expected type, so a layout change shows up at bind time.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    target.mFilterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mFilterEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryFragment target = this.target;
    // A second unbind call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mSideBar = null;
    target.mFilterEdit = null;
  }
}
