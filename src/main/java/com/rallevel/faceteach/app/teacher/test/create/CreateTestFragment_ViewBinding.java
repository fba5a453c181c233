/*
 * Connects CreateTestFragment to its layout. The constructor finds the title edit box and the
 * count text by id and assigns them to the fragment's fields. It then attaches debouncing click
 * listeners to three views, and all three forward to onViewClicked. unbind reverses this by
 * clearing the fragment's view fields and the listeners, so the views stop referencing the
 * fragment.
 */
package com.rallevel.faceteach.app.teacher.test.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class CreateTestFragment_ViewBinding implements Unbinder {
  private CreateTestFragment target;

  private View rlChooseSubjectView;
  private View tvSaveView;
  private View llReleaseView;

  @UiThread
  public CreateTestFragment_ViewBinding(final CreateTestFragment target, View source) {
    this.target = target;

    View view;
    // These are required lookups: a missing id or a view of the wrong type makes binding fail here
    // instead of leaving a null field.
    target.etTestTitle = Utils.findRequiredViewAsType(source, R.id.et_test_title, "field 'etTestTitle'", EditText.class);
    target.testCount = Utils.findRequiredViewAsType(source, R.id.test_count, "field 'testCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_subject, "method 'onViewClicked'");
    rlChooseSubjectView = view;
    // The debouncing listener ignores a second click arriving right after the first, before
    // onViewClicked runs its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_release, "method 'onViewClicked'");
    llReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTestFragment target = this.target;
    // A second call throws, because the first call nulls target, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTestTitle = null;
    target.testCount = null;

    rlChooseSubjectView.setOnClickListener(null);
    rlChooseSubjectView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llReleaseView.setOnClickListener(null);
    llReleaseView = null;
  }
}
