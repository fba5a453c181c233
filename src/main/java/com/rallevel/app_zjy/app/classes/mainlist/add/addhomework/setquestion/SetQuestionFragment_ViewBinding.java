/*
 * Connects the fragment's views to its fields by resource id and sends taps on seven of them to
 * the fragment's single onViewClicked method. The constructor must run after the view hierarchy
 * exists and before any bound field is used. unbind must run once afterwards to undo the work: it
 * nulls every field, then removes the seven listeners. A second call to unbind throws.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class SetQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value means the bindings are already cleared.
   */
  private SetQuestionFragment target;

  /**
   * Each of the seven view fields keeps one clickable view so that unbind can detach its listener.
   * The fragment's own fields are nulled before that happens.
   */
  private View view7f0b02dd;

  private View view7f0b02de;

  private View view7f0b00b8;

  private View view7f0b02dc;

  private View view7f0b02c4;

  private View view7f0b0048;

  private View view7f0b0397;

  @UiThread
  public SetQuestionFragment_ViewBinding(final SetQuestionFragment target, View source) {
    this.target = target;

    View view;
    // rl_select is bound as a field only and gets no click listener.
    target.rl_select = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rl_select'", RelativeLayout.class);
    // Each clickable view goes through the same two steps. findRequiredView keeps the untyped
    // reference used for the listener, and castView types it for the fragment's field.
    view = Utils.findRequiredView(source, R.id.rl_choose_subject_difficulty, "field 'rlChooseSubjectDifficulty' and method 'onViewClicked'");
    target.rlChooseSubjectDifficulty = Utils.castView(view, R.id.rl_choose_subject_difficulty, "field 'rlChooseSubjectDifficulty'", RelativeLayout.class);
    view7f0b02dd = view;
    // DebouncingOnClickListener suppresses rapid repeated taps. All seven listeners call the same
    // target.onViewClicked with the tapped view, so the fragment must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_subject_knowledge, "field 'rlChooseSubjectKnowledge' and method 'onViewClicked'");
    target.rlChooseSubjectKnowledge = Utils.castView(view, R.id.rl_choose_subject_knowledge, "field 'rlChooseSubjectKnowledge'", RelativeLayout.class);
    view7f0b02de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_type_question, "field 'chooseTypeQuestion' and method 'onViewClicked'");
    target.chooseTypeQuestion = Utils.castView(view, R.id.choose_type_question, "field 'chooseTypeQuestion'", TextView.class);
    view7f0b00b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // filterEdit and chooseAll get no listener. Only their container, rl_choose_all, forwards
    // taps.
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", EditText.class);
    target.chooseAll = Utils.findRequiredViewAsType(source, R.id.choose_all, "field 'chooseAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_all, "field 'rlChooseAll' and method 'onViewClicked'");
    target.rlChooseAll = Utils.castView(view, R.id.rl_choose_all, "field 'rlChooseAll'", RelativeLayout.class);
    view7f0b02dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvList, score and quesNum are bound as fields only, with no click handling.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.quesNum = Utils.findRequiredViewAsType(source, R.id.ques_num, "field 'quesNum'", TextView.class);
    // reduce and add are the two clickable views placed around the singleScore edit field.
    view = Utils.findRequiredView(source, R.id.reduce, "field 'reduce' and method 'onViewClicked'");
    target.reduce = Utils.castView(view, R.id.reduce, "field 'reduce'", RelativeLayout.class);
    view7f0b02c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.singleScore = Utils.findRequiredViewAsType(source, R.id.single_score, "field 'singleScore'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", RelativeLayout.class);
    view7f0b0048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The knowledge and difficulty text and image views are bound as fields only. Taps reach
    // onViewClicked through their rl_choose_subject_* containers.
    target.tvSubjectKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_subject_knowledge, "field 'tvSubjectKnowledge'", TextView.class);
    target.imgSubjectKnowledge = Utils.findRequiredViewAsType(source, R.id.img_subject_knowledge, "field 'imgSubjectKnowledge'", ImageView.class);
    target.tvSubjectDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_subject_difficulty, "field 'tvSubjectDifficulty'", TextView.class);
    target.imgSubjectDifficulty = Utils.findRequiredViewAsType(source, R.id.img_subject_difficulty, "field 'imgSubjectDifficulty'", ImageView.class);
    // to_set_score is the last clickable view, and ech_text is the last field set before binding
    // ends.
    view = Utils.findRequiredView(source, R.id.to_set_score, "field 'to_set_score' and method 'onViewClicked'");
    target.to_set_score = Utils.castView(view, R.id.to_set_score, "field 'to_set_score'", LinearLayout.class);
    view7f0b0397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ech_text = Utils.findRequiredViewAsType(source, R.id.ech_text, "field 'ech_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetQuestionFragment target = this.target;
    // Calling unbind a second time fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a later call fails fast even if a step below
    // throws.
    this.target = null;

    // Nulling the fields means the fragment keeps no references to a view hierarchy that has been
    // destroyed.
    target.rl_select = null;
    target.rlChooseSubjectDifficulty = null;
    target.rlChooseSubjectKnowledge = null;
    target.chooseTypeQuestion = null;
    target.filterEdit = null;
    target.chooseAll = null;
    target.rlChooseAll = null;
    target.rvList = null;
    target.score = null;
    target.quesNum = null;
    target.reduce = null;
    target.singleScore = null;
    target.add = null;
    target.tvSubjectKnowledge = null;
    target.imgSubjectKnowledge = null;
    target.tvSubjectDifficulty = null;
    target.imgSubjectDifficulty = null;
    target.to_set_score = null;
    target.ech_text = null;

    // Each listener is an anonymous class that captures target. Removing it breaks the link from
    // the view back to the fragment.
    view7f0b02dd.setOnClickListener(null);
    view7f0b02dd = null;
    view7f0b02de.setOnClickListener(null);
    view7f0b02de = null;
    view7f0b00b8.setOnClickListener(null);
    view7f0b00b8 = null;
    view7f0b02dc.setOnClickListener(null);
    view7f0b02dc = null;
    view7f0b02c4.setOnClickListener(null);
    view7f0b02c4 = null;
    view7f0b0048.setOnClickListener(null);
    view7f0b0048 = null;
    view7f0b0397.setOnClickListener(null);
    view7f0b0397 = null;
  }
}
