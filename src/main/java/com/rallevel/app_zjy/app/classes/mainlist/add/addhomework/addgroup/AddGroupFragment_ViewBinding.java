/*
 * Connects the fragment's annotated view fields to the views in its layout and sends taps on five
 * buttons to onViewClicked. The constructor looks up each view in source, fails if a required one
 * is missing, and keeps the clickable views in fields. unbind uses those fields to remove the
 * listeners and clears both the fragment's fields and its own. A binding can be cleared only once.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.addgroup;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class AddGroupFragment_ViewBinding implements Unbinder {
  private AddGroupFragment target;

  private View view7f08019e;

  private View view7f0800de;

  private View view7f0801ad;

  private View view7f08020c;

  private View view7f0801e2;

  @UiThread
  public AddGroupFragment_ViewBinding(final AddGroupFragment target, View source) {
    this.target = target;

    // Reused for each clickable view before its reference is stored in its own field.
    View view;
    target.mRequire = Utils.findRequiredViewAsType(source, R.id.require, "field 'mRequire'", EditText.class);
    target.mAnswerNumber = Utils.findRequiredViewAsType(source, R.id.answer_number, "field 'mAnswerNumber'", RelativeLayout.class);
    target.mTvAnswerNumber = Utils.findRequiredViewAsType(source, R.id.tv_answer_number, "field 'mTvAnswerNumber'", EditText.class);
    target.mRvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'mRvUpload'", RecyclerView.class);
    target.mRvUploadAnswers = Utils.findRequiredViewAsType(source, R.id.rv_upload_answers, "field 'mRvUploadAnswers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view7f08019e = view;
    // DebouncingOnClickListener drops further clicks until it re-enables on a later main-loop
    // pass, so a quick double tap cannot open two file pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_answers, "method 'onViewClicked'");
    view7f0800de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    view7f0801ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reduce_score, "method 'onViewClicked'");
    view7f08020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_score, "method 'onViewClicked'");
    view7f0801e2 = view;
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
    AddGroupFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields releases the layout once its view is torn down.
    target.mRequire = null;
    target.mAnswerNumber = null;
    target.mTvAnswerNumber = null;
    target.mRvUpload = null;
    target.mRvUploadAnswers = null;

    // Removing each listener stops the views from keeping the fragment reachable through the
    // anonymous listener classes.
    view7f08019e.setOnClickListener(null);
    view7f08019e = null;
    view7f0800de.setOnClickListener(null);
    view7f0800de = null;
    view7f0801ad.setOnClickListener(null);
    view7f0801ad = null;
    view7f08020c.setOnClickListener(null);
    view7f08020c = null;
    view7f0801e2.setOnClickListener(null);
    view7f0801e2 = null;
  }
}
