/*
 * Butter Knife binding that connects the fragment's annotated fields and its click method to views
 * in the inflated layout. The constructor looks up each required view by id and assigns it to the
 * matching field. It also attaches a debouncing click listener to the two clickable views, which
 * calls onViewClicked. unbind clears the fields and listeners and marks the binding as used, so it
 * can succeed only once per construction.
 */
package com.rallevel.faceteach.app.teacher.brainstorm.brainstormreply.brainstormreplydetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.ninegridnew.newzjy.NineGridView;
import com.rallevel.faceteach.R;

public class BrainStormReplyDetailFragment_ViewBinding implements Unbinder {
  private BrainStormReplyDetailFragment target;

  private View ivMarkScoreView;
  private View tvScoreView;

  @UiThread
  public BrainStormReplyDetailFragment_ViewBinding(final BrainStormReplyDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing from the layout or the view has the
    // wrong type, and the message names the field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mark_score, "field 'mIvMarkScore' and method 'onViewClicked'");
    target.mIvMarkScore = Utils.castView(view, R.id.iv_mark_score, "field 'mIvMarkScore'", ImageView.class);
    // The view is kept so that unbind can remove its listener later.
    ivMarkScoreView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'mTvScore' and method 'onViewClicked'");
    target.mTvScore = Utils.castView(view, R.id.tv_score, "field 'mTvScore'", TextView.class);
    tvScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'mImageLayout'", NineGridView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrainStormReplyDetailFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvMarkScore = null;
    target.mTvScore = null;
    target.mTvContent = null;
    target.mImageLayout = null;
    target.mRootView = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // captured target.
    ivMarkScoreView.setOnClickListener(null);
    ivMarkScoreView = null;
    tvScoreView.setOnClickListener(null);
    tvScoreView = null;
  }
}
