/*
 * Connects the activity's four view fields to views looked up by ID and disconnects them again.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root. Each lookup throws if the view is missing or has the wrong type, naming
 * the field in the message. unbind nulls the fields and clears its own target, so a second call
 * throws.
 */
package com.rallevel.webcenter.app.zjy.student.preview.info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.loading.LoadingHasAnim;
import com.rallevel.webcenter.R;

public class StuQuestionInfoActivity_ViewBinding implements Unbinder {
  private StuQuestionInfoActivity target;

  @UiThread
  public StuQuestionInfoActivity_ViewBinding(StuQuestionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuQuestionInfoActivity_ViewBinding(StuQuestionInfoActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", FrameLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingHasAnim.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.mFrVideo = Utils.findRequiredViewAsType(source, R.id.fr_video, "field 'mFrVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuQuestionInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.loading = null;
    target.tvEmpty = null;
    target.mFrVideo = null;
  }
}
