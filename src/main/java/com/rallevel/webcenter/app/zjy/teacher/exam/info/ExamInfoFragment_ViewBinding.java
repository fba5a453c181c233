/*
 * Butter Knife binding that sets the fragment's tab layout and view pager fields from a given root
 * view and nulls them on unbind. There is only the two-argument constructor, so the caller must
 * pass the fragment's inflated view.
 */
package com.rallevel.webcenter.app.zjy.teacher.exam.info;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;
import com.google.android.material.tabs.TabLayout;

public class ExamInfoFragment_ViewBinding implements Unbinder {
  private ExamInfoFragment target;

  @UiThread
  public ExamInfoFragment_ViewBinding(ExamInfoFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamInfoFragment target = this.target;
    // Once target has been cleared, a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
