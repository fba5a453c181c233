/*
 * Binds ReplyRequireFragment's text field, upload list and hint to their layout ids, and routes
 * the add and submit clicks to onViewClicked. The constructor fails when a required view is
 * missing. unbind nulls the target's fields, removes both click listeners and can run only once.
 */
package com.rallevel.faceteach.app.common.require.reply;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class ReplyRequireFragment_ViewBinding implements Unbinder {
  private ReplyRequireFragment target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View ivAddView;

  private View tvSubmitView;

  @UiThread
  public ReplyRequireFragment_ViewBinding(final ReplyRequireFragment target, View source) {
    this.target = target;

    View view;
    target.mReplyDiscussionContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mReplyDiscussionContent'", EditText.class);
    target.mRvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'mRvUpload'", RecyclerView.class);
    target.mTvImgHint = Utils.findRequiredViewAsType(source, R.id.tv_img_hint, "field 'mTvImgHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before its posted reset
    // runs, so a quick double tap on add or submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    ReplyRequireFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReplyDiscussionContent = null;
    target.mRvUpload = null;
    target.mTvImgHint = null;

    // Removing the listeners stops them from holding the fragment after the views are released.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
