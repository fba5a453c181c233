/*
 * Connects SaveTimeInfoFragment's annotated fields to views found by id in the inflated layout,
 * and routes clicks on five views to its onViewClicked through DebouncingOnClickListener. The
 * constructor looks up every view with Utils.findRequiredView or findRequiredViewAsType and keeps
 * the clickable ones in fields so their listeners can be detached later. unbind clears the
 * fragment's view fields and those listeners, and it may run only once per binding.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.settime;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class SaveTimeInfoFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private SaveTimeInfoFragment target;

  /**
   * view7f0a04ed, view7f0a04e9, view7f0a058b, view7f0a04e8 and view7f0a05e5 hold the start-time,
   * close-time, save, end-time and delete views, kept only so unbind can remove their listeners.
   */
  private View view7f0a04ed;

  private View view7f0a04e9;

  private View view7f0a058b;

  private View view7f0a04e8;

  private View view7f0a05e5;

  @UiThread
  public SaveTimeInfoFragment_ViewBinding(final SaveTimeInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is absent from the
    // layout or the view has another type.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'mTvCloseTime'", TextView.class);
    // ll_close_time is both a field and a click target, so it is looked up once as a plain View,
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_close_time, "field 'mLlCloseTime' and method 'onViewClicked'");
    target.mLlCloseTime = Utils.castView(view, R.id.ll_close_time, "field 'mLlCloseTime'", LinearLayout.class);
    view7f0a04e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mOpenAnswerTimeTips = Utils.findRequiredViewAsType(source, R.id.open_answer_time_tips, "field 'mOpenAnswerTimeTips'", TextView.class);
    target.mTglMode = Utils.findRequiredViewAsType(source, R.id.tgl_mode, "field 'mTglMode'", Switch.class);
    target.mLlCloseTimeTips = Utils.findRequiredViewAsType(source, R.id.ll_close_time_tips, "field 'mLlCloseTimeTips'", LinearLayout.class);
    target.openMutual = Utils.findRequiredViewAsType(source, R.id.open_mutual, "field 'openMutual'", Switch.class);
    target.rlOpenMutual = Utils.findRequiredViewAsType(source, R.id.rl_open_mutual, "field 'rlOpenMutual'", RelativeLayout.class);
    // The remaining click targets are looked up only to attach listeners; the fragment keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
    view7f0a04ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    view7f0a04e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view7f0a058b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.opentime_delete, "method 'onViewClicked'");
    view7f0a05e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveTimeInfoFragment target = this.target;
    // A second unbind throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once the binding is
    // released.
    target.mEtTitle = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvCloseTime = null;
    target.mLlCloseTime = null;
    target.mOpenAnswerTimeTips = null;
    target.mTglMode = null;
    target.mLlCloseTimeTips = null;
    target.openMutual = null;
    target.rlOpenMutual = null;

    // Each stored view loses its listener before its reference is released, so clicks can no
    // longer reach the fragment.
    view7f0a04e9.setOnClickListener(null);
    view7f0a04e9 = null;
    view7f0a04ed.setOnClickListener(null);
    view7f0a04ed = null;
    view7f0a04e8.setOnClickListener(null);
    view7f0a04e8 = null;
    view7f0a058b.setOnClickListener(null);
    view7f0a058b = null;
    view7f0a05e5.setOnClickListener(null);
    view7f0a05e5 = null;
  }
}
