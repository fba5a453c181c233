/*
 * Fills the fragment's tab strip and pager fields from the inflated layout, and nulls them on
 * unbind so neither view is held after the layout is gone.
 */
package com.rallevel.faceteach.app.teacher.microl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.faceteach.R;

/**
 * Binds the cloud/local tabs and the pager of the micro-lesson screen.
 */
public class MicrolLessonFragment_ViewBinding implements Unbinder {
  private MicrolLessonFragment target;

  @UiThread
  public MicrolLessonFragment_ViewBinding(MicrolLessonFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from source or the view is not of the named class,
    // for example a TabLayout swapped for another widget.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicrolLessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
