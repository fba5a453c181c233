/*
 * Connects StuJoinOpenClassFragment to its layout. The constructor fills the code field and the
 * header title from the root view. It attaches a debouncing listener to the submit button and to
 * the join-class row, and both listeners call onViewClicked. unbind clears those fields and both
 * listeners and can run only once; a second call throws IllegalStateException.
 */
package com.rallevel.app_zjy.app.main.student.joinclass;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class StuJoinOpenClassFragment_ViewBinding implements Unbinder {
  private StuJoinOpenClassFragment target;

  private View submitView;

  private View joinClassView;

  @UiThread
  public StuJoinOpenClassFragment_ViewBinding(final StuJoinOpenClassFragment target, View source) {
    this.target = target;

    target.mEtClassCode = Utils.findRequiredViewAsType(source, R.id.et_class_code, "field 'mEtClassCode'", EditText.class);
    target.tvIncludeHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_includeHeaderTitle, "field 'tvIncludeHeaderTitle'", TextView.class);
    View view;
    // The submit view is looked up only for its click handler, so the fragment keeps no field for
    // it. If the view is missing, the lookup throws and names the method in the message.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The join-class row is bound the same way and reaches the same onViewClicked, which checks
    // the view id.
    view = Utils.findRequiredView(source, R.id.ll_join_class, "method 'onViewClicked'");
    joinClassView = view;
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
    StuJoinOpenClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtClassCode = null;
    target.tvIncludeHeaderTitle = null;

    // Listeners are removed from the kept views, so those views no longer hold a path back to the
    // detached fragment.
    submitView.setOnClickListener(null);
    submitView = null;
    joinClassView.setOnClickListener(null);
    joinClassView = null;
  }
}
