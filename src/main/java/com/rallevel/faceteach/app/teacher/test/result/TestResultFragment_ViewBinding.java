package com.rallevel.faceteach.app.teacher.test.result;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

/**
 * Wires the fragment's view fields and its click handler to views found in the layout. unbind
 * clears them again.
 */
public class TestResultFragment_ViewBinding implements Unbinder {
  private TestResultFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View replyBoundView;
  private View noReplyBoundView;
  private View stuIdBoundView;
  private View usetimeBoundView;
  private View scoreBoundView;

  @UiThread
  public TestResultFragment_ViewBinding(final TestResultFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the layout or the view has another type.
    target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tvReplyCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reply, "field 'llReply' and method 'onViewClicked'");
    target.llReply = Utils.castView(view, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    replyBoundView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNoReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_no_reply_count, "field 'tvNoReplyCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_reply, "field 'llNoReply' and method 'onViewClicked'");
    target.llNoReply = Utils.castView(view, R.id.ll_no_reply, "field 'llNoReply'", LinearLayout.class);
    noReplyBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stuId, "field 'tvStuId' and method 'onViewClicked'");
    target.tvStuId = Utils.castView(view, R.id.tv_stuId, "field 'tvStuId'", TextView.class);
    stuIdBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_usetime, "field 'tvUsetime' and method 'onViewClicked'");
    target.tvUsetime = Utils.castView(view, R.id.tv_usetime, "field 'tvUsetime'", TextView.class);
    usetimeBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore' and method 'onViewClicked'");
    target.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", TextView.class);
    scoreBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views are bound without click handling.
    target.llTestNumber = Utils.findRequiredViewAsType(source, R.id.ll_test_number, "field 'llTestNumber'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TestResultFragment target = this.target;
    // Unbinding twice is an error. The target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReplyCount = null;
    target.llReply = null;
    target.tvNoReplyCount = null;
    target.llNoReply = null;
    target.tvStuId = null;
    target.tvUsetime = null;
    target.tvScore = null;
    target.llTestNumber = null;
    target.rvList = null;
    target.refresh = null;
    target.line1 = null;
    target.line2 = null;

    // The listeners reach the fragment through target, and removing them lets it be released.
    replyBoundView.setOnClickListener(null);
    replyBoundView = null;
    noReplyBoundView.setOnClickListener(null);
    noReplyBoundView = null;
    stuIdBoundView.setOnClickListener(null);
    stuIdBoundView = null;
    usetimeBoundView.setOnClickListener(null);
    usetimeBoundView = null;
    scoreBoundView.setOnClickListener(null);
    scoreBoundView = null;
  }
}
