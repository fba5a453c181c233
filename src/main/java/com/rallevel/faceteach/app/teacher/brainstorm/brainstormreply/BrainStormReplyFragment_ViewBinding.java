/*
 * Connects BrainStormReplyFragment to its layout. The constructor finds each required view in the
 * source view and stores it in the fragment's matching field. The arrow and the two page buttons
 * get debouncing click listeners that forward to onViewClicked. unbind undoes all of this and can
 * run only once per binding.
 */
package com.rallevel.faceteach.app.teacher.brainstorm.brainstormreply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.ninegridnew.zjy.ZjyGridView;
import com.rallevel.faceteach.R;

public class BrainStormReplyFragment_ViewBinding implements Unbinder {
  private BrainStormReplyFragment target;

  /**
   * References to the three clickable views are kept only so that unbind can remove their
   * listeners.
   */
  private View view7f0b01e4;

  private View view7f0b02e0;

  private View view7f0b02df;

  @UiThread
  public BrainStormReplyFragment_ViewBinding(final BrainStormReplyFragment target, View source) {
    this.target = target;

    target.mTvTotalStu = Utils.findRequiredViewAsType(source, R.id.tv_total_stu, "field 'mTvTotalStu'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // The arrow view is both a field and a click target. It is found once, cast to ImageView, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_arrow_btn, "field 'mIvArrowBtn' and method 'onViewClicked'");
    target.mIvArrowBtn = Utils.castView(view, R.id.iv_arrow_btn, "field 'mIvArrowBtn'", ImageView.class);
    view7f0b01e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStormContent = Utils.findRequiredViewAsType(source, R.id.tv_storm_content, "field 'mTvStormContent'", TextView.class);
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'mImageLayout'", ZjyGridView.class);
    target.mLlStormContent = Utils.findRequiredViewAsType(source, R.id.ll_storm_content, "field 'mLlStormContent'", LinearLayout.class);
    target.mRvStormList = Utils.findRequiredViewAsType(source, R.id.rv_storm_list, "field 'mRvStormList'", RecyclerView.class);
    target.mLlControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'mLlControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.page_up, "method 'onViewClicked'");
    view7f0b02e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_down, "method 'onViewClicked'");
    view7f0b02df = view;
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
    BrainStormReplyFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalStu = null;
    target.mTvTitle = null;
    target.mIvArrowBtn = null;
    target.mTvStormContent = null;
    target.mImageLayout = null;
    target.mLlStormContent = null;
    target.mRvStormList = null;
    target.mLlControl = null;

    // Removing the listeners drops their references back to the fragment through target.
    view7f0b01e4.setOnClickListener(null);
    view7f0b01e4 = null;
    view7f0b02e0.setOnClickListener(null);
    view7f0b02e0 = null;
    view7f0b02df.setOnClickListener(null);
    view7f0b02df = null;
  }
}
