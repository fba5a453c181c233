/*
 * Connects MoocPPTActivity to its layout. Each required view is looked up under a root view and
 * cast where the activity keeps a field for it. Six of these views send their clicks to the
 * activity's single onViewClicked, which tells them apart by the view passed in. The constructor
 * must run on the UI thread after the layout is set. unbind undoes everything once, and a second
 * call throws.
 */
package com.rallevel.resourcecenter.app.mooc.word;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.other.OnTouchRelativeLayout;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.widget.X5WebViewEx;

public class MoocPPTActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private MoocPPTActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can remove their
   * listeners. office_next, office_up and img_back have no activity field at all.
   */
  private View imDiscussionView;

  private View ivDownloadView;

  private View tvPercentageView;

  private View officeNextView;

  private View officeUpView;

  private View imgBackView;

  @UiThread
  public MoocPPTActivity_ViewBinding(MoocPPTActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoocPPTActivity_ViewBinding(final MoocPPTActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws at once. The quoted text names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.im_discussion, "field 'mImDiscussion' and method 'onViewClicked'");
    target.mImDiscussion = Utils.castView(view, R.id.im_discussion, "field 'mImDiscussion'", ImageView.class);
    imDiscussionView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'mIvDownload' and method 'onViewClicked'");
    target.mIvDownload = Utils.castView(view, R.id.iv_download, "field 'mIvDownload'", ImageView.class);
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are found and cast in one call.
    target.mRlDocConsol = Utils.findRequiredViewAsType(source, R.id.rl_doc_consol, "field 'mRlDocConsol'", OnTouchRelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", X5WebViewEx.class);
    view = Utils.findRequiredView(source, R.id.tv_percentage, "field 'mTvPercentage' and method 'onViewClicked'");
    target.mTvPercentage = Utils.castView(view, R.id.tv_percentage, "field 'mTvPercentage'", TextView.class);
    tvPercentageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWebViewBox = Utils.findRequiredViewAsType(source, R.id.web_view_box, "field 'mWebViewBox'", RelativeLayout.class);
    // These views only handle clicks, so no cast is needed and no field receives them.
    view = Utils.findRequiredView(source, R.id.office_next, "method 'onViewClicked'");
    officeNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.office_up, "method 'onViewClicked'");
    officeUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoocPPTActivity target = this.target;
    // Setting target to null before the clears makes a second unbind fail fast instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImDiscussion = null;
    target.mIvDownload = null;
    target.mRlDocConsol = null;
    target.mWebView = null;
    target.mTvPercentage = null;
    target.mTvTitle = null;
    target.mWebViewBox = null;

    // Removing the listeners releases the anonymous listeners that hold the activity, so its views
    // do not keep it alive.
    imDiscussionView.setOnClickListener(null);
    imDiscussionView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    tvPercentageView.setOnClickListener(null);
    tvPercentageView = null;
    officeNextView.setOnClickListener(null);
    officeNextView = null;
    officeUpView.setOnClickListener(null);
    officeUpView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
