package com.rallevel.faceteach.app.teacher.teaprogress;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

/**
 * Binds the fragment's timeline RecyclerView by id from the inflated layout and nulls the field on
 * unbind. The lookup is required, so the layout must contain that RecyclerView.
 */
public class TeaProgressFragment_ViewBinding implements Unbinder {
  private TeaProgressFragment target;

  @UiThread
  public TeaProgressFragment_ViewBinding(TeaProgressFragment target, View source) {
    this.target = target;

    target.rvTimeLine = Utils.findRequiredViewAsType(source, R.id.rv_time_line, "field 'rvTimeLine'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaProgressFragment target = this.target;
    // Unbinding twice throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTimeLine = null;
  }
}
