/*
 * Looks up the footer's add-option layout, text view and image view by resource id inside the
 * given root and stores them in the holder's fields, then clears those fields on unbind. Each
 * lookup throws if its view is missing or has another type, so the footer layout must contain all
 * three ids.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.create.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class CreateQuestionnaireDetailFragment$FootViewHolder_ViewBinding implements Unbinder {
  private CreateQuestionnaireDetailFragment.FootViewHolder target;

  @UiThread
  public CreateQuestionnaireDetailFragment$FootViewHolder_ViewBinding(
      CreateQuestionnaireDetailFragment.FootViewHolder target, View source) {
    this.target = target;

    target.etItemContent = Utils.findRequiredViewAsType(source, R.id.et_item_content, "field 'etItemContent'", TextView.class);
    target.ivItemOption = Utils.findRequiredViewAsType(source, R.id.iv_item_option, "field 'ivItemOption'", ImageView.class);
    target.layoutAddVote = Utils.findRequiredViewAsType(source, R.id.layout_add_vote, "field 'layoutAddVote'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateQuestionnaireDetailFragment.FootViewHolder target = this.target;
    // Unbinding is allowed once: the first call nulls target, so any later call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etItemContent = null;
    target.ivItemOption = null;
    target.layoutAddVote = null;
  }
}
