/*
 * Binds the teacher-space fragment's list and pull-to-refresh views from a root view into its
 * fields, and clears them on unbind. unbind works only once; a second call throws because the
 * target is already null.
 */
package com.rallevel.app_zjy.app.main.teacher.sapce;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class ZjyTeacherFragment_ViewBinding implements Unbinder {
  private ZjyTeacherFragment target;

  @UiThread
  public ZjyTeacherFragment_ViewBinding(ZjyTeacherFragment target, View source) {
    this.target = target;

    // Both views are required, so a missing id or wrong type fails here with an error naming the
    // field.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZjyTeacherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
  }
}
