/*
 * Fills the fragment's refresh and rvList fields from the inflated view and nulls them on unbind.
 * Construction fails fast if either id is missing or has the wrong type.
 */
package com.rallevel.faceteach.app.teacher.test.statistics.detail.TestOptionStatics;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

/**
 * Binds the list of students per option.
 */
public class TestOptionStaticsFragment_ViewBinding implements Unbinder {
  private TestOptionStaticsFragment target;

  @UiThread
  public TestOptionStaticsFragment_ViewBinding(TestOptionStaticsFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestOptionStaticsFragment target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so only the first
    // unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rvList = null;
  }
}
