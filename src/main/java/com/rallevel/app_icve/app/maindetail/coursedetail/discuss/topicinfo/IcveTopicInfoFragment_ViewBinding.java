/*
 * Wires the topic-detail fragment's views and clicks from an inflated view tree, and later removes
 * that wiring. The constructor looks up each required view by id and stores it in the fragment's
 * fields. It also attaches debounced click listeners to the praise and send views, and unbind
 * reverses all of it. unbind expects the constructor's references to be set and throws if it is
 * called a second time.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.topicinfo;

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

import com.rallevel.app_icve.R;

public class IcveTopicInfoFragment_ViewBinding implements Unbinder {
  private IcveTopicInfoFragment target;

  /**
   * Kept so unbind can detach the praise listener; the fragment also holds this view as mTvPraise.
   */
  private View viewTvPraise;

  /**
   * The send view has no field on the fragment, so this reference is the only way unbind can reach
   * its listener.
   */
  private View viewTvSend;

  @UiThread
  public IcveTopicInfoFragment_ViewBinding(final IcveTopicInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_displayName, "field 'mTvDisplayName'", TextView.class);
    // One lookup serves both the field and the click binding; the description string names both,
    // so a missing view reports what needed it.
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise' and method 'onViewClicked'");
    target.mTvPraise = Utils.castView(view, R.id.tv_praise, "field 'mTvPraise'", TextView.class);
    viewTvPraise = view;
    // Praise and send both call the same onViewClicked with the clicked view, so the view passed
    // in is what tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    viewTvSend = view;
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
    IcveTopicInfoFragment target = this.target;
    // Clearing target first makes any later unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvDisplayName = null;
    target.mTvPraise = null;
    target.mRvList = null;
    target.mRefresh = null;
    target.mEtContent = null;

    // Removing the listeners drops their hold on the fragment once unbound.
    viewTvPraise.setOnClickListener(null);
    viewTvPraise = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
