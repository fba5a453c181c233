/*
 * Finds the activity's pager and bottom navigation view and assigns them to its fields. When no
 * root is given, the window's decor view is searched. unbind clears both fields and throws if
 * called a second time.
 */
package com.rallevel.app_zjy.app.classes.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rallevel.app_zjy.R;
import com.seltavex.compentservice.widget.NoSrcollViewPage;

public class StudentClassDetailActivity_ViewBinding implements Unbinder {
  private StudentClassDetailActivity target;

  @UiThread
  public StudentClassDetailActivity_ViewBinding(StudentClassDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentClassDetailActivity_ViewBinding(StudentClassDetailActivity target, View source) {
    this.target = target;

    // Required lookups: a view that is missing or of another type fails here when binding, instead
    // of later on use.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoSrcollViewPage.class);
    target.mMainNavView = Utils.findRequiredViewAsType(source, R.id.main_nav_view, "field 'mMainNavView'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentClassDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.mViewPager = null;
    target.mMainNavView = null;
  }
}
