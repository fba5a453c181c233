/*
 * Connects a DuplicateContainFragment to its layout. The tab strip and the pager under the given
 * root are stored in the fragment, and unbind clears them, failing if it has already run.
 */
package com.rallevel.usercenter.utility.tea.duplicate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.usercenter.R;

public class DuplicateContainFragment_ViewBinding implements Unbinder {
  private DuplicateContainFragment target;

  @UiThread
  public DuplicateContainFragment_ViewBinding(DuplicateContainFragment target, View source) {
    this.target = target;

    // Uses the snake-case ids tab_layout and view_pager, the same ones PersonChangeFragment's
    // binding looks up.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuplicateContainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
