/*
 * Wires SelectTeacherFragment's four view fields to the views in its layout and sends clicks on
 * the confirm view to onViewClicked. unbind clears those fields and removes the click listener.
 * After unbind the fragment's view fields are null, which is what the fragment's null check on
 * refresh guards against.
 */
package com.rallevel.usercenter.utility.stu.drop.select;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class SelectTeacherFragment_ViewBinding implements Unbinder {
  private SelectTeacherFragment target;

  private View view2131427517;

  @UiThread
  public SelectTeacherFragment_ViewBinding(final SelectTeacherFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    // The view is kept so that unbind can remove the listener from the same view.
    view2131427517 = view;
    // The debouncing listener drops a click that follows too closely on a previous one, so a quick
    // double tap on confirm runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTeacherFragment target = this.target;
    // A second call to unbind fails here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterEdit = null;
    target.rvList = null;
    target.confirm = null;
    target.refresh = null;

    // Removing the listener stops a late click from reaching the fragment after its fields were
    // cleared.
    view2131427517.setOnClickListener(null);
    view2131427517 = null;
  }
}
