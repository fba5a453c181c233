/*
 * Connects the fragment's @BindView fields to views found under a layout root and clears them
 * again on unbind. The constructor looks up each id in the source view, checks its type and stores
 * it in the matching field on the target. unbind runs only once per binding: it nulls every field
 * so the fragment no longer references those views.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.topic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.rallevel.webcenter.R;

public class TopicStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null to mark them cleared.
   */
  private TopicStatisticsFragment target;

  /**
   * Each lookup searches below source by id. ButterKnife throws an exception naming the field if
   * the id is absent or the view is not of the requested type. The chart ids are cast to PieChart
   * and all the others to TextView, matching the field types.
   */
  @UiThread
  public TopicStatisticsFragment_ViewBinding(TopicStatisticsFragment target, View source) {
    this.target = target;

    target.subjectiveObjectiveRatio = Utils.findRequiredViewAsType(source, R.id.subjective_objective_ratio, "field 'subjectiveObjectiveRatio'", PieChart.class);
    target.difficultSimpleRatio = Utils.findRequiredViewAsType(source, R.id.difficult_simple_ratio, "field 'difficultSimpleRatio'", PieChart.class);
    target.typeRatio = Utils.findRequiredViewAsType(source, R.id.type_ratio, "field 'typeRatio'", PieChart.class);
    target.subjective = Utils.findRequiredViewAsType(source, R.id.subjective, "field 'subjective'", TextView.class);
    target.objective = Utils.findRequiredViewAsType(source, R.id.objective, "field 'objective'", TextView.class);
    target.simple = Utils.findRequiredViewAsType(source, R.id.simple, "field 'simple'", TextView.class);
    target.easily = Utils.findRequiredViewAsType(source, R.id.easily, "field 'easily'", TextView.class);
    target.ordinary = Utils.findRequiredViewAsType(source, R.id.ordinary, "field 'ordinary'", TextView.class);
    target.difficulty = Utils.findRequiredViewAsType(source, R.id.difficulty, "field 'difficulty'", TextView.class);
    target.very = Utils.findRequiredViewAsType(source, R.id.very, "field 'very'", TextView.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", TextView.class);
    target.single = Utils.findRequiredViewAsType(source, R.id.single, "field 'single'", TextView.class);
    target.multiple = Utils.findRequiredViewAsType(source, R.id.multiple, "field 'multiple'", TextView.class);
    target.judge = Utils.findRequiredViewAsType(source, R.id.judge, "field 'judge'", TextView.class);
    target.matchQues = Utils.findRequiredViewAsType(source, R.id.matchQues, "field 'matchQues'", TextView.class);
    target.completion = Utils.findRequiredViewAsType(source, R.id.completion, "field 'completion'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", TextView.class);
    target.audiovisual = Utils.findRequiredViewAsType(source, R.id.audiovisual, "field 'audiovisual'", TextView.class);
    target.reading = Utils.findRequiredViewAsType(source, R.id.reading, "field 'reading'", TextView.class);
    target.cloze = Utils.findRequiredViewAsType(source, R.id.cloze, "field 'cloze'", TextView.class);
    target.document = Utils.findRequiredViewAsType(source, R.id.document, "field 'document'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call has already cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    TopicStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields are nulled lets any later call detect the
    // already-released state.
    this.target = null;

    // Nulling every view field drops the fragment's references to the old view tree, so later code
    // must not touch these views until the fragment binds them again.
    target.subjectiveObjectiveRatio = null;
    target.difficultSimpleRatio = null;
    target.typeRatio = null;
    target.subjective = null;
    target.objective = null;
    target.simple = null;
    target.easily = null;
    target.ordinary = null;
    target.difficulty = null;
    target.very = null;
    target.other = null;
    target.single = null;
    target.multiple = null;
    target.judge = null;
    target.matchQues = null;
    target.completion = null;
    target.answer = null;
    target.audiovisual = null;
    target.reading = null;
    target.cloze = null;
    target.document = null;
  }
}
