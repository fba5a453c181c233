/*
 * Wires AddHomeWorkFragment's views from its inflated root: the constructor fills the list,
 * refresh and save fields and routes save clicks to onViewClicked, and unbind later clears the
 * three fields and the click listener. The constructor must run before the fragment touches these
 * fields, and unbind can succeed only once.
 */
package com.rallevel.faceteach.app.teacher.addhomework;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class AddHomeWorkFragment_ViewBinding implements Unbinder {
  private AddHomeWorkFragment target;

  private View saveHomeworkClickView;

  @UiThread
  public AddHomeWorkFragment_ViewBinding(final AddHomeWorkFragment target, View source) {
    this.target = target;

    View view;
    // If either id is not found in the source view, the quoted text names the field in the error
    // that is raised.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    // The save view is looked up once and then used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.save_homework, "field 'saveHomework' and method 'onViewClicked'");
    target.saveHomework = Utils.castView(view, R.id.save_homework, "field 'saveHomework'", TextView.class);
    saveHomeworkClickView = view;
    // ButterKnife's debouncing listener ignores a click that follows too closely on another one,
    // so a fast double tap does not send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHomeWorkFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.saveHomework = null;

    // Removing the listener drops the click path back into the fragment, so the view no longer
    // keeps the fragment reachable.
    saveHomeworkClickView.setOnClickListener(null);
    saveHomeworkClickView = null;
  }
}
