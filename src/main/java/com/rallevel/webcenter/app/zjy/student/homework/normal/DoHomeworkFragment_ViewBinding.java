/*
 * Wires a DoHomeworkFragment to its layout with Butterknife. The constructor looks up each view by
 * id, stores it in the fragment's fields and routes clicks on the four buttons to the fragment's
 * onViewClicked, and unbind undoes all of it. A binding is used once: after unbind the fragment's
 * view fields are null and the buttons have no listeners.
 */
package com.rallevel.webcenter.app.zjy.student.homework.normal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class DoHomeworkFragment_ViewBinding implements Unbinder {
  private DoHomeworkFragment target;

  /**
   * The four clickable views are kept here, apart from the fragment's fields, so that unbind can
   * still detach their listeners after it has nulled the fragment's references.
   */
  private View tvLastView;
  private View tvSaveView;
  private View tvSubmitView;
  private View tvNextView;

  @UiThread
  public DoHomeworkFragment_ViewBinding(final DoHomeworkFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes Butterknife throw,
    // so the layout must contain all eight ids.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'mTvLast' and method 'onViewClicked'");
    target.mTvLast = Utils.castView(view, R.id.tv_last, "field 'mTvLast'", TextView.class);
    tvLastView = view;
    // The debouncing listener drops a click that comes right after another handled click. All four
    // buttons call the same onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mFrVideo = Utils.findRequiredViewAsType(source, R.id.fr_video, "field 'mFrVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoHomeworkFragment target = this.target;
    // Because target is nulled first, a second unbind fails with this exception instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTvLast = null;
    target.mTvSave = null;
    target.mTvSubmit = null;
    target.mTvNext = null;
    target.mLoading = null;
    target.mLlBottom = null;
    target.mFrVideo = null;

    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
