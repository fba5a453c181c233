/*
 * Looks up the review-student screen's views inside a given root view and stores them in the
 * fragment's fields. It also routes clicks on three views (total selection, adopt, ignore) to the
 * fragment's single onViewClicked handler through debouncing listeners. The constructor must run
 * before the fragment reads those fields. unbind reverses the binding by nulling the fields and
 * detaching the listeners. It can run only once: a second call finds the target already null and
 * throws.
 */
package com.rallevel.app_zjy.app.main.teacher.review.stu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.other.WaveSideBar;
import com.rallevel.app_zjy.R;

public class ReviewStudentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private ReviewStudentFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners afterwards.
   */
  private View view7f0b041f;

  private View view7f0b03b4;

  private View view7f0b03e7;

  @UiThread
  public ReviewStudentFragment_ViewBinding(final ReviewStudentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing from the
    // layout or the view has another type.
    target.mFilterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mFilterEdit'", EditText.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    // This view is both a field and a click source, so it is found once untyped, kept for its
    // listener, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_total_selection, "field 'mTvTotalSelection' and method 'onViewClicked'");
    target.mTvTotalSelection = Utils.castView(view, R.id.tv_total_selection, "field 'mTvTotalSelection'", TextView.class);
    view7f0b041f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three listeners pass the clicked view itself, so the one onViewClicked handler can
        // tell the sources apart by it.
        target.onViewClicked(clickedView);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRightSide = Utils.findRequiredViewAsType(source, R.id.tv_RightSide, "field 'mRightSide'", WaveSideBar.class);
    // The adopt and ignore views have no field; they are bound only for their click listeners.
    view = Utils.findRequiredView(source, R.id.tv_adopt, "method 'onViewClicked'");
    view7f0b03b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ignore, "method 'onViewClicked'");
    view7f0b03e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewStudentFragment target = this.target;
    // Guards against double unbinding, since the fields below would otherwise be cleared on an
    // already-detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterEdit = null;
    target.mRvList = null;
    target.mSideBar = null;
    target.mTvTotalSelection = null;
    target.mRefresh = null;
    target.mRightSide = null;

    // The anonymous listeners capture the fragment, so detaching them stops the views from keeping
    // it reachable.
    view7f0b041f.setOnClickListener(null);
    view7f0b041f = null;
    view7f0b03b4.setOnClickListener(null);
    view7f0b03b4 = null;
    view7f0b03e7.setOnClickListener(null);
    view7f0b03e7 = null;
  }
}
