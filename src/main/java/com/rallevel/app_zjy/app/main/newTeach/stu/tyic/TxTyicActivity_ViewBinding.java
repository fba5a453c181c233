/*
 * Connects TxTyicActivity's annotated fields to views in its layout and routes clicks on the today
 * text to onViewClicked; unbind undoes both. The one-argument constructor searches the window's
 * decor view, so setContentView must already have run.
 */
package com.rallevel.app_zjy.app.main.newTeach.stu.tyic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prinono.widget.calendar.view.MonthPager;
import com.rallevel.app_zjy.R;

public class TxTyicActivity_ViewBinding implements Unbinder {
  private TxTyicActivity target;

  private View todayClickView;

  @UiThread
  public TxTyicActivity_ViewBinding(TxTyicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TxTyicActivity_ViewBinding(final TxTyicActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", MonthPager.class);
    target.floatButton = Utils.findRequiredViewAsType(source, R.id.float_button, "field 'floatButton'", FloatingActionButton.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today, "method 'onViewClicked'");
    todayClickView = view;
    // The debouncing listener drops a second click that arrives before the main thread has handled
    // the first, so one quick double tap reloads only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TxTyicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw above.
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.mCalendarView = null;
    target.floatButton = null;
    target.tvMonth = null;
    target.tvYear = null;

    // Removing the listener stops the today view from keeping a reference to the activity through
    // the anonymous listener.
    todayClickView.setOnClickListener(null);
    todayClickView = null;
  }
}
