/*
 * Attaches the fragment's tab layout, pager, app bar, toolbar and banner fields to views found by
 * id under the given root, and nulls all five on unbind so the fragment keeps no views afterwards.
 */
package com.rallevel.app_mooc.app.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rallevel.app_mooc.R;

public class MoocFragment_ViewBinding implements Unbinder {
  private MoocFragment target;

  @UiThread
  public MoocFragment_ViewBinding(MoocFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class makes construction fail
    // before any later field is set.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBannerGuideContent = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'mBannerGuideContent'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoocFragment target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mAppBar = null;
    target.mToolbar = null;
    target.mBannerGuideContent = null;
  }
}
