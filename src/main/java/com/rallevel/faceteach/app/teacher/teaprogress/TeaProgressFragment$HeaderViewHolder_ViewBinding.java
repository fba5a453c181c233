/*
 * Binds the header holder's two text views, the class name and the class label, by id from the
 * given view tree, and nulls both on unbind. Both lookups are required, so inflating a header
 * layout that lacks either id makes the constructor throw before the holder can be used.
 */
package com.rallevel.faceteach.app.teacher.teaprogress;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class TeaProgressFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private TeaProgressFragment.HeaderViewHolder target;

  @UiThread
  public TeaProgressFragment$HeaderViewHolder_ViewBinding(TeaProgressFragment.HeaderViewHolder target,
                                                          View source) {
    this.target = target;

    target.tvSumClassname = Utils.findRequiredViewAsType(source, R.id.tv_sum_classname, "field 'tvSumClassname'", TextView.class);
    target.tvSumClass = Utils.findRequiredViewAsType(source, R.id.tv_sum_class, "field 'tvSumClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaProgressFragment.HeaderViewHolder target = this.target;
    // The target is cleared on the first call, so a repeated unbind fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSumClassname = null;
    target.tvSumClass = null;
  }
}
