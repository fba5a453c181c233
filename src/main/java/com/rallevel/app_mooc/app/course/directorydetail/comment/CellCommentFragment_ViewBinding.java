/*
 * Binds CellCommentFragment's list, refresh layout and floating button from a root view, and sends
 * button clicks to onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener, and a second unbind throws.
 */
package com.rallevel.app_mooc.app.course.directorydetail.comment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallevel.app_mooc.R;

public class CellCommentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CellCommentFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View floatButtonView;

  @UiThread
  public CellCommentFragment_ViewBinding(final CellCommentFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has the wrong
    // type, so the layout must contain all three ids.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.float_button, "field 'floatingButton' and method 'onViewClicked'");
    target.floatingButton = Utils.castView(view, R.id.float_button, "field 'floatingButton'", FloatingActionButton.class);
    floatButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive too close together before
    // calling doClick.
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
    CellCommentFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
    target.floatingButton = null;

    // Removes the listener so the button no longer holds a reference to the fragment.
    floatButtonView.setOnClickListener(null);
    floatButtonView = null;
  }
}
