/*
 * Connects OnOfflineFragment's view fields to the layout and releases them again. The constructor
 * looks up each id in the source view, checks its type and assigns it to the matching field.
 * unbind clears every one of those fields and the target, and may be called only once. The set of
 * ids here must match the @BindView fields in the fragment.
 */
package com.rallevel.faceteach.app.teacher.grade.onoffline;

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

public class OnOfflineFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null target marks the bindings as already cleared.
   */
  private OnOfflineFragment target;

  /**
   * Must be called on the UI thread with the inflated root view. Each lookup below throws if its
   * id is missing from the layout or has a different view type, and the field name in the message
   * tells which one failed.
   */
  @UiThread
  public OnOfflineFragment_ViewBinding(OnOfflineFragment target, View source) {
    this.target = target;

    target.mtoolTitle = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'mtoolTitle'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingHasAnim.class);
    target.mLearningProgress = Utils.findRequiredViewAsType(source, R.id.learning_progress, "field 'mLearningProgress'", HorizontalProgressBarWithNumber.class);
    target.mLearningTime = Utils.findRequiredViewAsType(source, R.id.learning_time, "field 'mLearningTime'", TextView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    target.mSign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'mSign'", TextView.class);
    target.mJoin = Utils.findRequiredViewAsType(source, R.id.join, "field 'mJoin'", TextView.class);
    target.mPerforScore = Utils.findRequiredViewAsType(source, R.id.perforScore, "field 'mPerforScore'", TextView.class);
    target.mFinalScore = Utils.findRequiredViewAsType(source, R.id.final_score, "field 'mFinalScore'", TextView.class);
    target.mFaceTeachTestScore = Utils.findRequiredViewAsType(source, R.id.faceTeachTestScore, "field 'mFaceTeachTestScore'", TextView.class);
    target.mAppraiseHeader = Utils.findRequiredViewAsType(source, R.id.appraise_header, "field 'mAppraiseHeader'", TextView.class);
    target.mQuestionsAndAnswersHeader = Utils.findRequiredViewAsType(source, R.id.questions_and_answers_header, "field 'mQuestionsAndAnswersHeader'", TextView.class);
    target.mNotesHeader = Utils.findRequiredViewAsType(source, R.id.notes_header, "field 'mNotesHeader'", TextView.class);
    target.mErrorRecoveryHeader = Utils.findRequiredViewAsType(source, R.id.error_recovery_header, "field 'mErrorRecoveryHeader'", TextView.class);
  }

  /**
   * Subclasses that override this must call super so the fields listed here are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    OnOfflineFragment target = this.target;
    // A second unbind fails at once instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy; fragment code
    // that touches them after this point gets null.
    target.mtoolTitle = null;
    target.mRootView = null;
    target.mLoading = null;
    target.mLearningProgress = null;
    target.mLearningTime = null;
    target.mComment = null;
    target.mScore = null;
    target.mSign = null;
    target.mJoin = null;
    target.mPerforScore = null;
    target.mFinalScore = null;
    target.mFaceTeachTestScore = null;
    target.mAppraiseHeader = null;
    target.mQuestionsAndAnswersHeader = null;
    target.mNotesHeader = null;
    target.mErrorRecoveryHeader = null;
  }
}
