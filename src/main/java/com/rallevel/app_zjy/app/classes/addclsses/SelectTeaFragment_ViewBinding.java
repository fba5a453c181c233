/*
 * Connects `SelectTeaFragment` to its layout. It looks up the list, refresh and filter views by id
 * and stores them in the fragment's fields. It also routes clicks on the confirm button to
 * `onViewClicked` through a debouncing listener. `unbind` clears these fields and the listener,
 * and a second `unbind` call throws.
 */
package com.rallevel.app_zjy.app.classes.addclsses;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class SelectTeaFragment_ViewBinding implements Unbinder {
  private SelectTeaFragment target;

  /**
   * The confirm view is kept so that `unbind` can detach its click listener.
   */
  private View view24b6;

  @UiThread
  public SelectTeaFragment_ViewBinding(final SelectTeaFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing or has the wrong type, naming the field
    // in its message.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mFilterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mFilterEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    view24b6 = view;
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
    SelectTeaFragment target = this.target;
    // Clearing `target` first makes a repeated `unbind` fail here rather than clear the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
    target.mFilterEdit = null;

    view24b6.setOnClickListener(null);
    view24b6 = null;
  }
}
