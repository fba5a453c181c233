/*
 * Wires IcveCourseDetailFragment's layout into the fragment's fields and sends clicks on the join
 * text to the fragment's onViewClicked. The constructor must run after the layout is inflated,
 * because every lookup in source is required and fails with the quoted field description when an
 * id is missing. unbind reverses the wiring exactly once: it clears the fields and detaches the
 * click listener.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.app_icve.R;

public class IcveCourseDetailFragment_ViewBinding implements Unbinder {
  private IcveCourseDetailFragment target;

  /**
   * Kept apart from target.mTvJoin because unbind nulls the fragment's field first and still needs
   * this view to remove its listener.
   */
  private View viewTvJoin;

  @UiThread
  public IcveCourseDetailFragment_ViewBinding(final IcveCourseDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'mTvJoin' and method 'onViewClicked'");
    target.mTvJoin = Utils.castView(view, R.id.tv_join, "field 'mTvJoin'", TextView.class);
    viewTvJoin = view;
    // A debouncing listener drops a click that comes too soon after the previous one, so a double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IcveCourseDetailFragment target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvCourseName = null;
    target.mTvJoin = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener drops the reference, held by the view, to the anonymous class and
    // through it to the fragment.
    viewTvJoin.setOnClickListener(null);
    viewTvJoin = null;
  }
}
