/*
 * Looks up the exam screen's frame (fl_content) and progress bar (loading) by id and stores them
 * in the activity's fields. unbind nulls both fields; it works once and throws if called again.
 */
package com.rallevel.app_ggk.app.e_exam.doexam;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_ggk.R;

public class EExamActivity_ViewBinding implements Unbinder {
  private EExamActivity target;

  @UiThread
  public EExamActivity_ViewBinding(EExamActivity target) {
    // Without a source view, the ids are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EExamActivity_ViewBinding(EExamActivity target, View source) {
    this.target = target;

    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mViewParent'", FrameLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EExamActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
    target.mLoading = null;
  }
}
