/*
 * Connects NewTeacherHomeFragment's three layout views to its fields: the face-teaching list, the
 * refresh container and the MOOC list. It clears them again in unbind. Every id is required, so
 * the fragment layout must contain all three.
 */
package com.rallevel.app_zjy.app.main.newTeach.tea;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class NewTeacherHomeFragment_ViewBinding implements Unbinder {
  private NewTeacherHomeFragment target;

  @UiThread
  public NewTeacherHomeFragment_ViewBinding(NewTeacherHomeFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.moocList = Utils.findRequiredViewAsType(source, R.id.mooc_list, "field 'moocList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTeacherHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first lets the null check above catch a second unbind. Nulling refresh
    // is also what makes setCurrentPage ignore later calls.
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.moocList = null;
  }
}
