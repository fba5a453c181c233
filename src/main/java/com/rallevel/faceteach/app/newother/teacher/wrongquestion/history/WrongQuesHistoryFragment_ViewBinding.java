/*
 * Stores the history list, its refresh layout and the count text found in the fragment's view in
 * its fields, and nulls all three on unbind.
 */
package com.rallevel.faceteach.app.newother.teacher.wrongquestion.history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

/**
 * Binds the answer history list of one student for one wrong question.
 */
public class WrongQuesHistoryFragment_ViewBinding implements Unbinder {
  private WrongQuesHistoryFragment target;

  @UiThread
  public WrongQuesHistoryFragment_ViewBinding(WrongQuesHistoryFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or of the wrong type, so the constructor fails
    // before the fragment can use a partial set.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.tvSubNum = Utils.findRequiredViewAsType(source, R.id.tv_sub_num, "field 'tvSubNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongQuesHistoryFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.tvSubNum = null;
  }
}
