/*
 * Looks up the fragment's two RecyclerViews and its SwipeRefreshLayout in the given root view,
 * stores them in the fragment's fields, and clears those fields again in unbind.
 */
package com.rallevel.app_zjy.app.main.newTeach.stu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class NewStudentHomeFragment_ViewBinding implements Unbinder {
  private NewStudentHomeFragment target;

  @UiThread
  public NewStudentHomeFragment_ViewBinding(NewStudentHomeFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type,
    // so the layout must contain all three.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.moocList = Utils.findRequiredViewAsType(source, R.id.mooc_list, "field 'moocList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStudentHomeFragment target = this.target;
    // Target is nulled before the fields are cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.moocList = null;
  }
}
