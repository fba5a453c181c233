/*
 * Connects an ApprovalContainFragment to its layout. The tab strip and the pager under the given
 * root go into the fragment's fields, and unbind clears them.
 */
package com.rallevel.usercenter.utility.tea.approval;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.usercenter.R;

public class ApprovalContainFragment_ViewBinding implements Unbinder {
  private ApprovalContainFragment target;

  @UiThread
  public ApprovalContainFragment_ViewBinding(ApprovalContainFragment target, View source) {
    this.target = target;

    // These ids are camel-case (tabLayout, viewPager), unlike the tab_layout and view_pager ids
    // that the other tab screens look up, so the layout must use this same spelling.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalContainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
