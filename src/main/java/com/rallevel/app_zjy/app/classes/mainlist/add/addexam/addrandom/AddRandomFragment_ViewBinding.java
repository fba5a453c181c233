/*
 * Binds an AddRandomFragment to its inflated layout. The constructor looks up each required view
 * under source, casts it, and stores it in a field of the fragment. It then hooks four of those
 * views to the fragment's onViewClicked through debouncing click listeners. Those four clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind is called once after construction: it nulls every fragment field and listener, and a
 * second call fails.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addexam.addrandom;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_zjy.R;

public class AddRandomFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AddRandomFragment target;

  /**
   * The random_ways view, held here only so that unbind can remove its click listener.
   */
  private View view7f0b02a9;

  private View view7f0b00c7;

  private View view7f0b0120;

  /**
   * The clear view has no fragment field, so this field is its only reference for unbinding.
   */
  private View view7f0b00bf;

  @UiThread
  public AddRandomFragment_ViewBinding(final AddRandomFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from source or the view has another type.
    // The quoted text names the field or method in that error message.
    target.mComputingMethod = Utils.findRequiredViewAsType(source, R.id.computing_method, "field 'mComputingMethod'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.random_ways, "field 'mRandomWays' and method 'onViewClicked'");
    target.mRandomWays = Utils.castView(view, R.id.random_ways, "field 'mRandomWays'", RelativeLayout.class);
    view7f0b02a9 = view;
    // The debouncing listener drops rapid repeat clicks. Every clickable view sends its click to
    // the same onViewClicked and passes the clicked view along as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopicsDisorder = Utils.findRequiredViewAsType(source, R.id.topics_disorder, "field 'mTopicsDisorder'", LinearLayout.class);
    target.mAnswersRightWrong = Utils.findRequiredViewAsType(source, R.id.answers_right_wrong, "field 'mAnswersRightWrong'", LinearLayout.class);
    target.mShowAnswers = Utils.findRequiredViewAsType(source, R.id.show_answers, "field 'mShowAnswers'", LinearLayout.class);
    target.mAnswerNumber = Utils.findRequiredViewAsType(source, R.id.answer_number, "field 'mAnswerNumber'", RelativeLayout.class);
    target.mSpinnerRandomWays = Utils.findRequiredViewAsType(source, R.id.spinner_random_ways, "field 'mSpinnerRandomWays'", MaterialSpinner.class);
    target.mSpinnerExamWays = Utils.findRequiredViewAsType(source, R.id.spinner_exam_ways, "field 'mSpinnerExamWays'", MaterialSpinner.class);
    target.zjyMultipleChoice = Utils.findRequiredViewAsType(source, R.id.zjy_multiple_choice, "field 'zjyMultipleChoice'", RadioGroup.class);
    target.zjyRgOptions = Utils.findRequiredViewAsType(source, R.id.zjy_rg_options, "field 'zjyRgOptions'", RadioGroup.class);
    target.mRequire = Utils.findRequiredViewAsType(source, R.id.require, "field 'mRequire'", EditText.class);
    view = Utils.findRequiredView(source, R.id.computing_border, "field 'mComputingBorder' and method 'onViewClicked'");
    target.mComputingBorder = Utils.castView(view, R.id.computing_border, "field 'mComputingBorder'", LinearLayout.class);
    view7f0b00c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_ways, "field 'mExamWays' and method 'onViewClicked'");
    target.mExamWays = Utils.castView(view, R.id.exam_ways, "field 'mExamWays'", RelativeLayout.class);
    view7f0b0120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbCheckAnswer = Utils.findRequiredViewAsType(source, R.id.rb_check_answer, "field 'rbCheckAnswer'", RadioButton.class);
    target.rbUncheckAnswer = Utils.findRequiredViewAsType(source, R.id.rb_uncheck_answer, "field 'rbUncheckAnswer'", RadioButton.class);
    target.zjyMultipleCheck = Utils.findRequiredViewAsType(source, R.id.zjy_multiple_check, "field 'zjyMultipleCheck'", RadioGroup.class);
    target.llCheckAnswer = Utils.findRequiredViewAsType(source, R.id.ll_check_answer, "field 'llCheckAnswer'", LinearLayout.class);
    // The clear view is bound for its click only, and no field of the fragment receives it.
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    view7f0b00bf = view;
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
    // The target is read into a local and the field is cleared before any other work. A second
    // unbind therefore throws instead of clearing twice.
    AddRandomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mComputingMethod = null;
    target.mRandomWays = null;
    target.mTopicsDisorder = null;
    target.mAnswersRightWrong = null;
    target.mShowAnswers = null;
    target.mAnswerNumber = null;
    target.mSpinnerRandomWays = null;
    target.mSpinnerExamWays = null;
    target.zjyMultipleChoice = null;
    target.zjyRgOptions = null;
    target.mRequire = null;
    target.mComputingBorder = null;
    target.mExamWays = null;
    target.rbCheckAnswer = null;
    target.rbUncheckAnswer = null;
    target.zjyMultipleCheck = null;
    target.llCheckAnswer = null;

    // Listeners are removed so that the views no longer hold the anonymous listeners, which
    // reference the fragment, after unbinding.
    view7f0b02a9.setOnClickListener(null);
    view7f0b02a9 = null;
    view7f0b00c7.setOnClickListener(null);
    view7f0b00c7 = null;
    view7f0b0120.setOnClickListener(null);
    view7f0b0120 = null;
    view7f0b00bf.setOnClickListener(null);
    view7f0b00bf = null;
  }
}
