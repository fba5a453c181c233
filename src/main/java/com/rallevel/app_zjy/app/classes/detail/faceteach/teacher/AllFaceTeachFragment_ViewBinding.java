/*
 * Binds AllFaceTeachFragment's views and clicks. The constructor finds each view in the inflated
 * root, stores the typed views into the fragment's fields and routes clicks on four ids to
 * onViewClicked. unbind reverses all of this and must be called once, after which the fragment's
 * bound fields are null.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.teacher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallevel.app_zjy.R;

public class AllFaceTeachFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it so that a second call can be detected.
   */
  private AllFaceTeachFragment target;

  /**
   * These views are kept only so that unbind can remove their listeners.
   */
  private View filterLayoutView;
  private View floatButtonView;
  private View laySelectClassView;
  private View laySelectCourseView;

  @UiThread
  public AllFaceTeachFragment_ViewBinding(final AllFaceTeachFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing
    // from the layout, so a layout mismatch fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.ll_filter_layout, "field 'mLlFilterLayout' and method 'onViewClicked'");
    target.mLlFilterLayout = Utils.castView(view, R.id.ll_filter_layout, "field 'mLlFilterLayout'", LinearLayout.class);
    filterLayoutView = view;
    // The debouncing listener drops further clicks until the main thread runs its next posted
    // task, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mllSelectClass = Utils.findRequiredViewAsType(source, R.id.ll_select_class, "field 'mllSelectClass'", TextView.class);
    target.mllSelectCourse = Utils.findRequiredViewAsType(source, R.id.ll_select_course, "field 'mllSelectCourse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.float_button, "field 'floatButton' and method 'onViewClicked'");
    target.floatButton = Utils.castView(view, R.id.float_button, "field 'floatButton'", FloatingActionButton.class);
    floatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two tap areas are only made clickable; they are not stored in fragment fields.
    view = Utils.findRequiredView(source, R.id.lay_select_class, "method 'onViewClicked'");
    laySelectClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_select_course, "method 'onViewClicked'");
    laySelectCourseView = view;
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
    AllFaceTeachFragment target = this.target;
    // A second call throws instead of running again on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlFilterLayout = null;
    target.mllSelectClass = null;
    target.mllSelectCourse = null;
    target.floatButton = null;

    // Clearing the listeners drops each view's reference, through its listener, to the fragment.
    filterLayoutView.setOnClickListener(null);
    filterLayoutView = null;
    floatButtonView.setOnClickListener(null);
    floatButtonView = null;
    laySelectClassView.setOnClickListener(null);
    laySelectClassView = null;
    laySelectCourseView.setOnClickListener(null);
    laySelectCourseView = null;
  }
}
