/*
 * Binds the footer row's picture view, looked up by id and cast to ImageView, into the fragment's
 * footer ViewHolder, and clears it again on unbind.
 */
package com.rallevel.faceteach.app.student.newstudent.performance;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class PerforStuFragment$ViewHolder_ViewBinding implements Unbinder {
  private PerforStuFragment.ViewHolder target;

  @UiThread
  public PerforStuFragment$ViewHolder_ViewBinding(PerforStuFragment.ViewHolder target, View source) {
    this.target = target;

    target.cpbStuPicture = Utils.findRequiredViewAsType(source, R.id.cpb_stu_picture, "field 'cpbStuPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerforStuFragment.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already set the target reference to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpbStuPicture = null;
  }
}
