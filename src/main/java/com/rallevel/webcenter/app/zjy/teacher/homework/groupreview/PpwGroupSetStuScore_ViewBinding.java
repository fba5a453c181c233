/*
 * Looks up the popup's three bound fields by id and connects its two click targets to
 * onViewClicked through debouncing listeners. unbind undoes this and clears the references, and
 * may be called once.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.groupreview;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class PpwGroupSetStuScore_ViewBinding implements Unbinder {
  private PpwGroupSetStuScore target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view7f0b03b4;

  private View view7f0b027b;

  @UiThread
  public PpwGroupSetStuScore_ViewBinding(final PpwGroupSetStuScore target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.mPpwLiMark = Utils.findRequiredViewAsType(source, R.id.ppw_li_mark, "field 'mPpwLiMark'", LinearLayout.class);
    target.mEdAllGroupScore = Utils.findRequiredViewAsType(source, R.id.ed_all_group_score, "field 'mEdAllGroupScore'", EditText.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f0b03b4 = view;
    // DebouncingOnClickListener ignores a second click that arrives while the first is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppw_Li, "method 'onViewClicked'");
    view7f0b027b = view;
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
    PpwGroupSetStuScore target = this.target;
    // target is nulled on unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPpwLiMark = null;
    target.mEdAllGroupScore = null;
    target.mRvList = null;

    view7f0b03b4.setOnClickListener(null);
    view7f0b03b4 = null;
    view7f0b027b.setOnClickListener(null);
    view7f0b027b = null;
  }
}
