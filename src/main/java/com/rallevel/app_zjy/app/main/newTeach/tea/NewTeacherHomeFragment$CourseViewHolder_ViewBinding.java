/*
 * Connects one course card's child views to a NewTeacherHomeFragment.CourseViewHolder, and later
 * disconnects them. The constructor finds six views by id in the card and stores each in a holder
 * field. unbind sets those fields back to null. Each lookup is required, so a card layout without
 * one of these ids fails as soon as the holder is built, not later when the field is used.
 */
package com.rallevel.app_zjy.app.main.newTeach.tea;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class NewTeacherHomeFragment$CourseViewHolder_ViewBinding implements Unbinder {
  private NewTeacherHomeFragment.CourseViewHolder target;

  @UiThread
  public NewTeacherHomeFragment$CourseViewHolder_ViewBinding(
      NewTeacherHomeFragment.CourseViewHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.imageCard = Utils.findRequiredViewAsType(source, R.id.image_card, "field 'imageCard'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.expansion = Utils.findRequiredViewAsType(source, R.id.expansion, "field 'expansion'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTeacherHomeFragment.CourseViewHolder target = this.target;
    // The target is cleared before the fields are, so a second unbind finds null here and throws
    // instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.imageCard = null;
    target.tvTitle = null;
    target.tvImage = null;
    target.tvTeacherName = null;
    target.expansion = null;
  }
}
