/*
 * Butter Knife binding that fills the activity's tab layout and view pager fields from its views,
 * then clears them again. The one-argument constructor looks the views up under the window's decor
 * view. unbind nulls the fields and works only once per binding.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;
import com.google.android.material.tabs.TabLayout;

public class HomeworkAnalysisActivity_ViewBinding implements Unbinder {
  private HomeworkAnalysisActivity target;

  @UiThread
  public HomeworkAnalysisActivity_ViewBinding(HomeworkAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkAnalysisActivity_ViewBinding(HomeworkAnalysisActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong class, and
    // names the field in the message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkAnalysisActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
