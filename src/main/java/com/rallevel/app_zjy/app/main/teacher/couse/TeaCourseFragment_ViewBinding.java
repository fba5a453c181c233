/*
 * Binds the course fragment's list and pull-to-refresh views from an inflated layout and clears
 * them again. The constructor writes both views into the fragment's fields, and unbind nulls them.
 * unbind must follow the constructor and run only once.
 */
package com.rallevel.app_zjy.app.main.teacher.couse;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class TeaCourseFragment_ViewBinding implements Unbinder {
  private TeaCourseFragment target;

  @UiThread
  public TeaCourseFragment_ViewBinding(TeaCourseFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaCourseFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
  }
}
