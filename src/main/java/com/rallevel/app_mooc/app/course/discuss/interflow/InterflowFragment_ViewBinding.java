/*
 * Connects InterflowFragment to its layout: it finds the four views the fragment's fields need and
 * routes clicks on the release button and the sort icon to onViewClicked through
 * DebouncingOnClickListener. The constructor fills the fields. unbind clears them and the two
 * listeners, after which the fragment's view fields are null.
 */
package com.rallevel.app_mooc.app.course.discuss.interflow;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_mooc.R;

public class InterflowFragment_ViewBinding implements Unbinder {
  private InterflowFragment target;

  /**
   * The release and sort views are kept in this and the next field so unbind can detach their
   * click listeners.
   */
  private View view7f0b018f;

  private View view7f0b0177;

  @UiThread
  public InterflowFragment_ViewBinding(final InterflowFragment target, View source) {
    this.target = target;

    View view;
    target.mFilterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mFilterEdit'", EditText.class);
    target.mRvTopicList = Utils.findRequiredViewAsType(source, R.id.rv_topic_list, "field 'mRvTopicList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mFlAddDiscussTopic = Utils.findRequiredViewAsType(source, R.id.fl_add_discuss_topic, "field 'mFlAddDiscussTopic'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.li_release, "method 'onViewClicked'");
    view7f0b018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort_order, "method 'onViewClicked'");
    view7f0b0177 = view;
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
    InterflowFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterEdit = null;
    target.mRvTopicList = null;
    target.mRefresh = null;
    target.mFlAddDiscussTopic = null;

    view7f0b018f.setOnClickListener(null);
    view7f0b018f = null;
    view7f0b0177.setOnClickListener(null);
    view7f0b0177 = null;
  }
}
