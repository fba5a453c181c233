/*
 * Binds the fragment's views for ButterKnife: the constructor finds the required fl_content view
 * in source as a FrameLayout and stores it in mViewParent, and unbind clears that field again.
 */
package com.rallevel.webcenter.app.mooc.exam.questions.preview;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class PreviewQuestionsFragment_ViewBinding implements Unbinder {
  private PreviewQuestionsFragment target;

  @UiThread
  public PreviewQuestionsFragment_ViewBinding(PreviewQuestionsFragment target, View source) {
    this.target = target;

    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mViewParent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewQuestionsFragment target = this.target;
    // Because target is cleared on the first call, any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
  }
}
