/*
 * Wires the views of the by-hand exam form into an AddByHandFragment. The constructor finds each
 * required view by id in the given root, casts it and stores it in a fragment field. Clicks on
 * three of the views go to the fragment's onViewClicked(View). Those three views are also kept
 * here so that unbind can detach their listeners and then clear every stored field; unbind may run
 * only once per instance.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addexam.addbyhand;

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

public class AddByHandFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, which also marks this binding
   * as released.
   */
  private AddByHandFragment target;

  /**
   * Held here as well as in the fragment so unbind can still remove the listener after the
   * fragment's field has been cleared.
   */
  private View examWaysView;

  private View computingBorderView;

  private View clearView;

  /**
   * Must run on the main thread. Each required lookup throws IllegalStateException, naming the
   * field or method from its description string, when the id is absent from source, and the cast
   * throws when the view has another type, so a layout mismatch shows up at bind time.
   */
  @UiThread
  public AddByHandFragment_ViewBinding(final AddByHandFragment target, View source) {
    this.target = target;

    View view;
    target.require = Utils.findRequiredViewAsType(source, R.id.require, "field 'require'", EditText.class);
    target.mComputingMethod = Utils.findRequiredViewAsType(source, R.id.computing_method, "field 'mComputingMethod'", MaterialSpinner.class);
    target.mRandomWays = Utils.findRequiredViewAsType(source, R.id.random_ways, "field 'mRandomWays'", RelativeLayout.class);
    target.mTopicsDisorder = Utils.findRequiredViewAsType(source, R.id.topics_disorder, "field 'mTopicsDisorder'", LinearLayout.class);
    target.mAnswersRightWrong = Utils.findRequiredViewAsType(source, R.id.answers_right_wrong, "field 'mAnswersRightWrong'", LinearLayout.class);
    target.mShowAnswers = Utils.findRequiredViewAsType(source, R.id.show_answers, "field 'mShowAnswers'", LinearLayout.class);
    target.mAnswerNumber = Utils.findRequiredViewAsType(source, R.id.answer_number, "field 'mAnswerNumber'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.exam_ways, "field 'mExamWays' and method 'onViewClicked'");
    target.mExamWays = Utils.castView(view, R.id.exam_ways, "field 'mExamWays'", RelativeLayout.class);
    examWaysView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has handled the
    // first one, and it passes the clicked view so the fragment can tell the three views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSpinnerExamWays = Utils.findRequiredViewAsType(source, R.id.spinner_exam_ways, "field 'mSpinnerExamWays'", MaterialSpinner.class);
    target.mZjyRgOptions = Utils.findRequiredViewAsType(source, R.id.zjy_rg_options, "field 'mZjyRgOptions'", RadioGroup.class);
    target.mZjyRgTitle = Utils.findRequiredViewAsType(source, R.id.zjy_multiple_choice, "field 'mZjyRgTitle'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.computing_border, "field 'mComputingBorder' and method 'onViewClicked'");
    target.mComputingBorder = Utils.castView(view, R.id.computing_border, "field 'mComputingBorder'", LinearLayout.class);
    computingBorderView = view;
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
    // This view is looked up only for its click listener; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    clearView = view;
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
    AddByHandFragment target = this.target;
    // A second call to unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this instance cannot be unbound again.
    this.target = null;

    target.require = null;
    target.mComputingMethod = null;
    target.mRandomWays = null;
    target.mTopicsDisorder = null;
    target.mAnswersRightWrong = null;
    target.mShowAnswers = null;
    target.mAnswerNumber = null;
    target.mExamWays = null;
    target.mSpinnerExamWays = null;
    target.mZjyRgOptions = null;
    target.mZjyRgTitle = null;
    target.mComputingBorder = null;
    target.rbCheckAnswer = null;
    target.rbUncheckAnswer = null;
    target.zjyMultipleCheck = null;
    target.llCheckAnswer = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    examWaysView.setOnClickListener(null);
    examWaysView = null;
    computingBorderView.setOnClickListener(null);
    computingBorderView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
