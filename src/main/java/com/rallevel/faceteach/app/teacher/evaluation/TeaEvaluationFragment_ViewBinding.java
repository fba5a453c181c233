/*
 * Puts the screen's list and refresh views into the fragment's fields when built, and takes them
 * away again on unbind, so the fragment stops holding views from a destroyed layout.
 */
package com.rallevel.faceteach.app.teacher.evaluation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

/**
 * Binds the evaluation list of the teacher evaluation screen.
 */
public class TeaEvaluationFragment_ViewBinding implements Unbinder {
  private TeaEvaluationFragment target;

  @UiThread
  public TeaEvaluationFragment_ViewBinding(TeaEvaluationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view there has another type, so a
    // layout edit fails here at bind time rather than later.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaEvaluationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
  }
}
