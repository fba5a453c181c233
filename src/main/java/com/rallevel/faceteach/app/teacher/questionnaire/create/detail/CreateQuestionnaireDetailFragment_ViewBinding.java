/*
 * Wires the fragment's layout views to its fields and routes clicks on the title, the two type
 * buttons and the save text to its onViewClicked, then undoes all of it on unbind. The constructor
 * must run on the UI thread after the layout exists, because every lookup is required and throws
 * if an id is missing or its view has the wrong type.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.create.detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class CreateQuestionnaireDetailFragment_ViewBinding implements Unbinder {
  private CreateQuestionnaireDetailFragment target;

  /**
   * Each clickable view is kept in a field so unbind can remove its listener.
   */
  private View view2131427473;

  private View view2131427472;

  private View view2131428541;

  private View view2131427620;

  @UiThread
  public CreateQuestionnaireDetailFragment_ViewBinding(
      final CreateQuestionnaireDetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_subject_title, "field 'etSubjectTitle' and method 'onViewClicked'");
    target.etSubjectTitle = Utils.castView(view, R.id.et_subject_title, "field 'etSubjectTitle'", EditText.class);
    view2131427620 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has processed
    // the previous one, which limits rapid repeat taps on these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_left, "field 'buttonLeft' and method 'onViewClicked'");
    target.buttonLeft = Utils.castView(view, R.id.button_left, "field 'buttonLeft'", Button.class);
    view2131427472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_right, "field 'buttonRight' and method 'onViewClicked'");
    target.buttonRight = Utils.castView(view, R.id.button_right, "field 'buttonRight'", Button.class);
    view2131427473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound as a field only and gets no click listener.
    target.rvCustomList = Utils.findRequiredViewAsType(source, R.id.rv_custom_list, "field 'rvCustomList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131428541 = view;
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
    CreateQuestionnaireDetailFragment target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSubjectTitle = null;
    target.buttonLeft = null;
    target.buttonRight = null;
    target.rvCustomList = null;
    target.tvSave = null;

    // Listeners are detached as well as the fields nulled, so the views stop referring to the
    // fragment.
    view2131427620.setOnClickListener(null);
    view2131427620 = null;
    view2131427472.setOnClickListener(null);
    view2131427472 = null;
    view2131427473.setOnClickListener(null);
    view2131427473 = null;
    view2131428541.setOnClickListener(null);
    view2131428541 = null;
  }
}
