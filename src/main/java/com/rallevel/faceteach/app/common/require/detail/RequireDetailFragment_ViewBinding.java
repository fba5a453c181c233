/*
 * Finds the tab strip and pager in the fragment's inflated view and stores them in its fields. On
 * unbind it clears the fields, so the fragment no longer holds the views.
 */
package com.rallevel.faceteach.app.common.require.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.faceteach.R;

/**
 * Binds the tab strip and the pager of the requirement detail screen.
 */
public class RequireDetailFragment_ViewBinding implements Unbinder {
  private RequireDetailFragment target;

  @UiThread
  public RequireDetailFragment_ViewBinding(RequireDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or names a view of another type, so the layout and
    // the fields must agree.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequireDetailFragment target = this.target;
    // Refuses a second unbind: the first call nulls the target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
