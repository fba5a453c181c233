/*
 * Connects AnswerExamFragment's view fields to the views inside a given root and sends taps on the
 * next and last buttons to the fragment's OnClickView. The constructor looks up every view by id
 * and fails if one is absent or has the wrong type. It keeps the two clickable views so unbind can
 * later detach their listeners. unbind must run exactly once, and it leaves the fragment's view
 * fields null again.
 */
package com.rallevel.faceteach.app.student.exam.answerexam;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.faceteach.R;

public class AnswerExamFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which lets a second unbind call be detected and rejected.
   */
  private AnswerExamFragment target;

  private View tvTestNextView;

  /**
   * The last button has no fragment field. It is held here only so unbind can remove its listener.
   */
  private View tvTestLastView;

  @UiThread
  public AnswerExamFragment_ViewBinding(final AnswerExamFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTestCount = Utils.findRequiredViewAsType(source, R.id.tv_test_count, "field 'mTvTestCount'", TextView.class);
    target.mTvTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'mTvTestTitle'", HtmlView.class);
    target.mTvTestTotalQuestion = Utils.findRequiredViewAsType(source, R.id.tv_test_total_question, "field 'mTvTestTotalQuestion'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // The untyped lookup is used because the same view serves as both a field and a click source;
    // castView then checks its type separately.
    view = Utils.findRequiredView(source, R.id.tv_test_next, "field 'mTvTestNext' and method 'OnClickView'");
    target.mTvTestNext = Utils.castView(view, R.id.tv_test_next, "field 'mTvTestNext'", TextView.class);
    tvTestNextView = view;
    // Both buttons route to the same OnClickView, so the fragment must tell them apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.mFrVideo = Utils.findRequiredViewAsType(source, R.id.fr_video, "field 'mFrVideo'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_test_last, "method 'OnClickView'");
    tvTestLastView = view;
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
    AnswerExamFragment target = this.target;
    // A second unbind call throws here instead of failing later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTestCount = null;
    target.mTvTestTitle = null;
    target.mTvTestTotalQuestion = null;
    target.mRvList = null;
    target.mTvTestNext = null;
    target.mFrVideo = null;

    // Listeners are cleared before the references are dropped, so the views no longer keep the
    // anonymous callbacks that capture the fragment.
    tvTestNextView.setOnClickListener(null);
    tvTestNextView = null;
    tvTestLastView.setOnClickListener(null);
    tvTestLastView = null;
  }
}
