/*
 * Binds FTInternetFragment's list, refresh layout and add button to its fields and routes the
 * button's clicks to onViewClicked. unbind reverses all of this once.
 */
package com.rallevel.faceteach.app.teacher.microl.internet;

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

public class FTInternetFragment_ViewBinding implements Unbinder {
  private FTInternetFragment target;

  private View addMicrolLessonView;

  @UiThread
  public FTInternetFragment_ViewBinding(final FTInternetFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    // findRequiredView throws if the layout lacks this id, so the fragment's layout must contain
    // add_microl_lesson.
    view = Utils.findRequiredView(source, R.id.add_microl_lesson, "field 'addMicrolLesson' and method 'onViewClicked'");
    target.addMicrolLesson = Utils.castView(view, R.id.add_microl_lesson, "field 'addMicrolLesson'", TextView.class);
    addMicrolLessonView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled.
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
    FTInternetFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.addMicrolLesson = null;

    // Removing the listener drops its captured reference to the fragment, so the button no longer
    // keeps the fragment alive.
    addMicrolLessonView.setOnClickListener(null);
    addMicrolLessonView = null;
  }
}
