/*
 * Butter Knife binding for NewHomeworkRecordActivity: the constructor looks up six views in the
 * layout, assigns them to the activity's fields and wires both navigation buttons to
 * onViewClicked; unbind reverses this.
 */
package com.rallevel.webcenter.app.zjy.student.preview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class NewHomeworkRecordActivity_ViewBinding implements Unbinder {
  private NewHomeworkRecordActivity target;

  private View viewTvLast;

  private View viewTvNext;

  @UiThread
  public NewHomeworkRecordActivity_ViewBinding(NewHomeworkRecordActivity target) {
    // Binds against the window's decor view, so the content view must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHomeworkRecordActivity_ViewBinding(final NewHomeworkRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, naming the field in the
    // message.
    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mViewParent'", FrameLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onViewClicked'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    // Kept so unbind can detach the click listener.
    viewTvLast = view;
    // The debouncing listener drops a click that follows another too quickly, then forwards to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.mFrVideo = Utils.findRequiredViewAsType(source, R.id.fr_video, "field 'mFrVideo'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHomeworkRecordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
    target.tvEmpty = null;
    target.tvLast = null;
    target.tvNext = null;
    target.llBottom = null;
    target.mFrVideo = null;

    viewTvLast.setOnClickListener(null);
    viewTvLast = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    }
}
