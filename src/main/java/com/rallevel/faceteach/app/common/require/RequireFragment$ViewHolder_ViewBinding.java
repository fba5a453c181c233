/*
 * Binds and releases the header views held by RequireFragment.ViewHolder. The constructor, which
 * ButterKnife.bind(this, view) in ViewHolder reaches, looks up each of the six child views of the
 * header layout by id and stores it in the holder. unbind() nulls those same fields and works only
 * once, because the target reference is dropped on the first call.
 */
package com.rallevel.faceteach.app.common.require;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.ninegridnew.zjy.ZjyGridView;
import com.rallevel.faceteach.R;
import com.seltavex.compentservice.widget.CircleProgressBar;

public class RequireFragment$ViewHolder_ViewBinding implements Unbinder {
  private RequireFragment.ViewHolder target;

  @UiThread
  public RequireFragment$ViewHolder_ViewBinding(RequireFragment.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // from the header layout or the view has another type, so layout and holder must stay in step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvDiscuss = Utils.findRequiredViewAsType(source, R.id.IvDiscuss, "field 'mIvDiscuss'", CircleProgressBar.class);
    target.mTvHeaderDiscussAuthorName = Utils.findRequiredViewAsType(source, R.id.tvHeaderDiscuss_AuthorName, "field 'mTvHeaderDiscussAuthorName'", TextView.class);
    target.mTvHeaderDiscussTime = Utils.findRequiredViewAsType(source, R.id.tvHeaderDiscussTime, "field 'mTvHeaderDiscussTime'", TextView.class);
    target.mTvHeaderDiscussContent = Utils.findRequiredViewAsType(source, R.id.tvHeaderDiscussContent, "field 'mTvHeaderDiscussContent'", TextView.class);
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'mImageLayout'", ZjyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequireFragment.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvDiscuss = null;
    target.mTvHeaderDiscussAuthorName = null;
    target.mTvHeaderDiscussTime = null;
    target.mTvHeaderDiscussContent = null;
    target.mImageLayout = null;
  }
}
