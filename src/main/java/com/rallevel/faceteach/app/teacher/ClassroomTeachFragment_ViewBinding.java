/*
 * Connects ClassroomTeachFragment's tab layout and pager fields to views in an inflated layout,
 * and clears them again. The constructor looks up each view by id and type and fails if a view is
 * missing or has the wrong type. unbind nulls the fields and clears target.
 */
package com.rallevel.faceteach.app.teacher;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.faceteach.R;
import com.seltavex.compentservice.widget.NoSrcollViewPage;

public class ClassroomTeachFragment_ViewBinding implements Unbinder {
  private ClassroomTeachFragment target;

  @UiThread
  public ClassroomTeachFragment_ViewBinding(ClassroomTeachFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoSrcollViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassroomTeachFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
