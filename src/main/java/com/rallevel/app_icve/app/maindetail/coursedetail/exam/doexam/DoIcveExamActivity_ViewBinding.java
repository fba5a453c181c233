/*
 * Connects the exam activity's views to its fields and sends clicks on three buttons to one
 * handler, then disconnects them on unbind. The constructor looks up each view by id under the
 * source view and throws if one is missing. It keeps the clickable views so that unbind can remove
 * their listeners. Unbind can run only once; a second call throws.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class DoIcveExamActivity_ViewBinding implements Unbinder {
  private DoIcveExamActivity target;

  /**
   * Holds the tv_next view so unbind can remove its click listener.
   */
  private View view2131427637;

  /**
   * Holds the tv_last view for the same purpose.
   */
  private View view2131429186;

  /**
   * Holds the tv_submit_exam view for the same purpose.
   */
  private View view2131429187;

  @UiThread
  public DoIcveExamActivity_ViewBinding(DoIcveExamActivity target) {
    // The window's decor view is the search root, so any id in the activity's whole layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoIcveExamActivity_ViewBinding(final DoIcveExamActivity target, View source) {
    this.target = target;

    View view;
    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mViewParent'", FrameLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_last, "method 'onViewClicked'");
    view2131429186 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled. All three buttons call the same onViewClicked, which must tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_exam, "method 'onViewClicked'");
    view2131429187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view2131427637 = view;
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
    DoIcveExamActivity target = this.target;
    // Clearing target before the other fields makes a second unbind fail here instead of working
    // on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
    target.mTvEmpty = null;
    target.mLlBottom = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    view2131429186.setOnClickListener(null);
    view2131429186 = null;
    view2131429187.setOnClickListener(null);
    view2131429187 = null;
    view2131427637.setOnClickListener(null);
    view2131427637 = null;
  }
}
