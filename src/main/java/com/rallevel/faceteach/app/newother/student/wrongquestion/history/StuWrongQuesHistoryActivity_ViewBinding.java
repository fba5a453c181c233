/*
 * Connects StuWrongQuesHistoryActivity's three view fields to the views with matching ids, and
 * clears them again on unbind.
 */
package com.rallevel.faceteach.app.newother.student.wrongquestion.history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class StuWrongQuesHistoryActivity_ViewBinding implements Unbinder {
  private StuWrongQuesHistoryActivity target;

  @UiThread
  public StuWrongQuesHistoryActivity_ViewBinding(StuWrongQuesHistoryActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuWrongQuesHistoryActivity_ViewBinding(StuWrongQuesHistoryActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error.
    target.tvSubNum = Utils.findRequiredViewAsType(source, R.id.tv_sub_num, "field 'tvSubNum'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuWrongQuesHistoryActivity target = this.target;
    // A second unbind fails loudly. target is nulled right after, so every later call reaches this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubNum = null;
    target.rvList = null;
    target.refresh = null;
  }
}
