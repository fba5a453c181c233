/*
 * Binds DropFragment's pager and tab strip to views found under the given root, then releases
 * them. The constructor throws if either id is missing or has another type. unbind is valid once,
 * after it, and nulls both fields.
 */
package com.rallevel.usercenter.utility.stu.drop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.usercenter.R;

public class DropFragment_ViewBinding implements Unbinder {
  private DropFragment target;

  @UiThread
  public DropFragment_ViewBinding(DropFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DropFragment target = this.target;
    // Target is nulled first, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
