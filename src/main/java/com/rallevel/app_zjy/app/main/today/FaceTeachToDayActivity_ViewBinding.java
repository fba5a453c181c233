/*
 * Binds the views of a FaceTeachToDayActivity layout into the activity's fields and sends clicks
 * on the float button and on the today text view to the activity's onViewClicked. The constructor
 * finds each required view by id under the source view, casts it to the field's declared type and
 * assigns it. It also keeps the two clickable views so that unbind can later reach them. Unbind
 * nulls every field it set, detaches both click listeners and can run only once per binding.
 */
package com.rallevel.app_zjy.app.main.today;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prinono.widget.calendar.view.MonthPager;
import com.rallevel.app_zjy.R;

public class FaceTeachToDayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects a second
   * call.
   */
  private FaceTeachToDayActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached to the float
   * button.
   */
  private View floatButtonView;

  private View tvTodayView;

  @UiThread
  public FaceTeachToDayActivity_ViewBinding(FaceTeachToDayActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window rather than inside one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceTeachToDayActivity_ViewBinding(final FaceTeachToDayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, so a layout change that drops or retypes a view fails here at bind time.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", MonthPager.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // findRequiredView and castView are called separately here because the raw view is also needed
    // for the click listener and for unbind.
    view = Utils.findRequiredView(source, R.id.float_button, "field 'floatButton' and method 'onViewClicked'");
    target.floatButton = Utils.castView(view, R.id.float_button, "field 'floatButton'", FloatingActionButton.class);
    floatButtonView = view;
    // The debouncing listener ignores a rapid repeat click, so onViewClicked is not called twice
    // for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", CoordinatorLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    // Both clickable views share the single onViewClicked method, which must tell them apart by
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    tvTodayView = view;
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
    FaceTeachToDayActivity target = this.target;
    // The first unbind nulls target, so a second call throws here before any field is touched
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.mRvList = null;
    target.floatButton = null;
    target.mRefresh = null;
    target.mContent = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.tvToday = null;

    // Removing the listeners matters because each anonymous listener holds the activity as target,
    // and a view that outlives the binding would otherwise keep the activity reachable.
    floatButtonView.setOnClickListener(null);
    floatButtonView = null;
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
  }
}
