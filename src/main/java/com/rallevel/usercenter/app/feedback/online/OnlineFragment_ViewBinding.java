/*
 * Binds the feedback form's views from the inflated layout into an OnlineFragment's fields and
 * sends clicks on the submit text and the add image to the fragment's single onViewClicked
 * handler. The constructor does every lookup and wires both listeners at once. unbind reverses
 * this by nulling the fragment's fields and detaching both listeners, and it can run only once per
 * binding.
 */
package com.rallevel.usercenter.app.feedback.online;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.flowlayout.TagFlowLayout;
import com.rallevel.usercenter.R;

public class OnlineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private OnlineFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View mSubmitView;
  private View mAddView;

  @UiThread
  public OnlineFragment_ViewBinding(final OnlineFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception that names the quoted field when the id is missing
    // from source or belongs to a view of another type.
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", TagFlowLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'mRvUpload'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    mSubmitView = view;
    // Both listeners pass the clicked view to the same onViewClicked, so the handler gets the view
    // it needs to tell submit and add apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    mAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvImgHint = Utils.findRequiredViewAsType(source, R.id.tv_img_hint, "field 'mTvImgHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineFragment target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContent = null;
    target.mEtContent = null;
    target.mRvUpload = null;
    target.mTvSubmit = null;
    target.mIvAdd = null;
    target.mTvImgHint = null;

    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
    mAddView.setOnClickListener(null);
    mAddView = null;
  }
}
