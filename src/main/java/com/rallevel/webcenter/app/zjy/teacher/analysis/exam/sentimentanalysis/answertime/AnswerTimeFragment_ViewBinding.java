/*
 * Binds the one table view from the fragment's layout to its field when constructed, and clears
 * that field on unbind.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.answertime;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.table.TableScrollRecycleView;
import com.rallevel.webcenter.R;

public class AnswerTimeFragment_ViewBinding implements Unbinder {
  private AnswerTimeFragment target;

  @UiThread
  public AnswerTimeFragment_ViewBinding(AnswerTimeFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a table view.
    target.tableview = Utils.findRequiredViewAsType(source, R.id.tableview, "field 'tableview'", TableScrollRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerTimeFragment target = this.target;
    // A second unbind fails here, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableview = null;
  }
}
