/*
 * Connects the fragment's list, refresh layout and posting entry fields to the views with matching
 * ids in the inflated layout. It also routes clicks on the posting entry to onViewClicked through
 * a debouncing listener. Construction needs the inflated source view. unbind clears the fields and
 * the listener, and may run only once.
 */
package com.rallevel.app_mooc.app.course.announcement;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_mooc.R;

public class AnnouncementFragment_ViewBinding implements Unbinder {
  private AnnouncementFragment target;

  private View llPostedView;

  @UiThread
  public AnnouncementFragment_ViewBinding(final AnnouncementFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view with that id is missing or has the wrong type.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_posted, "field 'mLlPosted' and method 'onViewClicked'");
    target.mLlPosted = Utils.castView(view, R.id.ll_posted, "field 'mLlPosted'", LinearLayout.class);
    // The view is kept so that unbind can remove its click listener even after the fragment field
    // is cleared.
    llPostedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
    target.mLlPosted = null;

    llPostedView.setOnClickListener(null);
    llPostedView = null;
  }
}
