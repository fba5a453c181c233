/*
 * Connects CommentStuDetailFragment's annotated fields to views in the inflated layout and wires
 * taps on the praise area to onViewClicked through a debouncing listener. unbind reverses all of
 * it and may run only once.
 */
package com.rallevel.webcenter.app.zjy.student.homework.comment.stu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;
import com.seltavex.compentservice.widget.CircleProgressBar;

public class CommentStuDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private CommentStuDetailFragment target;

  /**
   * The praise view, kept so unbind can remove its click listener.
   */
  private View view2131428042;

  @UiThread
  public CommentStuDetailFragment_ViewBinding(final CommentStuDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type fails here rather than
    // leaving the field null.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.stuHead = Utils.findRequiredViewAsType(source, R.id.stu_head, "field 'stuHead'", CircleProgressBar.class);
    target.stuName = Utils.findRequiredViewAsType(source, R.id.stu_name, "field 'stuName'", TextView.class);
    target.stuNo = Utils.findRequiredViewAsType(source, R.id.stu_no, "field 'stuNo'", TextView.class);
    target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", TextView.class);
    target.praiseNumber = Utils.findRequiredViewAsType(source, R.id.praise_number, "field 'praiseNumber'", TextView.class);
    // rl_praise is both a field and a click target, so it is fetched once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.rl_praise, "field 'rlPraise' and method 'onViewClicked'");
    target.rlPraise = Utils.castView(view, R.id.rl_praise, "field 'rlPraise'", LinearLayout.class);
    view2131428042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.stuAnswersFile = Utils.findRequiredViewAsType(source, R.id.stu_answers_file, "field 'stuAnswersFile'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentStuDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared fields let the fragment notice that its views are gone, as setCurrentPage does with
    // refresh.
    target.rvList = null;
    target.refresh = null;
    target.stuHead = null;
    target.stuName = null;
    target.stuNo = null;
    target.imgPraise = null;
    target.praiseNumber = null;
    target.rlPraise = null;
    target.stuAnswersFile = null;

    // Removing the listener drops its hold on the fragment.
    view2131428042.setOnClickListener(null);
    view2131428042 = null;
  }
}
