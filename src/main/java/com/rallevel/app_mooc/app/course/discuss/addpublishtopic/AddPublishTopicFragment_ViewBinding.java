/*
 * Wires AddPublishTopicFragment's seven view fields to the inflated layout and routes taps on the
 * release row and the add icon to onViewClicked. The constructor looks up each id and keeps the
 * two clickable views so their listeners can be removed later. unbind clears both the fragment
 * fields and those listeners, and fails if it is called twice.
 */
package com.rallevel.app_mooc.app.course.discuss.addpublishtopic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_mooc.R;

public class AddPublishTopicFragment_ViewBinding implements Unbinder {
  private AddPublishTopicFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View liReleaseView;

  private View ivAddView;

  @UiThread
  public AddPublishTopicFragment_ViewBinding(final AddPublishTopicFragment target, View source) {
    this.target = target;

    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvLimitWords = Utils.findRequiredViewAsType(source, R.id.tv_limit_words, "field 'mTvLimitWords'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing view reports what needed
    // it.
    view = Utils.findRequiredView(source, R.id.li_release, "field 'mLiRelease' and method 'onViewClicked'");
    target.mLiRelease = Utils.castView(view, R.id.li_release, "field 'mLiRelease'", LinearLayout.class);
    liReleaseView = view;
    // DebouncingOnClickListener filters repeated clicks before forwarding to onViewClicked, which
    // then runs its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the id is absent or the view is of another type.
    target.mRvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'mRvUpload'", RecyclerView.class);
    target.mTvImgHint = Utils.findRequiredViewAsType(source, R.id.tv_img_hint, "field 'mTvImgHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPublishTopicFragment target = this.target;
    // A second unbind fails here because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTitle = null;
    target.mEtContent = null;
    target.mTvLimitWords = null;
    target.mLiRelease = null;
    target.mIvAdd = null;
    target.mRvUpload = null;
    target.mTvImgHint = null;

    // Removing the listeners stops these views from calling into a fragment whose fields are
    // already null.
    liReleaseView.setOnClickListener(null);
    liReleaseView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
