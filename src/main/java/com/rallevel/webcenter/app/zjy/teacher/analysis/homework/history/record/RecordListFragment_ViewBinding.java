/*
 * Connects the fragment's fields to views in the inflated layout, and sends clicks on the three
 * header labels to onViewClicked. unbind reverses this.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.history.record;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class RecordListFragment_ViewBinding implements Unbinder {
  private RecordListFragment target;

  /**
   * These header views are kept so that unbind can remove their click listeners.
   */
  private View view430;

  private View view432;

  private View view435;

  @UiThread
  public RecordListFragment_ViewBinding(final RecordListFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's Utils.findRequiredViewAsType throws if the id is absent or the view has
    // another type, so a layout without these ids fails at bind time.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // One lookup serves both the field and the click target, with the same view cast to TextView.
    view = Utils.findRequiredView(source, R.id.sort, "field 'mNumber' and method 'onViewClicked'");
    target.mNumber = Utils.castView(view, R.id.sort, "field 'mNumber'", TextView.class);
    view430 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier bound click is still
    // being handled. A double tap therefore does not toggle the flag twice or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stu_name, "field 'mType' and method 'onViewClicked'");
    target.mType = Utils.castView(view, R.id.stu_name, "field 'mType'", TextView.class);
    view432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stu_num, "field 'mScore' and method 'onViewClicked'");
    target.mScore = Utils.castView(view, R.id.stu_num, "field 'mScore'", TextView.class);
    view435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordListFragment target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field references are dropped so the fragment does not keep its destroyed views.
    target.refresh = null;
    target.rvList = null;
    target.mNumber = null;
    target.mType = null;
    target.mScore = null;

    // Each listener captures the fragment, so it is detached to keep the views from holding the
    // fragment.
    view430.setOnClickListener(null);
    view430 = null;
    view432.setOnClickListener(null);
    view432 = null;
    view435.setOnClickListener(null);
    view435 = null;
  }
}
