/*
 * Connects AddTopicReplyFragment's annotated fields to views in the inflated layout, and routes
 * clicks on the add icon and the release row to onViewClicked. The constructor looks up each
 * required view by id and casts it to the field's type. unbind reverses this by clearing the
 * fields and click listeners, and it may run only once per binding.
 */
package com.rallevel.app_mooc.app.course.discuss.addtopicreply;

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

public class AddTopicReplyFragment_ViewBinding implements Unbinder {
  private AddTopicReplyFragment target;

  /**
   * These clickable views are kept so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View ivAddClickView;
  private View liReleaseClickView;

  @UiThread
  public AddTopicReplyFragment_ViewBinding(final AddTopicReplyFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout or the view is not of the
    // expected type.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // A single lookup serves as both the ivAdd field and the click target.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddClickView = view;
    // DebouncingOnClickListener drops a click that closely follows another, in addition to the
    // fragment's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'rvUpload'", RecyclerView.class);
    target.tvImgHint = Utils.findRequiredViewAsType(source, R.id.tv_img_hint, "field 'tvImgHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.li_release, "field 'liRelease' and method 'onViewClicked'");
    target.liRelease = Utils.castView(view, R.id.li_release, "field 'liRelease'", LinearLayout.class);
    liReleaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLimitWords = Utils.findRequiredViewAsType(source, R.id.tv_limit_words, "field 'mTvLimitWords'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTopicReplyFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;
    target.ivAdd = null;
    target.rvUpload = null;
    target.tvImgHint = null;
    target.liRelease = null;
    target.mTvLimitWords = null;

    // The listeners are removed so the views no longer call into the fragment.
    ivAddClickView.setOnClickListener(null);
    ivAddClickView = null;
    liReleaseClickView.setOnClickListener(null);
    liReleaseClickView = null;
  }
}
