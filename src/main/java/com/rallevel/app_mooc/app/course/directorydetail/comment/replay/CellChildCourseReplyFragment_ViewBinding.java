/*
 * Wires the views of CellChildCourseReplyFragment with ButterKnife. The constructor looks up each
 * required view in the source layout and assigns it to the fragment's field. unbind clears those
 * fields and the click listener, and it may run only once per binding.
 */
package com.rallevel.app_mooc.app.course.directorydetail.comment.replay;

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

public class CellChildCourseReplyFragment_ViewBinding implements Unbinder {
  private CellChildCourseReplyFragment target;

  private View floatButtonView;

  @UiThread
  public CellChildCourseReplyFragment_ViewBinding(final CellChildCourseReplyFragment target, View source) {
    this.target = target;

    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    // One lookup serves both the mFloatButton field and the click handler. The view is kept so
    // unbind can detach its listener, and the debouncing listener drops a click that follows
    // another too quickly.
    view = Utils.findRequiredView(source, R.id.float_button, "field 'mFloatButton' and method 'onViewClicked'");
    target.mFloatButton = Utils.castView(view, R.id.float_button, "field 'mFloatButton'", FloatingActionButton.class);
    floatButtonView = view;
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
    CellChildCourseReplyFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
    target.mFloatButton = null;

    floatButtonView.setOnClickListener(null);
    floatButtonView = null;
  }
}
