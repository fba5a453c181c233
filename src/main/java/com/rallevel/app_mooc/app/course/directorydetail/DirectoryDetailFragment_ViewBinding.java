/*
 * Looks up DirectoryDetailFragment's tab layout and view pager in the inflated layout and sets
 * them on its fields; unbind sets both back to null.
 */
package com.rallevel.app_mooc.app.course.directorydetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_mooc.R;

public class DirectoryDetailFragment_ViewBinding implements Unbinder {
  private DirectoryDetailFragment target;

  @UiThread
  public DirectoryDetailFragment_ViewBinding(DirectoryDetailFragment target, View source) {
    this.target = target;

    // Both views are required: a missing id or a wrong type throws here, at bind time, rather than
    // later.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectoryDetailFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
