/*
 * Butter Knife binding that sets the fragment's tab layout and view pager fields from a root view,
 * using R.id.tab_layout and R.id.view_pager, and clears both on unbind.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.info;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;
import com.google.android.material.tabs.TabLayout;

public class HomeworkInfoFragment_ViewBinding implements Unbinder {
  private HomeworkInfoFragment target;

  @UiThread
  public HomeworkInfoFragment_ViewBinding(HomeworkInfoFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkInfoFragment target = this.target;
    // The null check makes a second unbind throw, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
