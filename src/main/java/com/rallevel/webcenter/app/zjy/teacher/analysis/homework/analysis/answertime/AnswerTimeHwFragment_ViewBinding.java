/*
 * Connects AnswerTimeHwFragment's tableview field to the R.id.tableview view of a given layout,
 * and clears it again on unbind.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis.answertime;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.table.TableScrollRecycleView;
import com.rallevel.webcenter.R;

public class AnswerTimeHwFragment_ViewBinding implements Unbinder {
  private AnswerTimeHwFragment target;

  @UiThread
  public AnswerTimeHwFragment_ViewBinding(AnswerTimeHwFragment target, View source) {
    this.target = target;

    // Fails at bind time if the view is absent or not a TableScrollRecycleView.
    target.tableview = Utils.findRequiredViewAsType(source, R.id.tableview, "field 'tableview'", TableScrollRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerTimeHwFragment target = this.target;
    // A second unbind throws, since the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableview = null;
  }
}
