/*
 * Looks up the fragment's three pie charts and eighteen text views from its root view by id and
 * assigns them to its fields. On unbind it sets every one of them to null again. Every lookup is
 * required: a missing id, or a view of the wrong type, makes the constructor throw with the field
 * name in the message, and no later lookups run. After unbind the binding cannot be reused.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.topic;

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
   * This is the fragment whose fields are set. It becomes null after unbind, which marks the
   * binding as released.
   */
  private TopicStatisticsFragment target;

  @UiThread
  public TopicStatisticsFragment_ViewBinding(TopicStatisticsFragment target, View source) {
    // The target is stored before the lookups so that unbind can reach the fragment later.
    this.target = target;

    // The three charts are found first. The order only decides which failure surfaces first when
    // several ids are missing.
    target.subjectiveObjectiveRatio = Utils.findRequiredViewAsType(source, R.id.subjective_objective_ratio, "field 'subjectiveObjectiveRatio'", PieChart.class);
    target.difficultSimpleRatio = Utils.findRequiredViewAsType(source, R.id.difficult_simple_ratio, "field 'difficultSimpleRatio'", PieChart.class);
    target.typeRatio = Utils.findRequiredViewAsType(source, R.id.type_ratio, "field 'typeRatio'", PieChart.class);
    target.subjective = Utils.findRequiredViewAsType(source, R.id.subjective, "field 'subjective'", TextView.class);
    target.objective = Utils.findRequiredViewAsType(source, R.id.objective, "field 'objective'", TextView.class);
    // These are the six difficulty rows, in the same order the fragment fills their texts and
    // chart entries.
    target.simple = Utils.findRequiredViewAsType(source, R.id.simple, "field 'simple'", TextView.class);
    target.easily = Utils.findRequiredViewAsType(source, R.id.easily, "field 'easily'", TextView.class);
    target.ordinary = Utils.findRequiredViewAsType(source, R.id.ordinary, "field 'ordinary'", TextView.class);
    target.difficulty = Utils.findRequiredViewAsType(source, R.id.difficulty, "field 'difficulty'", TextView.class);
    target.very = Utils.findRequiredViewAsType(source, R.id.very, "field 'very'", TextView.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", TextView.class);
    // These are the ten question-type rows. Their order matches the indices 0 to 9 the fragment
    // gives the type chart entries.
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

  @Override
  @CallSuper
  public void unbind() {
    TopicStatisticsFragment target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the fragment even
    // if a later step fails.
    this.target = null;

    // After this the fragment no longer holds any view from its old tree. Any use of these fields
    // after this point throws NullPointerException until a new binding runs.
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
