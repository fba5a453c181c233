package com.rallevel.usercenter.app.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;
import com.seltavex.compentservice.widget.CircleProgressBar;

/**
 * Binds MineFragment's views and click handler to a layout. unbind must be called exactly once,
 * when the view is torn down.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * These views are kept only so unbind can remove their listeners. Several have no matching field
   * in the fragment.
   */
  private View mStatisticsView;

  private View mUserMessageView;

  private View mUploadView;

  private View mDownloadView;

  private View mSettingView;

  private View mFeedbackView;

  private View mMessageView;

  private View mMicrolessonView;

  private View mLogoutView;

  private View mHelpingView;

  private View mWeixinView;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequired* throws when the id is missing from the layout. The quoted text names the field
    // or method in that error.
    target.mIcUserHead = Utils.findRequiredViewAsType(source, R.id.ic_user_head, "field 'mIcUserHead'", CircleProgressBar.class);
    target.mTvSendCount = Utils.findRequiredViewAsType(source, R.id.tv_send_count, "field 'mTvSendCount'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvJobNumber = Utils.findRequiredViewAsType(source, R.id.tv_job_number, "field 'mTvJobNumber'", TextView.class);
    target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);
    // Views with both a field and a click handler are looked up once, cast for the field, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_fme_personal_statistics, "field 'mLlStatistics' and method 'onViewClicked'");
    target.mLlStatistics = Utils.castView(view, R.id.ll_fme_personal_statistics, "field 'mLlStatistics'", FrameLayout.class);
    mStatisticsView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_message, "field 'mRlUserMessage' and method 'onViewClicked'");
    target.mRlUserMessage = Utils.castView(view, R.id.rl_user_message, "field 'mRlUserMessage'", RelativeLayout.class);
    mUserMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fme_upload, "field 'mLlFmeUpload' and method 'onViewClicked'");
    target.mLlFmeUpload = Utils.castView(view, R.id.ll_fme_upload, "field 'mLlFmeUpload'", FrameLayout.class);
    mUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fme_message, "field 'mLlFmeMessage' and method 'onViewClicked'");
    target.mLlFmeMessage = Utils.castView(view, R.id.ll_fme_message, "field 'mLlFmeMessage'", FrameLayout.class);
    mMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fme_weixin, "field 'llFmeWeixin' and method 'onViewClicked'");
    target.llFmeWeixin = Utils.castView(view, R.id.ll_fme_weixin, "field 'llFmeWeixin'", FrameLayout.class);
    mWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fme_helping, "field 'llFmeHelping' and method 'onViewClicked'");
    target.llFmeHelping = Utils.castView(view, R.id.ll_fme_helping, "field 'llFmeHelping'", FrameLayout.class);
    mHelpingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_microlesson, "field 'llMineMicrolesson' and method 'onViewClicked'");
    target.llMineMicrolesson = Utils.castView(view, R.id.ll_mine_microlesson, "field 'llMineMicrolesson'", FrameLayout.class);
    mMicrolessonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", TextView.class);
    // Download, setting, feedback and logout have no field. Only the listener is set, and the view
    // is kept so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.ll_fme_download, "method 'onViewClicked'");
    mDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fme_setting, "method 'onViewClicked'");
    mSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fme_feedback, "method 'onViewClicked'");
    mFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fme_logout, "method 'onViewClicked'");
    mLogoutView = view;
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
    MineFragment target = this.target;
    // A second unbind fails fast instead of running on nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    // Nulling the fields stops the fragment holding views of a destroyed layout.
    target.mIcUserHead = null;
    target.mTvSendCount = null;
    target.mTvUserName = null;
    target.mTvJobNumber = null;
    target.mTvSchoolName = null;
    target.mLlStatistics = null;
    target.mRlUserMessage = null;
    target.mLlFmeUpload = null;
    target.mLlFmeMessage = null;
    target.llFmeWeixin = null;
    target.llFmeHelping = null;
    target.llMineMicrolesson = null;
    target.weixin = null;

    // Removing listeners drops the references from each view back to the fragment.
    mStatisticsView.setOnClickListener(null);
    mStatisticsView = null;
    mUserMessageView.setOnClickListener(null);
    mUserMessageView = null;
    mUploadView.setOnClickListener(null);
    mUploadView = null;
    mMessageView.setOnClickListener(null);
    mMessageView = null;
    mWeixinView.setOnClickListener(null);
    mWeixinView = null;
    mHelpingView.setOnClickListener(null);
    mHelpingView = null;
    mMicrolessonView.setOnClickListener(null);
    mMicrolessonView = null;
    mDownloadView.setOnClickListener(null);
    mDownloadView = null;
    mSettingView.setOnClickListener(null);
    mSettingView = null;
    mFeedbackView.setOnClickListener(null);
    mFeedbackView = null;
    mLogoutView.setOnClickListener(null);
    mLogoutView = null;
  }
}
