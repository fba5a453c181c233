/*
 * Binds DoingExamQuestionsFragment's title, counter, pager and next-button fields from the layout
 * by id, and routes clicks on tv_next and tv_previous to onViewClicked through debouncing
 * listeners. unbind reverses all of this and may run only once.
 */
package com.rallevel.webcenter.app.mooc.exam.questions.doing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class DoingExamQuestionsFragment_ViewBinding implements Unbinder {
  private DoingExamQuestionsFragment target;

  /**
   * Retained views, kept so that unbind can detach their click listeners.
   */
  private View view7f0b03d8;

  private View view7f0b03e0;

  @UiThread
  public DoingExamQuestionsFragment_ViewBinding(final DoingExamQuestionsFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type raises an exception that names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view7f0b03d8 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    view7f0b03e0 = view;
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
    DoingExamQuestionsFragment target = this.target;
    // A second unbind fails because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCount = null;
    target.mViewPager = null;
    target.mTvNext = null;

    // Detaching the listeners stops them from holding the fragment after unbinding.
    view7f0b03d8.setOnClickListener(null);
    view7f0b03d8 = null;
    view7f0b03e0.setOnClickListener(null);
    view7f0b03e0 = null;
  }
}
