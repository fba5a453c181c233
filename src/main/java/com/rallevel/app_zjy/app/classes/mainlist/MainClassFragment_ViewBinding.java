/*
 * Wires the fragment's TabLayout and NoSrcollViewPage pager from its inflated layout and clears
 * them again on unbind. Both views are written straight into the fragment's fields, so those
 * fields cannot be private and must stay visible to this package, and unbind may run only once per
 * binding.
 */
package com.rallevel.app_zjy.app.classes.mainlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.seltavex.compentservice.widget.NoSrcollViewPage;
import com.rallevel.app_zjy.R;

/**
 * Butter Knife binding. The constructor fails if any required view is missing from the layout.
 */
public class MainClassFragment_ViewBinding implements Unbinder {
  private MainClassFragment target;

  @UiThread
  public MainClassFragment_ViewBinding(MainClassFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoSrcollViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind throw instead of doing
    // nothing.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
