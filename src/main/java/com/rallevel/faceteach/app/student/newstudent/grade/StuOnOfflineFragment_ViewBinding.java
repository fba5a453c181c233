/*
 * Connects the fragment's annotated view fields to the views inside an inflated layout, and later
 * detaches them. The constructor looks up each id in the source view and assigns the cast result
 * to the matching fragment field; unbind clears the same fields. The lookup list and the clearing
 * list must stay in step with the fields in the fragment. A binding object serves one bind and one
 * unbind.
 */
package com.rallevel.faceteach.app.student.newstudent.grade;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;
import com.prinono.widget.loading.LoadingHasAnim;
import com.seltavex.compentservice.widget.HorizontalProgressBarWithNumber;

public class StuOnOfflineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private StuOnOfflineFragment target;

  /**
   * Annotated for the main thread; source is the root view under which every id below must be
   * found.
   */
  @UiThread
  public StuOnOfflineFragment_ViewBinding(StuOnOfflineFragment target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; a missing view or a
    // wrong type makes Butter Knife throw with the quoted field name in the message, so every id
    // here must exist in the fragment's layout.
    target.learningProgressHeader = Utils.findRequiredViewAsType(source, R.id.learning_progress_header, "field 'learningProgressHeader'", TextView.class);
    target.learningTimeHeader = Utils.findRequiredViewAsType(source, R.id.learning_time_header, "field 'learningTimeHeader'", TextView.class);
    target.docHeader = Utils.findRequiredViewAsType(source, R.id.doc_header, "field 'docHeader'", TextView.class);
    // This field is bound to the custom progress widget type, so the layout must declare that
    // widget for this id or the cast fails.
    target.learningProgress = Utils.findRequiredViewAsType(source, R.id.learning_progress, "field 'learningProgress'", HorizontalProgressBarWithNumber.class);
    target.learningTime = Utils.findRequiredViewAsType(source, R.id.learning_time, "field 'learningTime'", TextView.class);
    target.doc = Utils.findRequiredViewAsType(source, R.id.doc, "field 'doc'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.evaluationHeader = Utils.findRequiredViewAsType(source, R.id.evaluation_header, "field 'evaluationHeader'", TextView.class);
    target.askAnswerHeader = Utils.findRequiredViewAsType(source, R.id.ask_answer_header, "field 'askAnswerHeader'", TextView.class);
    target.noteHeader = Utils.findRequiredViewAsType(source, R.id.note_header, "field 'noteHeader'", TextView.class);
    target.errorCorrectionHeader = Utils.findRequiredViewAsType(source, R.id.error_correction_header, "field 'errorCorrectionHeader'", TextView.class);
    target.evaluation = Utils.findRequiredViewAsType(source, R.id.evaluation, "field 'evaluation'", TextView.class);
    target.askAnswer = Utils.findRequiredViewAsType(source, R.id.ask_answer, "field 'askAnswer'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.errorCorrection = Utils.findRequiredViewAsType(source, R.id.error_correction, "field 'errorCorrection'", TextView.class);
    target.signHeader = Utils.findRequiredViewAsType(source, R.id.sign_header, "field 'signHeader'", TextView.class);
    target.joinHeader = Utils.findRequiredViewAsType(source, R.id.join_header, "field 'joinHeader'", TextView.class);
    target.perforScoreHeader = Utils.findRequiredViewAsType(source, R.id.perforScore_header, "field 'perforScoreHeader'", TextView.class);
    target.faceTeachTestScoreHeader = Utils.findRequiredViewAsType(source, R.id.faceTeachTestScore_header, "field 'faceTeachTestScoreHeader'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.join = Utils.findRequiredViewAsType(source, R.id.join, "field 'join'", TextView.class);
    target.perforScore = Utils.findRequiredViewAsType(source, R.id.perforScore, "field 'perforScore'", TextView.class);
    target.faceTeachTestScore = Utils.findRequiredViewAsType(source, R.id.faceTeachTestScore, "field 'faceTeachTestScore'", TextView.class);
    target.groupTaskScore = Utils.findRequiredViewAsType(source, R.id.groupTaskScore, "field 'groupTaskScore'", TextView.class);
    target.finalScore = Utils.findRequiredViewAsType(source, R.id.final_score, "field 'finalScore'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingHasAnim.class);
  }

  /**
   * Subclasses that override unbind are marked as required to call this implementation too.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and nulls the field before clearing views, so a later call sees
    // null and throws instead of clearing twice.
    StuOnOfflineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view so the fragment keeps no references to the discarded layout; reading
    // these fields afterwards gives null.
    target.learningProgressHeader = null;
    target.learningTimeHeader = null;
    target.docHeader = null;
    target.learningProgress = null;
    target.learningTime = null;
    target.doc = null;
    target.score = null;
    target.evaluationHeader = null;
    target.askAnswerHeader = null;
    target.noteHeader = null;
    target.errorCorrectionHeader = null;
    target.evaluation = null;
    target.askAnswer = null;
    target.note = null;
    target.errorCorrection = null;
    target.signHeader = null;
    target.joinHeader = null;
    target.perforScoreHeader = null;
    target.faceTeachTestScoreHeader = null;
    target.sign = null;
    target.join = null;
    target.perforScore = null;
    target.faceTeachTestScore = null;
    target.groupTaskScore = null;
    target.finalScore = null;
    target.rootView = null;
    target.loading = null;
  }
}
