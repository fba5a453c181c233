/*
 * Connects FaceTeachFragment's annotated view fields to views found in the inflated layout and
 * routes tv_today clicks to onViewClicked. unbind reverses both by nulling the fields and
 * detaching the listener, and a second call throws.
 */
package com.rallevel.app_zjy.app.main.newTeach.stu;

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

public class FaceTeachFragment_ViewBinding implements Unbinder {
  private FaceTeachFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f0b041e;

  @UiThread
  public FaceTeachFragment_ViewBinding(final FaceTeachFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes binding fail, with the
    // quoted field name in the error.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", MonthPager.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.floatButton = Utils.findRequiredViewAsType(source, R.id.float_button, "field 'floatButton'", FloatingActionButton.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    view7f0b041e = Utils.findRequiredView(source, R.id.tv_today, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat clicks, so a fast double tap on tv_today starts
    // one reload instead of two.
    view7f0b041e.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceTeachFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call reach the exception above.
    this.target = null;

    target.mCalendarView = null;
    target.mRvList = null;
    target.floatButton = null;
    target.mRefresh = null;
    target.tvMonth = null;
    target.tvYear = null;

    // Removing the listener stops the detached view from calling back into the fragment.
    view7f0b041e.setOnClickListener(null);
    view7f0b041e = null;
  }
}
