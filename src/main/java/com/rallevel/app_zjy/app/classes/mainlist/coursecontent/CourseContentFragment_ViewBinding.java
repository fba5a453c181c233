/*
 * Attaches the fragment's pager and TabLayout from its layout and releases them on unbind. Both
 * views go straight into the fragment's fields, so those fields must stay visible to this package.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent;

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
public class CourseContentFragment_ViewBinding implements Unbinder {
  private CourseContentFragment target;

  @UiThread
  public CourseContentFragment_ViewBinding(CourseContentFragment target, View source) {
    this.target = target;

    // The pager is looked up first, so a layout missing both ids fails on view_pager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoSrcollViewPage.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind reach the exception above.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
