/*
 * Connects the fragment's count, title, total, list and next-button fields to views in its layout.
 * It also routes clicks on the next and previous buttons to OnClickView, which tells them apart by
 * view id. unbind reverses both the field assignments and the listeners.
 */
package com.rallevel.faceteach.app.student.exam.examanalysis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class ExamAnalysisFragment_ViewBinding implements Unbinder {
  private ExamAnalysisFragment target;

  /**
   * Kept so that unbind can detach the listener.
   */
  private View viewTvTestNext;

  /**
   * The previous button has no field in the fragment, so this is the only reference through which
   * its listener can be removed.
   */
  private View viewTvTestLast;

  @UiThread
  public ExamAnalysisFragment_ViewBinding(final ExamAnalysisFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTestCount = Utils.findRequiredViewAsType(source, R.id.tv_test_count, "field 'mTvTestCount'", TextView.class);
    target.mTvTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'mTvTestTitle'", TextView.class);
    target.mTvTestTotalQuestion = Utils.findRequiredViewAsType(source, R.id.tv_test_total_question, "field 'mTvTestTotalQuestion'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // The next button is both a field and a click source, so it is found once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_test_next, "field 'mTvTestNext' and method 'OnClickView'");
    target.mTvTestNext = Utils.castView(view, R.id.tv_test_next, "field 'mTvTestNext'", TextView.class);
    viewTvTestNext = view;
    // DebouncingOnClickListener filters repeated rapid clicks, so a burst of taps does not move
    // past several questions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Finding this view is required: a layout without a previous button makes binding throw.
    view = Utils.findRequiredView(source, R.id.tv_test_last, "method 'OnClickView'");
    viewTvTestLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTestCount = null;
    target.mTvTestTitle = null;
    target.mTvTestTotalQuestion = null;
    target.mRvList = null;
    target.mTvTestNext = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    viewTvTestNext.setOnClickListener(null);
    viewTvTestNext = null;
    viewTvTestLast.setOnClickListener(null);
    viewTvTestLast = null;
  }
}
