/*
 * Connects RandomQuestionFragment's view fields to views found under a root view, and sends taps
 * on the two filter rows to onViewClicked through debounced listeners. The constructor looks up
 * each required view and fails if one is missing or has the wrong type. unbind nulls every field
 * and detaches both listeners, and it throws if called after the bindings were already cleared.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addexam.addrandom.random;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class RandomQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as cleared.
   */
  private RandomQuestionFragment target;

  /**
   * Kept only so unbind can remove the click listeners from the two rows.
   */
  private View rlChooseSubjectDifficultyView;
  private View rlChooseSubjectKnowledgeView;

  @UiThread
  public RandomQuestionFragment_ViewBinding(final RandomQuestionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, quoting the description string so the failing
    // field and method are named.
    view = Utils.findRequiredView(source, R.id.rl_choose_subject_difficulty, "field 'rlChooseSubjectDifficulty' and method 'onViewClicked'");
    target.rlChooseSubjectDifficulty = Utils.castView(view, R.id.rl_choose_subject_difficulty, "field 'rlChooseSubjectDifficulty'", RelativeLayout.class);
    rlChooseSubjectDifficultyView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so one double tap
    // does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_subject_knowledge, "field 'rlChooseSubjectKnowledge' and method 'onViewClicked'");
    target.rlChooseSubjectKnowledge = Utils.castView(view, R.id.rl_choose_subject_knowledge, "field 'rlChooseSubjectKnowledge'", RelativeLayout.class);
    rlChooseSubjectKnowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSubjectDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_subject_difficulty, "field 'tvSubjectDifficulty'", TextView.class);
    target.tvSubjectKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_subject_knowledge, "field 'tvSubjectKnowledge'", TextView.class);
    target.imgSubjectDifficulty = Utils.findRequiredViewAsType(source, R.id.img_subject_difficulty, "field 'imgSubjectDifficulty'", ImageView.class);
    target.imgSubjectKnowledge = Utils.findRequiredViewAsType(source, R.id.img_subject_knowledge, "field 'imgSubjectKnowledge'", ImageView.class);
    target.mRvlist = Utils.findRequiredViewAsType(source, R.id.rvlist, "field 'mRvlist'", RecyclerView.class);
    target.totalscore = Utils.findRequiredViewAsType(source, R.id.totalscore, "field 'totalscore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomQuestionFragment target = this.target;
    // A second call throws instead of failing silently on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlChooseSubjectDifficulty = null;
    target.rlChooseSubjectKnowledge = null;
    target.tvSubjectDifficulty = null;
    target.tvSubjectKnowledge = null;
    target.imgSubjectDifficulty = null;
    target.imgSubjectKnowledge = null;
    target.mRvlist = null;
    target.totalscore = null;

    // Removing the listeners stops the row views from keeping the fragment reachable after
    // unbinding.
    rlChooseSubjectDifficultyView.setOnClickListener(null);
    rlChooseSubjectDifficultyView = null;
    rlChooseSubjectKnowledgeView.setOnClickListener(null);
    rlChooseSubjectKnowledgeView = null;
  }
}
