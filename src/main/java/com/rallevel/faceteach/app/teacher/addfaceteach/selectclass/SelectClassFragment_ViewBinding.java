/*
 * Wires SelectClassFragment's views from its inflated root: the constructor fills the list and
 * confirm fields and routes confirm clicks to onViewClicked, and unbind later clears both fields
 * and the click listener. The constructor must run before the fragment touches either field, and
 * unbind can succeed only once.
 */
package com.rallevel.faceteach.app.teacher.addfaceteach.selectclass;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class SelectClassFragment_ViewBinding implements Unbinder {
  private SelectClassFragment target;

  private View tvConfirmClickView;

  @UiThread
  public SelectClassFragment_ViewBinding(final SelectClassFragment target, View source) {
    this.target = target;

    View view;
    // If the id is not found in the source view, the quoted text names the field in the error that
    // is raised.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    // ButterKnife's debouncing listener ignores a click that follows too closely on another one,
    // so a fast double tap fires onViewClicked only once.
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
    SelectClassFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvConfirm = null;

    // Removing the listener drops the click path back into the fragment, so the view no longer
    // keeps the fragment reachable.
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
  }
}
