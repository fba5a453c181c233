/*
 * Binds ChildReplyFragment's refresh layout, reply list, comment bar and input field to views
 * found under the given root. It also routes clicks on the add-image and send views to the
 * fragment's single onViewClicked handler. The constructor fills the fragment's fields and keeps
 * both clickable views. unbind may run once: it clears those fields and detaches both listeners,
 * so the views stop holding the fragment.
 */
package com.rallevel.app_mooc.app.course.discuss.childreply;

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

public class ChildReplyFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null when unbind runs, so a second unbind finds null and throws instead of clearing
   * twice.
   */
  private ChildReplyFragment target;

  /**
   * The two clicked views are kept only so unbind can remove their listeners; the send view has no
   * field on the fragment at all.
   */
  private View addImageView;
  private View sendView;

  @UiThread
  public ChildReplyFragment_ViewBinding(final ChildReplyFragment target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mFlComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'mFlComment'", RelativeLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // A required lookup throws at bind time if the layout lacks the id, and the quoted text names
    // the field or method in that error.
    view = Utils.findRequiredView(source, R.id.add_image, "field 'addImage' and method 'onViewClicked'");
    target.addImage = Utils.castView(view, R.id.add_image, "field 'addImage'", TextView.class);
    addImageView = view;
    // Both clicks reach the same onViewClicked, and only the view passed in tells the add-image
    // tap from the send tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send, "method 'onViewClicked'");
    sendView = view;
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
    ChildReplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRvList = null;
    target.mFlComment = null;
    target.mEtContent = null;
    target.addImage = null;

    // Listeners are detached after the fields are cleared, because the anonymous listeners hold
    // the fragment and would keep it reachable through the views.
    addImageView.setOnClickListener(null);
    addImageView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
