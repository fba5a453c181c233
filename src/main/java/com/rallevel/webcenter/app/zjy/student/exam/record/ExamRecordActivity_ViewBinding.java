/*
 * Connects ExamRecordActivity's annotated fields to the views of its layout and routes clicks on
 * the previous and next buttons to onViewClicked. Both buttons get debouncing listeners, and
 * unbind clears the fields and listeners again.
 */
package com.rallevel.webcenter.app.zjy.student.exam.record;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.loading.LoadingHasAnim;
import com.rallevel.webcenter.R;

public class ExamRecordActivity_ViewBinding implements Unbinder {
  private ExamRecordActivity target;

  private View view7f0b03d2;

  private View view7f0b03d8;

  @UiThread
  public ExamRecordActivity_ViewBinding(ExamRecordActivity target) {
    // Looks up every view from the window's decor view, so ids anywhere in the activity layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamRecordActivity_ViewBinding(final ExamRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has an unexpected type, rather than leaving the field null.
    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mViewParent'", FrameLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", LoadingHasAnim.class);
    target.mFrVideo = Utils.findRequiredViewAsType(source, R.id.fr_video, "field 'mFrVideo'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_last, "method 'onViewClicked'");
    // The button is kept so unbind can remove its listener.
    view7f0b03d2 = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap moves
    // only one question.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view7f0b03d8 = view;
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
    ExamRecordActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
    target.tvEmpty = null;
    target.llBottom = null;
    target.loadingProgress = null;
    target.mFrVideo = null;

    // Listeners are removed so the buttons stop holding a reference to the activity.
    view7f0b03d2.setOnClickListener(null);
    view7f0b03d2 = null;
    view7f0b03d8.setOnClickListener(null);
    view7f0b03d8 = null;
  }
}
