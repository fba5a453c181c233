/*
 * Connects the fragment's topic header ViewHolder to the views of an inflated header layout and
 * releases them again. The constructor finds six views by id in source and stores each in its
 * field with the type the field declares; findRequiredViewAsType throws, naming the field, when a
 * view is absent or of another type. unbind nulls those fields and throws if the binding was
 * already cleared.
 */
package com.rallevel.app_mooc.app.course.discuss.commentreply;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.ninegridnew.mooc.MoocNineGridView;
import com.rallevel.app_mooc.R;
import com.seltavex.compentservice.widget.CircleProgressBar;

public class CommentReplyFragment$ViewHolder_ViewBinding implements Unbinder {
  private CommentReplyFragment.ViewHolder target;

  @UiThread
  public CommentReplyFragment$ViewHolder_ViewBinding(CommentReplyFragment.ViewHolder target,
      View source) {
    this.target = target;

    // iv_profile is bound as CircleProgressBar here, while the adapter rows cast the same id to
    // ImageView, so the header layout needs that widget.
    target.mIvProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mIvProfile'", CircleProgressBar.class);
    target.mTvDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_displayName, "field 'mTvDisplayName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", HtmlView.class);
    target.mLlFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'mLlFile'", MoocNineGridView.class);
    target.mTvDateCrate = Utils.findRequiredViewAsType(source, R.id.tv_dateCrate, "field 'mTvDateCrate'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", HtmlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentReplyFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvProfile = null;
    target.mTvDisplayName = null;
    target.mTvContent = null;
    target.mLlFile = null;
    target.mTvDateCrate = null;
    target.mTvTitle = null;
  }
}
