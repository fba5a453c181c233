/*
 * Connects SignDetailFragment to its layout by finding the gesture lock grid by id and storing it
 * in the fragment's field; unbind clears that field and throws if it is called a second time.
 */
package com.rallevel.faceteach.app.student.newstudent.sign.signdetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.utils.gesturelock.GestureLockViewGroup;

public class SignDetailFragment_ViewBinding implements Unbinder {
  private SignDetailFragment target;

  @UiThread
  public SignDetailFragment_ViewBinding(SignDetailFragment target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, with this id makes the lookup throw when binding.
    target.mGestureLock = Utils.findRequiredViewAsType(source, R.id.id_gestureLockViewGroup, "field 'mGestureLock'", GestureLockViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGestureLock = null;
  }
}
