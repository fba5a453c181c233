/*
 * Wires SelectSubjectFragment to its layout. Each required view is found in source and stored in a
 * fragment field. Four of them, the type, difficulty and knowledge filter rows and the
 * picked-count bar, also get a debounced listener that forwards to target.onViewClicked. Those
 * four are kept in private fields as well, so unbind can remove their listeners after the
 * fragment's fields are nulled. The constructor needs the inflated layout and runs on the UI
 * thread; unbind may run only once.
 */
package com.rallevel.faceteach.app.teacher.test.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Binds the question bank list, its three filters and the picked-count bar, with their clicks.
 */
public class SelectSubjectFragment_ViewBinding implements Unbinder {
  private SelectSubjectFragment target;

  /**
   * Own references to the four clicked views. unbind nulls the fragment's fields first, so only
   * these let it detach the listeners afterwards.
   */
  private View viewrlchoosesubjecttype;
  private View viewrlchoosesubjectdifficulty;
  private View viewrlchoosesubjectknowledge;
  private View viewllchoosesubjectcount;

  @UiThread
  public SelectSubjectFragment_ViewBinding(final SelectSubjectFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found as a plain View, cast into its field,
    // stored in its private copy, then given a listener.
    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.imgSubjectCourse = Utils.findRequiredViewAsType(source, R.id.img_subject_course, "field 'imgSubjectCourse'", ImageView.class);
    target.tvSubjectType = Utils.findRequiredViewAsType(source, R.id.tv_subject_type, "field 'tvSubjectType'", TextView.class);
    // The description names both the field and the method, so a missing view's error message
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.rl_choose_subject_type, "field 'rlChooseSubjectType' and method 'onViewClicked'");
    target.rlChooseSubjectType = Utils.castView(view, R.id.rl_choose_subject_type, "field 'rlChooseSubjectType'", RelativeLayout.class);
    viewrlchoosesubjecttype = view;
    // DebouncingOnClickListener drops clicks posted before the previous one is released, so a
    // quick double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. One method serves all four views, so it has to tell them apart
        // by the view itself.
        target.onViewClicked(p0);
      }
    });
    target.tvSubjectDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_subject_difficulty, "field 'tvSubjectDifficulty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_subject_difficulty, "field 'rlChooseSubjectDifficulty' and method 'onViewClicked'");
    target.rlChooseSubjectDifficulty = Utils.castView(view, R.id.rl_choose_subject_difficulty, "field 'rlChooseSubjectDifficulty'", RelativeLayout.class);
    viewrlchoosesubjectdifficulty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgSubjectDifficulty = Utils.findRequiredViewAsType(source, R.id.img_subject_difficulty, "field 'imgSubjectDifficulty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_subject_knowledge, "field 'rlChooseSubjectKnowledge' and method 'onViewClicked'");
    target.rlChooseSubjectKnowledge = Utils.castView(view, R.id.rl_choose_subject_knowledge, "field 'rlChooseSubjectKnowledge'", RelativeLayout.class);
    viewrlchoosesubjectknowledge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgSubjectKnowledge = Utils.findRequiredViewAsType(source, R.id.img_subject_knowledge, "field 'imgSubjectKnowledge'", ImageView.class);
    target.tvChooseSubjectCount = Utils.findRequiredViewAsType(source, R.id.tv_choose_subject_count, "field 'tvChooseSubjectCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_subject_count, "field 'llChooseSubjectCount' and method 'onViewClicked'");
    target.llChooseSubjectCount = Utils.castView(view, R.id.ll_choose_subject_count, "field 'llChooseSubjectCount'", LinearLayout.class);
    viewllchoosesubjectcount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubjectKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_subject_knowledge, "field 'tvSubjectKnowledge'", TextView.class);
    // llChooseSubjectMain is only bound; it gets no listener.
    target.llChooseSubjectMain = Utils.findRequiredViewAsType(source, R.id.ll_choose_subject_main, "field 'llChooseSubjectMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSubjectFragment target = this.target;
    // A second unbind throws here before anything else is touched, since target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound. Any field added to the constructor needs a
    // matching line here.
    target.rvList = null;
    target.refresh = null;
    target.imgSubjectCourse = null;
    target.tvSubjectType = null;
    target.rlChooseSubjectType = null;
    target.tvSubjectDifficulty = null;
    target.rlChooseSubjectDifficulty = null;
    target.imgSubjectDifficulty = null;
    target.rlChooseSubjectKnowledge = null;
    target.imgSubjectKnowledge = null;
    target.tvChooseSubjectCount = null;
    target.llChooseSubjectCount = null;
    target.tvSubjectKnowledge = null;
    target.llChooseSubjectMain = null;

    // Listeners are removed through the private copies after the fields are nulled. Each listener
    // holds target, so leaving one attached would keep the fragment reachable from its view.
    viewrlchoosesubjecttype.setOnClickListener(null);
    viewrlchoosesubjecttype = null;

    viewrlchoosesubjectdifficulty.setOnClickListener(null);
    viewrlchoosesubjectdifficulty = null;

    viewrlchoosesubjectknowledge.setOnClickListener(null);
    viewrlchoosesubjectknowledge = null;

    viewllchoosesubjectcount.setOnClickListener(null);
    viewllchoosesubjectcount = null;
  }
}
