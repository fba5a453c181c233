/*
 * Looks up the fragment's five bound views by id, casts each to its declared type and assigns it
 * to its field; unbind sets them back to null.
 */
package com.rallevel.faceteach.app.student.newstudent.performance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;
import com.seltavex.compentservice.widget.CircleProgressBar;

public class PerforStuFragment_ViewBinding implements Unbinder {
  private PerforStuFragment target;

  /**
   * findRequiredViewAsType fails at bind time when an id is missing from the layout or the view
   * has a different type, and its message names the field.
   */
  @UiThread
  public PerforStuFragment_ViewBinding(PerforStuFragment target, View source) {
    this.target = target;

    target.cpbStuPicture = Utils.findRequiredViewAsType(source, R.id.cpb_stu_picture, "field 'cpbStuPicture'", CircleProgressBar.class);
    target.tvSumStuName = Utils.findRequiredViewAsType(source, R.id.tv_sum_stu_name, "field 'tvSumStuName'", TextView.class);
    target.tvSumStuClass = Utils.findRequiredViewAsType(source, R.id.tv_sum_stu_class, "field 'tvSumStuClass'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_time_line, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerforStuFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpbStuPicture = null;
    target.tvSumStuName = null;
    target.tvSumStuClass = null;
    target.tvTotalScore = null;
    target.rvList = null;
  }
}
