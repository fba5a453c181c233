/*
 * Connects a CommentReplyFragment to its inflated layout. The constructor looks up the list,
 * refresh layout, text input, comment bar and add-image views in the source view and stores them
 * in the fragment's fields. Clicks on the add-image and send views go to the fragment's
 * onViewClicked. unbind must be called once afterwards to drop those references and listeners.
 */
package com.rallevel.app_mooc.app.course.discuss.commentreply;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_mooc.R;

public class CommentReplyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private CommentReplyFragment target;

  /**
   * Kept only so unbind can detach the listeners; the send view has no fragment field, so sendView
   * is its only reference here.
   */
  private View addImageView;
  private View sendView;

  @UiThread
  public CommentReplyFragment_ViewBinding(final CommentReplyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message, so a layout missing any of these views fails at bind time instead of later.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mFlComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'mFlComment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_image, "field 'addImage' and method 'onViewClicked'");
    target.addImage = Utils.castView(view, R.id.add_image, "field 'addImage'", TextView.class);
    addImageView = view;
    // Both clickable views call the same onViewClicked, which must tell them apart by the clicked
    // view's id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send, "method 'onViewClicked'");
    sendView = view;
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
    CommentReplyFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
    target.mEtContent = null;
    target.mFlComment = null;
    target.addImage = null;

    // Removing the listeners releases the anonymous classes that hold the fragment.
    addImageView.setOnClickListener(null);
    addImageView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
