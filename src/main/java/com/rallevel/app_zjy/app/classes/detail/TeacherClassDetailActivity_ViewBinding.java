/*
 * Binds TeacherClassDetailActivity's pager and bottom navigation view by id and clears them again.
 * The one-argument constructor searches the window's decor view, and findRequiredViewAsType throws
 * if a view is missing or has the wrong type. unbind may run only once: it nulls both fields, and
 * a second call throws IllegalStateException.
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

public class TeacherClassDetailActivity_ViewBinding implements Unbinder {
  private TeacherClassDetailActivity target;

  @UiThread
  public TeacherClassDetailActivity_ViewBinding(TeacherClassDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherClassDetailActivity_ViewBinding(TeacherClassDetailActivity target, View source) {
    this.target = target;

    target.mMainViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mMainViewpager'", NoSrcollViewPage.class);
    target.mMainNavView = Utils.findRequiredViewAsType(source, R.id.main_nav_view, "field 'mMainNavView'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherClassDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.mMainViewpager = null;
    target.mMainNavView = null;
  }
}
