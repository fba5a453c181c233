/*
 * Connects AnnexHomeworkFragment's annotated fields to views found by id in a root view, and
 * undoes this in unbind. Each required lookup fails at once if the id is missing or the view has
 * another type. The add and submit views both route to onViewClicked through
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex;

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

import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.app_icve.R;

public class AnnexHomeworkFragment_ViewBinding implements Unbinder {
  private AnnexHomeworkFragment target;

  /**
   * Kept, with tvSubmitView, so unbind can remove the click listeners it set.
   */
  private View ivAddView;

  private View tvSubmitView;

  @UiThread
  public AnnexHomeworkFragment_ViewBinding(final AnnexHomeworkFragment target, View source) {
    this.target = target;

    View view;
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'mImageLayout'", LinearLayout.class);
    target.mEtAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'mEtAnswer'", EditText.class);
    target.mRvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'mRvUpload'", RecyclerView.class);
    target.mTvHomeworkScore = Utils.findRequiredViewAsType(source, R.id.tv_homework_score, "field 'mTvHomeworkScore'", TextView.class);
    target.mAssignmentConten = Utils.findRequiredViewAsType(source, R.id.assignmentConten, "field 'mAssignmentConten'", HtmlView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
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
    AnnexHomeworkFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageLayout = null;
    target.mEtAnswer = null;
    target.mRvUpload = null;
    target.mTvHomeworkScore = null;
    target.mAssignmentConten = null;

    // Removing the listeners means the views no longer hold a reference to the fragment.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
