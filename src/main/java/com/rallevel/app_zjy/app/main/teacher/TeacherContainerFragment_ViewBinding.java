/*
 * Wires the fragment's annotated fields and click handler to views found in the inflated layout,
 * and undoes that wiring on unbind. The constructor looks up each id and fails if a required view
 * is missing. It attaches a debouncing listener to the overlay and back views that routes both to
 * onViewClicked. unbind nulls the fields and detaches those listeners, and can run only once.
 */
package com.rallevel.app_zjy.app.main.teacher;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;
import com.seltavex.compentservice.widget.MTableLayout;
import com.seltavex.compentservice.widget.NoSrcollViewPage;

public class TeacherContainerFragment_ViewBinding implements Unbinder {
  private TeacherContainerFragment target;

  /**
   * Kept so unbind can detach the listener after the target's fields have been nulled.
   */
  private View cannotClickListenerView;
  private View tvBackListenerView;

  @UiThread
  public TeacherContainerFragment_ViewBinding(final TeacherContainerFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", MTableLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoSrcollViewPage.class);
    // The overlay is stored as a plain View, so it needs no cast; the back view below is cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.cannot_click, "field 'cannot_click' and method 'onViewClicked'");
    target.cannot_click = view;
    cannotClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherContainerFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.cannot_click = null;
    target.tvBack = null;

    cannotClickListenerView.setOnClickListener(null);
    cannotClickListenerView = null;
    tvBackListenerView.setOnClickListener(null);
    tvBackListenerView = null;
  }
}
