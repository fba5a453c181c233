/*
 * Looks up the views of the homework-time fragment's layout in the given source view and stores
 * them in the fragment's fields. It also routes clicks on five of them to the fragment's single
 * onViewClicked method, and unbind reverses all of it. The constructor runs on the UI thread, and
 * unbind may run once because it clears this.target. Each clickable view is also kept in its own
 * field here, so unbind can detach its listener even when the fragment has no field for it.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework.time;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_zjy.R;

public class SetHomeworkTimeFragment_ViewBinding implements Unbinder {
  private SetHomeworkTimeFragment target;

  /**
   * Clickable views kept so unbind can remove their listeners; answer_open_time and
   * opentime_delete have no fragment field, so these are the only references to them.
   */
  private View startTimeClickView;
  private View endTimeClickView;
  private View releaseClickView;
  private View answerOpenTimeClickView;
  private View opentimeDeleteClickView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type fails here with an
   * exception naming the field or method given in the description string, instead of leaving a
   * null field.
   */
  @UiThread
  public SetHomeworkTimeFragment_ViewBinding(final SetHomeworkTimeFragment target, View source) {
    this.target = target;

    View view;
    target.autosetting = Utils.findRequiredViewAsType(source, R.id.autosetting, "field 'autosetting'", Switch.class);
    target.openHomework = Utils.findRequiredViewAsType(source, R.id.open_homework, "field 'openHomework'", Switch.class);
    // ll_start_time is both a field and a click target, so it is found once as a plain View, cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    startTimeClickView = view;
    // All five listeners forward to the same onViewClicked, which has to tell the views apart by
    // the view passed in; the debouncing base class drops a repeated click that arrives before the
    // first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_release, "field 'llRelease' and method 'onViewClicked'");
    target.llRelease = Utils.castView(view, R.id.ll_release, "field 'llRelease'", LinearLayout.class);
    releaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mExamOpen = Utils.findRequiredViewAsType(source, R.id.exam_open, "field 'mExamOpen'", RelativeLayout.class);
    target.mExamOpenTips = Utils.findRequiredViewAsType(source, R.id.exam_open_tips, "field 'mExamOpenTips'", RelativeLayout.class);
    target.mHomeworkOpenTips = Utils.findRequiredViewAsType(source, R.id.homework_open_tips, "field 'mHomeworkOpenTips'", TextView.class);
    target.mTvAnswerOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_open_time, "field 'mTvAnswerOpenTime'", TextView.class);
    target.choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'choose'", MaterialSpinner.class);
    target.openMutualHomework = Utils.findRequiredViewAsType(source, R.id.open_mutual_homework, "field 'openMutualHomework'", Switch.class);
    target.rlOpenMutual = Utils.findRequiredViewAsType(source, R.id.rl_open_mutual, "field 'rlOpenMutual'", RelativeLayout.class);
    // Bound only for its click; the fragment keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.answer_open_time, "method 'onViewClicked'");
    answerOpenTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.opentime_delete, "method 'onViewClicked'");
    opentimeDeleteClickView = view;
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
    SetHomeworkTimeFragment target = this.target;
    // Copying target to a local and nulling the field first makes the binding single-use, so a
    // repeated unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autosetting = null;
    target.openHomework = null;
    target.llStartTime = null;
    target.llEndTime = null;
    target.llRelease = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mExamOpen = null;
    target.mExamOpenTips = null;
    target.mHomeworkOpenTips = null;
    target.mTvAnswerOpenTime = null;
    target.choose = null;
    target.openMutualHomework = null;
    target.rlOpenMutual = null;

    // Listeners are removed as well as references, so a click after unbind cannot call
    // onViewClicked on a fragment whose view fields are now null.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    releaseClickView.setOnClickListener(null);
    releaseClickView = null;
    answerOpenTimeClickView.setOnClickListener(null);
    answerOpenTimeClickView = null;
    opentimeDeleteClickView.setOnClickListener(null);
    opentimeDeleteClickView = null;
  }
}
