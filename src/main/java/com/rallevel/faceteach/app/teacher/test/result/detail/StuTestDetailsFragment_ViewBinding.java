/*
 * Binds and releases the fragment's RecyclerView field. The constructor looks up the view with id
 * recycle under the given root and assigns it, failing if it is missing or of another type. unbind
 * clears both the field and the stored target.
 */
package com.rallevel.faceteach.app.teacher.test.result.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class StuTestDetailsFragment_ViewBinding implements Unbinder {
  private StuTestDetailsFragment target;

  @UiThread
  public StuTestDetailsFragment_ViewBinding(StuTestDetailsFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuTestDetailsFragment target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
  }
}
