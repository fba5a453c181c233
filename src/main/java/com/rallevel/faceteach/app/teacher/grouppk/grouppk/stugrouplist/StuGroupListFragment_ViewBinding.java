/*
 * Connects StuGroupListFragment's annotated fields and click handler to the views in its layout.
 * The constructor finds each required view in the source view, assigns it to the fragment, and
 * routes clicks on the add-member and load-group views to onViewClicked through debouncing
 * listeners. unbind nulls those fields and removes the listeners.
 */
package com.rallevel.faceteach.app.teacher.grouppk.grouppk.stugrouplist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class StuGroupListFragment_ViewBinding implements Unbinder {
  private StuGroupListFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's field has been nulled.
   */
  private View viewAddMember;

  private View viewLoadGroup;

  @UiThread
  public StuGroupListFragment_ViewBinding(final StuGroupListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_member, "field 'tvAddMember' and method 'onViewClicked'");
    target.tvAddMember = Utils.castView(view, R.id.tv_add_member, "field 'tvAddMember'", TextView.class);
    viewAddMember = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_group, "field 'loadGroup' and method 'onViewClicked'");
    target.loadGroup = Utils.castView(view, R.id.load_group, "field 'loadGroup'", TextView.class);
    viewLoadGroup = view;
    // Both clickable views call the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuGroupListFragment target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes the fragment's refresh null check return early after unbinding.
    target.rvList = null;
    target.refresh = null;
    target.tvAddMember = null;
    target.loadGroup = null;
    target.llBottom = null;

    // Removing the listeners means the views no longer hold a reference to the fragment.
    viewAddMember.setOnClickListener(null);
    viewAddMember = null;
    viewLoadGroup.setOnClickListener(null);
    viewLoadGroup = null;
  }
}
