/*
 * Stores the tab strip and pager found in the fragment's view in its fields, and nulls both on
 * unbind.
 */
package com.rallevel.faceteach.app.student;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.faceteach.R;

/**
 * Binds the phase tabs and the pager of the student lesson screen.
 */
public class LessonTeachBaseFragment_ViewBinding implements Unbinder {
  private LessonTeachBaseFragment target;

  @UiThread
  public LessonTeachBaseFragment_ViewBinding(LessonTeachBaseFragment target, View source) {
    this.target = target;

    // The ids here are tablayout and vp, unlike other screens that bind tab_layout; a lookup
    // throws if an id is missing.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonTeachBaseFragment target = this.target;
    // Unbinding twice throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
