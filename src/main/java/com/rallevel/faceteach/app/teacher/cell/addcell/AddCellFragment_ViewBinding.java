/*
 * Connects AddCellFragment to its inflated layout. The constructor finds the list and refresh
 * views, assigns them to the fragment's fields, and wires the save button to onViewClicked through
 * a debouncing listener. unbind clears the fields and the button listener so the fragment holds no
 * views afterwards.
 */
package com.rallevel.faceteach.app.teacher.cell.addcell;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class AddCellFragment_ViewBinding implements Unbinder {
  private AddCellFragment target;

  /**
   * Kept so unbind can detach the listener from the same button.
   */
  private View view7f0b0396;

  @UiThread
  public AddCellFragment_ViewBinding(final AddCellFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.save_cell, "method 'onViewClicked'");
    view7f0b0396 = view;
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
    AddCellFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;

    view7f0b0396.setOnClickListener(null);
    view7f0b0396 = null;
  }
}
