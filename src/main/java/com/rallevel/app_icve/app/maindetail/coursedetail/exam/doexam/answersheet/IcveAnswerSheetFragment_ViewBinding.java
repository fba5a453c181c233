/*
 * Binds the answer sheet fragment's list, refresh layout and submit button from its root view, and
 * sends submit clicks to onViewClicked. Unbind clears these bindings once and throws if called
 * again.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.answersheet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class IcveAnswerSheetFragment_ViewBinding implements Unbinder {
  private IcveAnswerSheetFragment target;

  /**
   * Keeps the submit button so unbind can remove its listener.
   */
  private View view2131427444;

  @UiThread
  public IcveAnswerSheetFragment_ViewBinding(final IcveAnswerSheetFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    // The submit button is both a field and a click target. It is found once as a plain View for
    // the listener and cast separately to Button for the field.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131427444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced clicks call the no-argument onViewClicked, which does its own checks before
        // submitting.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IcveAnswerSheetFragment target = this.target;
    // target is cleared first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.btn_submit = null;

    // Removing the listener drops its hold on the fragment.
    view2131427444.setOnClickListener(null);
    view2131427444 = null;
  }
}
