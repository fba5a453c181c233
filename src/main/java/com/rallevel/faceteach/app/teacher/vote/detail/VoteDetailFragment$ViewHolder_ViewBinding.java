/*
 * Butter Knife binding for the footer ViewHolder: the constructor looks up the stu_num TextView in
 * the given view and assigns it to the holder, and unbind clears it again.
 */
package com.rallevel.faceteach.app.teacher.vote.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class VoteDetailFragment$ViewHolder_ViewBinding implements Unbinder {
  private VoteDetailFragment.ViewHolder target;

  @UiThread
  public VoteDetailFragment$ViewHolder_ViewBinding(VoteDetailFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view has no stu_num child or if that child is not a TextView, naming the field
    // in the message.
    target.stuNum = Utils.findRequiredViewAsType(source, R.id.stu_num, "field 'stuNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteDetailFragment.ViewHolder target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stuNum = null;
  }
}
