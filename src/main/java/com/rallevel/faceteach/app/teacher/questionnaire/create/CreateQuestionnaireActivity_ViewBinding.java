/*
 * Binds CreateQuestionnaireActivity's views for ButterKnife. The constructor finds the title
 * field, the question list, the add button, the save text and the release layout under a root
 * view, stores them in the activity's fields, and routes clicks on the last three to
 * onViewClicked. unbind undoes all of it.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.create;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class CreateQuestionnaireActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private CreateQuestionnaireActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0b0086;

  private View view7f0b04bd;

  private View view7f0b0263;

  @UiThread
  public CreateQuestionnaireActivity_ViewBinding(CreateQuestionnaireActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateQuestionnaireActivity_ViewBinding(final CreateQuestionnaireActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the view is missing or has another type; the text passed in
    // names the field in that error message.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.questionnaire_summary, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_question, "field 'add_question' and method 'onViewClicked'");
    target.add_question = Utils.castView(view, R.id.btn_add_question, "field 'add_question'", Button.class);
    view7f0b0086 = view;
    // DebouncingOnClickListener filters repeated clicks before onViewClicked applies its own
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0b04bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_release, "field 'llRelease' and method 'onViewClicked'");
    target.llRelease = Utils.castView(view, R.id.ll_release, "field 'llRelease'", LinearLayout.class);
    view7f0b0263 = view;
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
    CreateQuestionnaireActivity target = this.target;
    // A second unbind throws instead of clearing twice. The activity's view fields and the click
    // listeners are then nulled so that they no longer hold the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.rvList = null;
    target.add_question = null;
    target.tvSave = null;
    target.llRelease = null;

    view7f0b0086.setOnClickListener(null);
    view7f0b0086 = null;
    view7f0b04bd.setOnClickListener(null);
    view7f0b04bd = null;
    view7f0b0263.setOnClickListener(null);
    view7f0b0263 = null;
  }
}
