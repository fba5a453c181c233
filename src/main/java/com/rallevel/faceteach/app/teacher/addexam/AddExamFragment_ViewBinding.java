/*
 * Connects the exam-picker layout to AddExamFragment. It fills the list, refresh and save-button
 * fields and sends save-button clicks to the parameterless onViewClicked(). unbind() clears the
 * fields, detaches the listener and throws if called a second time.
 */
package com.rallevel.faceteach.app.teacher.addexam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class AddExamFragment_ViewBinding implements Unbinder {
  private AddExamFragment target;

  /**
   * Kept so unbind() can remove the save button's listener, which holds the fragment.
   */
  private View saveHomeworkView;

  @UiThread
  public AddExamFragment_ViewBinding(final AddExamFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    // The save button both fills a field and gets a listener, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.save_homework, "field 'saveHomework' and method 'onViewClicked'");
    target.saveHomework = Utils.castView(view, R.id.save_homework, "field 'saveHomework'", TextView.class);
    saveHomeworkView = view;
    // Debouncing drops a quick second tap, so one double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddExamFragment target = this.target;
    // The local copy and null check make a repeated unbind() throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.saveHomework = null;

    saveHomeworkView.setOnClickListener(null);
    saveHomeworkView = null;
  }
}
