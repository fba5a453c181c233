/*
 * Binds ExamPreviewActivity's view fields and its previous and next buttons to views found under a
 * root view, and undoes this in unbind. The one-argument constructor uses the window's decor view
 * as the root. Each lookup is a required one, so a missing view fails binding at once. Both
 * buttons get debounced listeners that forward to onViewClicked. unbind clears the fields and
 * listeners and can be called only once.
 */
package com.rallevel.webcenter.app.zjy.teacher.preview.exam;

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

public class ExamPreviewActivity_ViewBinding implements Unbinder {
  private ExamPreviewActivity target;

  /**
   * Button references are kept so unbind can remove their listeners.
   */
  private View tvLastView;
  private View tvNextView;

  @UiThread
  public ExamPreviewActivity_ViewBinding(ExamPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamPreviewActivity_ViewBinding(final ExamPreviewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", FrameLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingHasAnim.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.mFrVideo = Utils.findRequiredViewAsType(source, R.id.fr_video, "field 'mFrVideo'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_last, "method 'onViewClicked'");
    tvLastView = view;
    // The debouncing listener drops rapid repeated taps, so one tap moves only one question.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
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
    ExamPreviewActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.loading = null;
    target.tvEmpty = null;
    target.llBottom = null;
    target.mFrVideo = null;

    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
