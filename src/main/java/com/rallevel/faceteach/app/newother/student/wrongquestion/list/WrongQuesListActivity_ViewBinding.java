/*
 * Binds the views of a WrongQuesListActivity layout onto the activity's fields and sends clicks
 * from the two chooser rows to the activity's onViewClicked. unbind reverses both steps. The
 * one-argument constructor searches under the activity window's decor view, and the two-argument
 * one searches under any root it is given. Each lookup throws, naming the field, if the id is
 * missing or the view has the wrong type. unbind may run only once after construction.
 */
package com.rallevel.faceteach.app.newother.student.wrongquestion.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class WrongQuesListActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private WrongQuesListActivity target;

  /**
   * Kept so unbind can remove the click listener from the question-type chooser row.
   */
  private View view7f0802ea;

  /**
   * Kept so unbind can remove the click listener from the knowledge chooser row.
   */
  private View view7f0802e7;

  @UiThread
  public WrongQuesListActivity_ViewBinding(WrongQuesListActivity target) {
    // The decor view is the search root, so every id in the activity's content is reachable; the
    // activity must already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongQuesListActivity_ViewBinding(final WrongQuesListActivity target, View source) {
    this.target = target;

    View view;
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
    target.imgQuestionType = Utils.findRequiredViewAsType(source, R.id.img_question_type, "field 'imgQuestionType'", ImageView.class);
    // findRequiredView and castView are used instead of findRequiredViewAsType because the untyped
    // view is needed both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.rl_choose_question_type, "field 'rlChooseQuestionType' and method 'onViewClicked'");
    target.rlChooseQuestionType = Utils.castView(view, R.id.rl_choose_question_type, "field 'rlChooseQuestionType'", RelativeLayout.class);
    view7f0802ea = view;
    // Both chooser rows call the same onViewClicked, so the activity must tell them apart by the
    // clicked view's id; the debouncing listener ignores clicks that come in too quickly after one
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvQuestionKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_question_knowledge, "field 'tvQuestionKnowledge'", TextView.class);
    target.imgQuestionKnowledge = Utils.findRequiredViewAsType(source, R.id.img_question_knowledge, "field 'imgQuestionKnowledge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_question_knowledge, "field 'rlChooseQuestionKnowledge' and method 'onViewClicked'");
    target.rlChooseQuestionKnowledge = Utils.castView(view, R.id.rl_choose_question_knowledge, "field 'rlChooseQuestionKnowledge'", RelativeLayout.class);
    view7f0802e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.llChooseQuestionMain = Utils.findRequiredViewAsType(source, R.id.ll_choose_question_main, "field 'llChooseQuestionMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongQuesListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionType = null;
    target.imgQuestionType = null;
    target.rlChooseQuestionType = null;
    target.tvQuestionKnowledge = null;
    target.imgQuestionKnowledge = null;
    target.rlChooseQuestionKnowledge = null;
    target.rvList = null;
    target.refresh = null;
    target.llChooseQuestionMain = null;

    // The anonymous listeners capture the activity, so removing them keeps the views from holding
    // it.
    view7f0802ea.setOnClickListener(null);
    view7f0802ea = null;
    view7f0802e7.setOnClickListener(null);
    view7f0802e7 = null;
  }
}
