/*
 * Binds the footer holder's time text view by id from the given view tree, and clears it again on
 * unbind. findRequiredViewAsType throws if the id is missing or the view is of another type, so
 * the footer layout must contain that TextView.
 */
package com.rallevel.faceteach.app.teacher.teaprogress;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class TeaProgressFragment$FootViewHolder_ViewBinding implements Unbinder {
  private TeaProgressFragment.FootViewHolder target;

  @UiThread
  public TeaProgressFragment$FootViewHolder_ViewBinding(TeaProgressFragment.FootViewHolder target,
                                                        View source) {
    this.target = target;

    target.tvTimeSummary = Utils.findRequiredViewAsType(source, R.id.tv_time_summary, "field 'tvTimeSummary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaProgressFragment.FootViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeSummary = null;
  }
}
