/*
 * Connects AskDetailFragment to its layout by writing the looked-up views into its package-private
 * fields and sending taps on the answer button to onViewClicked. unbind clears those fields and
 * the listener, and throws if called twice.
 */
package com.rallevel.faceteach.app.student.newstudent.ask.askdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class AskDetailFragment_ViewBinding implements Unbinder {
  private AskDetailFragment target;

  private View view2131428441;

  @UiThread
  public AskDetailFragment_ViewBinding(final AskDetailFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The answer button is found once and serves both as the tvSignResult field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.tvSignResult, "field 'tvSignResult' and method 'onViewClicked'");
    target.tvSignResult = Utils.castView(view, R.id.tvSignResult, "field 'tvSignResult'", TextView.class);
    // view2131428441 keeps that view so unbind can remove its listener after the field is cleared.
    view2131428441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liSignDetailNormal = Utils.findRequiredViewAsType(source, R.id.liSignDetailNormal, "field 'liSignDetailNormal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.tvSignResult = null;
    target.liSignDetailNormal = null;

    view2131428441.setOnClickListener(null);
    view2131428441 = null;
  }
}
