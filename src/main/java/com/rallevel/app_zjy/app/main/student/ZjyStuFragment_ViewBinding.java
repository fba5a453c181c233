/*
 * Binds the fragment's TabLayout and a plain ViewPager from its layout and drops them on unbind.
 * Each lookup casts to the class it is given, so the layout must declare views of those types
 * under tabLayout and view_pager, and unbind may run only once.
 */
package com.rallevel.app_zjy.app.main.student;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.app_zjy.R;

/**
 * Butter Knife binding. The constructor fails if any required view is missing from the layout.
 */
public class ZjyStuFragment_ViewBinding implements Unbinder {
  private ZjyStuFragment target;

  @UiThread
  public ZjyStuFragment_ViewBinding(ZjyStuFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZjyStuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
