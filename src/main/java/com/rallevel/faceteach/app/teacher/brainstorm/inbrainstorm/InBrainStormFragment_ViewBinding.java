/*
 * Fills InBrainStormFragment's view fields from a layout root and wires the finish button's click
 * to onViewClicked, then undoes both in unbind. Each required lookup throws an exception naming
 * the field when the id is missing or the type does not match.
 */
package com.rallevel.faceteach.app.teacher.brainstorm.inbrainstorm;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.widget.BarrageView;
import com.rallevel.faceteach.widget.PointerView;

public class InBrainStormFragment_ViewBinding implements Unbinder {
  private InBrainStormFragment target;

  /**
   * Kept separately from target.mBtnFinsh so that unbind can still remove the click listener after
   * the target's fields are cleared.
   */
  private View mBtnFinshView;

  @UiThread
  public InBrainStormFragment_ViewBinding(final InBrainStormFragment target, View source) {
    this.target = target;

    View view;
    target.mCenterView = Utils.findRequiredView(source, R.id.center_view, "field 'mCenterView'");
    target.mPointerView = Utils.findRequiredViewAsType(source, R.id.pointerView, "field 'mPointerView'", PointerView.class);
    target.mLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mLine'", TextView.class);
    target.mTvJoinStu = Utils.findRequiredViewAsType(source, R.id.tv_join_stu, "field 'mTvJoinStu'", TextView.class);
    target.mTvTotalStu = Utils.findRequiredViewAsType(source, R.id.tv_total_stu, "field 'mTvTotalStu'", TextView.class);
    target.mBarrageView = Utils.findRequiredViewAsType(source, R.id.barrageView, "field 'mBarrageView'", BarrageView.class);
    target.mLlResultShow = Utils.findRequiredViewAsType(source, R.id.ll_result_show, "field 'mLlResultShow'", LinearLayout.class);
    // One lookup serves both the field and the click method, and castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_finsh, "field 'mBtnFinsh' and method 'onViewClicked'");
    target.mBtnFinsh = Utils.castView(view, R.id.btn_finsh, "field 'mBtnFinsh'", Button.class);
    mBtnFinshView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a
    // double tap opens only one dialog.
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
    InBrainStormFragment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterView = null;
    target.mPointerView = null;
    target.mLine = null;
    target.mTvJoinStu = null;
    target.mTvTotalStu = null;
    target.mBarrageView = null;
    target.mLlResultShow = null;
    target.mBtnFinsh = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so the
    // button no longer keeps the fragment reachable.
    mBtnFinshView.setOnClickListener(null);
    mBtnFinshView = null;
  }
}
