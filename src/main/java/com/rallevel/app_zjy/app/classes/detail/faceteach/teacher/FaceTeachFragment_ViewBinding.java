/*
 * Binds FaceTeachFragment's views by id and sends clicks on the floating button and the today view
 * to onViewClicked. The constructor looks up each required view, casts it to its field's type and
 * assigns it to the target. It also keeps the two clickable views so unbind can detach their
 * listeners. unbind clears the target's view fields and those listeners, and it works once only: a
 * second call throws IllegalStateException.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.teacher;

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
   * These hold the float button and the today view so unbind can remove their click listeners.
   */
  private View view2131427680;
  private View view2131428382;

  @UiThread
  public FaceTeachFragment_ViewBinding(final FaceTeachFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field description goes into the error message.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", MonthPager.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    // float_button is looked up once and serves both as the floatingButton field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.float_button, "field 'floatingButton' and method 'onViewClicked'");
    target.floatingButton = Utils.castView(view, R.id.float_button, "field 'floatingButton'", FloatingActionButton.class);
    view2131427680 = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_today has no field; it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.tv_today, "method 'onViewClicked'");
    view2131428382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.mCalendarView = null;
    target.mRvList = null;
    target.mRefresh = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.floatingButton = null;

    // Removing the listeners stops them from holding a reference to the fragment after unbinding.
    view2131427680.setOnClickListener(null);
    view2131427680 = null;
    view2131428382.setOnClickListener(null);
    view2131428382 = null;
  }
}
