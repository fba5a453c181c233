/*
 * Connects RecordContainFragment's five view fields to views found by id in the inflated layout
 * and clears them again on unbind. Each lookup is required, so the constructor fails on any
 * missing or wrongly typed view. Unbind may run only once.
 */
package com.rallevel.app_mooc.app.course.hwexam.record;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.app_mooc.R;

public class RecordContainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, which marks the binding as
   * released.
   */
  private RecordContainFragment target;

  @UiThread
  public RecordContainFragment_ViewBinding(RecordContainFragment target, View source) {
    this.target = target;

    // Each lookup names its field in the error message, so a missing id points straight at the
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRequire = Utils.findRequiredViewAsType(source, R.id.tv_require, "field 'tvRequire'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordContainFragment target = this.target;
    // A second unbind throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views, so the destroyed layout is not
    // kept alive by them.
    target.tvTitle = null;
    target.tvTime = null;
    target.tvRequire = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
