/*
 * Butter Knife binding for AddCellCommentFragment. The constructor looks up each required view in
 * the inflated layout and stores it in the matching fragment field. It connects the two clickable
 * views to onViewClicked through debouncing listeners, so taps that follow each other very quickly
 * are not all delivered. unbind clears the fields and detaches those listeners.
 */
package com.rallevel.app_mooc.app.course.directorydetail.addcomment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_mooc.R;
import com.seltavex.compentservice.widget.StarBar;

public class AddCellCommentFragment_ViewBinding implements Unbinder {
  private AddCellCommentFragment target;

  /**
   * Holds the clickable view so that unbind can remove its listener later.
   */
  private View view2131427470;

  private View view2131427677;

  @UiThread
  public AddCellCommentFragment_ViewBinding(final AddCellCommentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", StarBar.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mLlIsOpen = Utils.findRequiredViewAsType(source, R.id.ll_isOpen, "field 'mLlIsOpen'", LinearLayout.class);
    target.mRvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'mRvUpload'", RecyclerView.class);
    target.mTvImgHint = Utils.findRequiredViewAsType(source, R.id.tv_img_hint, "field 'mTvImgHint'", TextView.class);
    target.mLiRelease = Utils.findRequiredViewAsType(source, R.id.li_release, "field 'mLiRelease'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ch_open_service, "method 'onViewClicked'");
    view2131427470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view2131427677 = view;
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
    AddCellCommentFragment target = this.target;
    // A second unbind call fails at this point, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingBar = null;
    target.mEtContent = null;
    target.mLlIsOpen = null;
    target.mRvUpload = null;
    target.mTvImgHint = null;
    target.mLiRelease = null;

    // Removing the listeners drops the anonymous classes that still point at the fragment.
    view2131427470.setOnClickListener(null);
    view2131427470 = null;
    view2131427677.setOnClickListener(null);
    view2131427677 = null;
  }
}
