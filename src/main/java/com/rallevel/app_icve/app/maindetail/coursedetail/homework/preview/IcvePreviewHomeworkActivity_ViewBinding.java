/*
 * Binds the homework preview activity's views and its previous and next buttons, and undoes that
 * binding. The one-argument constructor searches the activity's decor view, so setContentView must
 * have run first; the two-argument form takes any root. unbind nulls the activity's fields,
 * detaches both listeners and throws if it is called a second time.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.preview;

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

public class IcvePreviewHomeworkActivity_ViewBinding implements Unbinder {
  private IcvePreviewHomeworkActivity target;

  /**
   * tv_last and tv_next have no fields on the activity; these references exist only so unbind can
   * reach their listeners.
   */
  private View tvLast;

  private View tvNext;

  @UiThread
  public IcvePreviewHomeworkActivity_ViewBinding(IcvePreviewHomeworkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IcvePreviewHomeworkActivity_ViewBinding(final IcvePreviewHomeworkActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout makes this lookup throw, and the description string names the
    // field in that error.
    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mViewParent'", FrameLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvSubmitExam = Utils.findRequiredViewAsType(source, R.id.tv_submit_exam, "field 'tvSubmitExam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_last, "method 'onViewClicked'");
    tvLast = view;
    // Both buttons call onViewClicked with the clicked view, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IcvePreviewHomeworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
    target.llBottom = null;
    target.tvEmpty = null;
    target.tvSubmitExam = null;

    tvLast.setOnClickListener(null);
    tvLast = null;
    tvNext.setOnClickListener(null);
    tvNext = null;
  }
}
