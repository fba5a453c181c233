/*
 * Binds the fragment's four view fields to views found under a source root and wires two click
 * containers to onViewClicked. unbind reverses all of it. Both listeners call the same method,
 * which tells the containers apart by view id.
 */
package com.rallevel.faceteach.app.teacher.addfaceteach;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class AddClassFaceTeachFragment_ViewBinding implements Unbinder {
  private AddClassFaceTeachFragment target;

  /**
   * Kept so unbind can detach this container's listener.
   */
  private View viewStartDate;

  private View viewRelease;

  @UiThread
  public AddClassFaceTeachFragment_ViewBinding(final AddClassFaceTeachFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
    // layout mismatch fails at bind time.
    target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
    target.mEtFaceTitle = Utils.findRequiredViewAsType(source, R.id.et_face_title, "field 'mEtFaceTitle'", EditText.class);
    target.mEtFaceAddress = Utils.findRequiredViewAsType(source, R.id.et_face_address, "field 'mEtFaceAddress'", EditText.class);
    target.mEtFaceClassSection = Utils.findRequiredViewAsType(source, R.id.et_face_class_section, "field 'mEtFaceClassSection'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_face_start_date, "method 'onViewClicked'");
    viewStartDate = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap is not
    // dispatched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_release, "method 'onViewClicked'");
    viewRelease = view;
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
    AddClassFaceTeachFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStartDate = null;
    target.mEtFaceTitle = null;
    target.mEtFaceAddress = null;
    target.mEtFaceClassSection = null;

    // The listeners are removed so the views no longer reference the fragment through the
    // anonymous listeners.
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewRelease.setOnClickListener(null);
    viewRelease = null;
  }
}
