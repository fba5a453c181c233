/*
 * Connects DataDetailFragment's tab layout and view pager fields to views in its inflated layout,
 * and releases them later. The constructor looks up each view by id and fails if a view is missing
 * or has the wrong type. unbind nulls both fields.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.datadetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.webcenter.R;

public class DataDetailFragment_ViewBinding implements Unbinder {
  private DataDetailFragment target;

  @UiThread
  public DataDetailFragment_ViewBinding(DataDetailFragment target, View source) {
    this.target = target;

    target.mTabFaceLayout = Utils.findRequiredViewAsType(source, R.id.tab_face_layout, "field 'mTabFaceLayout'", TabLayout.class);
    target.mFragmentViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_view_pager, "field 'mFragmentViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataDetailFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabFaceLayout = null;
    target.mFragmentViewPager = null;
  }
}
