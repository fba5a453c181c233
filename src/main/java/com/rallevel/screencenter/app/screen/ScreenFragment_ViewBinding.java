/*
 * Binds a ScreenFragment's view fields and click handlers to views found under a layout root, and
 * later releases them. The constructor looks up five views by id and assigns them into the
 * fragment's fields. It then finds twelve clickable views, keeps each in a field here and attaches
 * a listener that forwards the click to the fragment's single onViewClicked method. unbind
 * reverses all of this and may run only once per binding; the fragment itself decides what each
 * click does by looking at the view it receives.
 */
package com.rallevel.screencenter.app.screen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.screencenter.R;

public class ScreenFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is the flag that rejects a
   * second unbind.
   */
  private ScreenFragment target;

  /**
   * The twelve View fields hold the clickable views only so unbind can remove their listeners
   * afterwards; the fragment never sees these references.
   */
  private View faceteachAllView;

  private View imFullScreenView;

  private View tvFullScreenView;

  private View imHalfScreenView;

  private View tvHalfScreenView;

  private View tvBlackBoardView;

  private View tvPictureView;

  private View tvCourseWareView;

  private View tvRemoteInputView;

  private View tvDeskView;

  private View tvFullDesView;

  private View tvHalfDesView;

  /**
   * Must run on the main thread with a source view that contains every id below. Each "required"
   * lookup fails when an id is absent, and the quoted description names the field or method that
   * could not be bound.
   */
  @UiThread
  public ScreenFragment_ViewBinding(final ScreenFragment target, View source) {
    this.target = target;

    // A scratch variable reused by each clickable lookup before the view is stored in its own
    // field.
    View view;
    // The AsType variant also casts the found view to the given class, so a layout element of
    // another type fails here instead of later in the fragment.
    target.mTvScreenState = Utils.findRequiredViewAsType(source, R.id.tv_screen_state, "field 'mTvScreenState'", TextView.class);
    target.mFaceTeachTitle = Utils.findRequiredViewAsType(source, R.id.faceteach_title, "field 'mFaceTeachTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mCloseScreen = Utils.findRequiredViewAsType(source, R.id.tv_close_screen, "field 'mCloseScreen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.faceteach_all, "method 'onViewClicked'");
    faceteachAllView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being dispatched, so a quick double tap does not enter onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the tapped view, so the fragment has to branch
        // on that view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_full_screen, "method 'onViewClicked'");
    imFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_full_screen, "method 'onViewClicked'");
    tvFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_half_screen, "method 'onViewClicked'");
    imHalfScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_half_screen, "method 'onViewClicked'");
    tvHalfScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_black_board, "method 'onViewClicked'");
    tvBlackBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_picture, "method 'onViewClicked'");
    tvPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_ware, "method 'onViewClicked'");
    tvCourseWareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remote_input, "method 'onViewClicked'");
    tvRemoteInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desk, "method 'onViewClicked'");
    tvDeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_full_des, "method 'onViewClicked'");
    tvFullDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_half_des, "method 'onViewClicked'");
    tvHalfDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Teardown. Callers must call it at most once, after the constructor has finished; a second call
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read the target into a local variable and clear the field first, so the already-cleared
    // check trips on any later call.
    ScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's bound fields, so fragment code that runs after unbind sees null for
    // these views.
    target.mTvScreenState = null;
    target.mFaceTeachTitle = null;
    target.mRvList = null;
    target.mRefresh = null;
    target.mCloseScreen = null;

    // The anonymous listeners capture the fragment, so removing them drops the reference from each
    // view back to the fragment.
    faceteachAllView.setOnClickListener(null);
    faceteachAllView = null;
    imFullScreenView.setOnClickListener(null);
    imFullScreenView = null;
    tvFullScreenView.setOnClickListener(null);
    tvFullScreenView = null;
    imHalfScreenView.setOnClickListener(null);
    imHalfScreenView = null;
    tvHalfScreenView.setOnClickListener(null);
    tvHalfScreenView = null;
    tvBlackBoardView.setOnClickListener(null);
    tvBlackBoardView = null;
    tvPictureView.setOnClickListener(null);
    tvPictureView = null;
    tvCourseWareView.setOnClickListener(null);
    tvCourseWareView = null;
    tvRemoteInputView.setOnClickListener(null);
    tvRemoteInputView = null;
    tvDeskView.setOnClickListener(null);
    tvDeskView = null;
    tvFullDesView.setOnClickListener(null);
    tvFullDesView = null;
    tvHalfDesView.setOnClickListener(null);
    tvHalfDesView = null;
  }
}
