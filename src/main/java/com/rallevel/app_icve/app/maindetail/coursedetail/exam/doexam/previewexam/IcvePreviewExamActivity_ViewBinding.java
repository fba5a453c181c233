/*
 * Wires the preview activity to its inflated layout. The constructor finds four required views by
 * id and assigns them to the activity's fields, then attaches click listeners to the previous and
 * next buttons that forward to onViewClicked. unbind clears those fields and listeners, and a
 * second unbind throws.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.previewexam;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class IcvePreviewExamActivity_ViewBinding implements Unbinder {
  private IcvePreviewExamActivity target;

  private View tvLast;

  private View tvNext;

  @UiThread
  public IcvePreviewExamActivity_ViewBinding(IcvePreviewExamActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IcvePreviewExamActivity_ViewBinding(final IcvePreviewExamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so layout changes must keep these ids.
    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mViewParent'", FrameLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvSubmitExam = Utils.findRequiredViewAsType(source, R.id.tv_submit_exam, "field 'tvSubmitExam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_last, "method 'onViewClicked'");
    tvLast = view;
    // The debouncing listener ignores a rapid second click, so one tap moves only one question.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IcvePreviewExamActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here rather than clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
    target.llBottom = null;
    target.tvEmpty = null;
    target.tvSubmitExam = null;

    // Removes the listeners so the buttons no longer hold a reference back to the activity.
    tvLast.setOnClickListener(null);
    tvLast = null;
    tvNext.setOnClickListener(null);
    tvNext = null;
  }
}
