/*
 * Looks up each view the fragment needs by id, assigns it to the matching fragment field and sets
 * click listeners that route add_discuss, ll_dianzan and ll_score to onViewClicked. The
 * constructor must run before the fragment touches its views. unbind reverses it: it nulls the
 * fields, detaches the listeners and fails if called a second time.
 */
package com.rallevel.faceteach.app.common.discuss.discussreply;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prinono.widget.ninegridnew.newzjy.NineGridView;
import com.rallevel.faceteach.R;
import com.seltavex.compentservice.widget.CircleProgressBar;

/**
 * The target and the three clickable views are kept so unbind can undo exactly what the
 * constructor set.
 */
public class DiscussReplyDetailFragment_ViewBinding implements Unbinder {
  private DiscussReplyDetailFragment target;

  private View viewAddDiscuss;

  private View viewLlDianzan;

  private View viewLlScore;

  /**
   * The findRequired* lookups fail at once when an id is missing from the layout or has an
   * unexpected type, instead of leaving a null field.
   */
  @UiThread
  public DiscussReplyDetailFragment_ViewBinding(final DiscussReplyDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    // add_discuss is both assigned to a field and given a click listener, so the view is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.add_discuss, "field 'addDiscuss' and method 'onViewClicked'");
    target.addDiscuss = Utils.castView(view, R.id.add_discuss, "field 'addDiscuss'", TextView.class);
    viewAddDiscuss = view;
    // The debouncing listener ignores a click that follows another too quickly. onViewClicked also
    // applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.discussAvatar = Utils.findRequiredViewAsType(source, R.id.discuss_avatar, "field 'discussAvatar'", CircleProgressBar.class);
    target.tvItemDiscussAuthorName = Utils.findRequiredViewAsType(source, R.id.tvItemDiscuss_AuthorName, "field 'tvItemDiscussAuthorName'", TextView.class);
    target.tvItemDiscussTime = Utils.findRequiredViewAsType(source, R.id.tvItemDiscussTime, "field 'tvItemDiscussTime'", TextView.class);
    target.tvItemDiscussContent = Utils.findRequiredViewAsType(source, R.id.tvItemDiscussContent, "field 'tvItemDiscussContent'", TextView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", NineGridView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.dianzan, "field 'like'", TextView.class);
    target.likeNumber = Utils.findRequiredViewAsType(source, R.id.dianzan_number, "field 'likeNumber'", TextView.class);
    target.discuss = Utils.findRequiredViewAsType(source, R.id.reply, "field 'discuss'", TextView.class);
    target.discussNumber = Utils.findRequiredViewAsType(source, R.id.reply_number, "field 'discussNumber'", TextView.class);
    target.flower = Utils.findRequiredViewAsType(source, R.id.flower, "field 'flower'", TextView.class);
    target.flowerScore = Utils.findRequiredViewAsType(source, R.id.flower_score, "field 'flowerScore'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_dianzan, "field 'll_dianzan' and method 'onViewClicked'");
    target.ll_dianzan = Utils.castView(view, R.id.ll_dianzan, "field 'll_dianzan'", LinearLayout.class);
    viewLlDianzan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_score is bound only for its click, so it has no fragment field and is kept only in
    // viewLlScore.
    view = Utils.findRequiredView(source, R.id.ll_score, "method 'onViewClicked'");
    viewLlScore = view;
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
    DiscussReplyDetailFragment target = this.target;
    // A cleared target marks bindings already undone, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are nulled, fragment code that checks for null, such as setCurrentPage's refresh
    // check, can skip view work.
    target.rvList = null;
    target.refresh = null;
    target.addDiscuss = null;
    target.discussAvatar = null;
    target.tvItemDiscussAuthorName = null;
    target.tvItemDiscussTime = null;
    target.tvItemDiscussContent = null;
    target.imgLayout = null;
    target.like = null;
    target.likeNumber = null;
    target.discuss = null;
    target.discussNumber = null;
    target.flower = null;
    target.flowerScore = null;
    target.collapsingToolbarLayout = null;
    target.coordinator = null;
    target.app_bar = null;
    target.ll_dianzan = null;

    // Removing the listeners drops the views' references to this binding and, through it, to the
    // fragment.
    viewAddDiscuss.setOnClickListener(null);
    viewAddDiscuss = null;
    viewLlDianzan.setOnClickListener(null);
    viewLlDianzan = null;
    viewLlScore.setOnClickListener(null);
    viewLlScore = null;
  }
}
