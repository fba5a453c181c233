/*
 * Binds the fragment's tab layout, view pager and control bar from the inflated layout and wires
 * the up and down buttons to onViewClicked. findRequiredView fails when an id is absent from the
 * layout. unbind reverses this by clearing those fields and listeners, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.rallevel.faceteach.app.teacher.sign.finalsign;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.faceteach.R;

public class FinalSignFragment_ViewBinding implements Unbinder {
  private FinalSignFragment target;

  /**
   * Kept so unbind can detach the listeners set in the constructor.
   */
  private View upView;
  private View downView;

  @UiThread
  public FinalSignFragment_ViewBinding(final FinalSignFragment target, View source) {
    this.target = target;

    target.mTabFaceLayout = Utils.findRequiredViewAsType(source, R.id.tab_face_layout, "field 'mTabFaceLayout'", TabLayout.class);
    target.mFragmentViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_view_pager, "field 'mFragmentViewPager'", ViewPager.class);
    target.mLlControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'mLlControl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.up, "method 'onViewClicked'");
    upView = view;
    // DebouncingOnClickListener ignores a click that follows another before the debounce resets,
    // so a quick double tap sends one page command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down, "method 'onViewClicked'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinalSignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabFaceLayout = null;
    target.mFragmentViewPager = null;
    target.mLlControl = null;

    upView.setOnClickListener(null);
    upView = null;
    downView.setOnClickListener(null);
    downView = null;
  }
}
