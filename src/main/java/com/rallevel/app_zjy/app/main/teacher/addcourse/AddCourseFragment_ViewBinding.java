/*
 * Connects an AddCourseFragment's layout to its fields and click handler through Butter Knife. The
 * constructor looks up each required view under the given source and casts it into the matching
 * fragment field. It routes nine clickable views to the fragment's onViewClicked and keeps each of
 * those nine in this object's own fields so unbind can reach them later. unbind must follow the
 * constructor exactly once: it empties the fragment fields and detaches every listener, and a
 * second call throws.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class AddCourseFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; its null value is how unbind detects a repeated
   * call.
   */
  private AddCourseFragment target;

  /**
   * Each View field below holds a clickable view so unbind can remove its listener; the first five
   * also back fragment fields, the last four exist for their click alone.
   */
  private View tvCourseMajorView;

  private View tvCourseRecourseView;

  private View addCredentialsView;

  private View rbOpenView;

  private View rbCloseView;

  private View toolRightButtonView;

  private View clearCoursenameView;

  private View clearCoursecodeView;

  private View ivAddView;

  @UiThread
  public AddCourseFragment_ViewBinding(final AddCourseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent, and castView throws when the type differs, so a mismatched layout fails here rather
    // than later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_course_major, "field 'tvCourseMajor' and method 'onViewClicked'");
    target.tvCourseMajor = Utils.castView(view, R.id.tv_course_major, "field 'tvCourseMajor'", TextView.class);
    tvCourseMajorView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has
    // handled the first, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_recourse, "field 'tvCourseRecourse' and method 'onViewClicked'");
    target.tvCourseRecourse = Utils.castView(view, R.id.tv_course_recourse, "field 'tvCourseRecourse'", TextView.class);
    tvCourseRecourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound as fields only get no listener, so unbind just clears the field for them.
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", EditText.class);
    target.tvCourseCode = Utils.findRequiredViewAsType(source, R.id.tv_course_code, "field 'tvCourseCode'", EditText.class);
    target.mRvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'mRvUpload'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_credentials, "field 'tvAddCredentials' and method 'onViewClicked'");
    target.tvAddCredentials = Utils.castView(view, R.id.add_credentials, "field 'tvAddCredentials'", TextView.class);
    addCredentialsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPossCertion = Utils.findRequiredViewAsType(source, R.id.possess_certification, "field 'mPossCertion'", RadioGroup.class);
    target.mRgRange = Utils.findRequiredViewAsType(source, R.id.rg_range, "field 'mRgRange'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_open, "field 'mRbOpen' and method 'onViewClicked'");
    target.mRbOpen = Utils.castView(view, R.id.rb_open, "field 'mRbOpen'", RadioButton.class);
    rbOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPossYes = Utils.findRequiredViewAsType(source, R.id.poss_yes, "field 'mPossYes'", RadioButton.class);
    target.mPossNo = Utils.findRequiredViewAsType(source, R.id.poss_no, "field 'mPossNo'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rb_close, "field 'mRbClose' and method 'onViewClicked'");
    target.mRbClose = Utils.castView(view, R.id.rb_close, "field 'mRbClose'", RadioButton.class);
    rbCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mZjyCourse = Utils.findRequiredViewAsType(source, R.id.zjy_course, "field 'mZjyCourse'", RelativeLayout.class);
    // From here on views are bound for their click alone; the fragment has no field for them, so
    // only this object's reference lets unbind clear the listener.
    view = Utils.findRequiredView(source, R.id.tool_right_button, "method 'onViewClicked'");
    toolRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_coursename, "method 'onViewClicked'");
    clearCoursenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_coursecode, "method 'onViewClicked'");
    clearCoursecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, this one calls the no-argument onViewClicked overload, so the
        // tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCourseFragment target = this.target;
    // Nulling target before anything else makes a second unbind fail at this check instead of
    // touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseMajor = null;
    target.tvCourseRecourse = null;
    target.tvCourseName = null;
    target.tvCourseCode = null;
    target.mRvUpload = null;
    target.rvList = null;
    target.tvAddCredentials = null;
    target.mPossCertion = null;
    target.mRgRange = null;
    target.mRbOpen = null;
    target.mPossYes = null;
    target.mPossNo = null;
    target.mRbClose = null;
    target.mZjyCourse = null;

    // Listeners are removed before dropping the references, since each anonymous listener captures
    // the fragment and would keep it reachable from a view that outlives it.
    tvCourseMajorView.setOnClickListener(null);
    tvCourseMajorView = null;
    tvCourseRecourseView.setOnClickListener(null);
    tvCourseRecourseView = null;
    addCredentialsView.setOnClickListener(null);
    addCredentialsView = null;
    rbOpenView.setOnClickListener(null);
    rbOpenView = null;
    rbCloseView.setOnClickListener(null);
    rbCloseView = null;
    toolRightButtonView.setOnClickListener(null);
    toolRightButtonView = null;
    clearCoursenameView.setOnClickListener(null);
    clearCoursenameView = null;
    clearCoursecodeView.setOnClickListener(null);
    clearCoursecodeView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
