/*
 * Connects the fragment's annotated fields to views in its layout and routes confirm clicks to
 * onViewClicked; unbind undoes this. The constructor looks up each required view by id and fails
 * with the quoted field description if a view is missing or of the wrong type. unbind may run only
 * once, because a second call finds target cleared and throws.
 */
package com.rallevel.faceteach.app.student.newstudent.selfevaluation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;
import com.seltavex.compentservice.widget.StarBar;

public class SelfEvaluationFragment_ViewBinding implements Unbinder {
  private SelfEvaluationFragment target;

  /**
   * Kept so unbind can detach the click listener it attached.
   */
  private View btnConfirmView;

  @UiThread
  public SelfEvaluationFragment_ViewBinding(final SelfEvaluationFragment target, View source) {
    this.target = target;

    target.mRbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'mRbStar'", StarBar.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one burst of taps
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfEvaluationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbStar = null;
    target.tv_score = null;
    target.tv_content = null;
    target.btnConfirm = null;

    // Clearing the listener releases the click callback's reference to target.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
