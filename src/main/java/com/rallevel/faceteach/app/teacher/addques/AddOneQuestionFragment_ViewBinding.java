/*
 * Connects AddOneQuestionFragment to its inflated layout. The constructor finds each required view
 * in the source view and stores it in the matching fragment field. It also wires three clickable
 * views so that their clicks go to the fragment's onViewClicked. Those three views are kept in
 * this object's own fields, because unbind needs them to remove the listeners after the fragment's
 * fields have been nulled. Construct this once per layout on the UI thread, and call unbind once
 * when the view is torn down.
 */
package com.rallevel.faceteach.app.teacher.addques;

import android.view.View;
import android.widget.ImageView;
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

public class AddOneQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private AddOneQuestionFragment target;

  /**
   * This field and the next two hold the clickable views only so that unbind can detach their
   * click listeners.
   */
  private View rlChooseSubjectTypeView;

  private View confirmView;

  private View rlChooseSubjectKnowledgeView;

  @UiThread
  public AddOneQuestionFragment_ViewBinding(final AddOneQuestionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, and the message names the field.
    target.tvSubjectType = Utils.findRequiredViewAsType(source, R.id.tv_subject_type, "field 'tvSubjectType'", TextView.class);
    target.imgSubjectCourse = Utils.findRequiredViewAsType(source, R.id.img_subject_course, "field 'imgSubjectCourse'", ImageView.class);
    // The lookup and the cast are split here because the same view also gets a click listener;
    // castView checks that it is a RelativeLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.rl_choose_subject_type, "field 'rlChooseSubjectType' and method 'onViewClicked'");
    target.rlChooseSubjectType = Utils.castView(view, R.id.rl_choose_subject_type, "field 'rlChooseSubjectType'", RelativeLayout.class);
    rlChooseSubjectTypeView = view;
    // The debouncing listener drops clicks that arrive before it re-enables, so a fast double tap
    // reaches onViewClicked once. All three clickable views share that one handler, which tells
    // them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubjectKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_subject_knowledge, "field 'tvSubjectKnowledge'", TextView.class);
    target.imgSubjectKnowledge = Utils.findRequiredViewAsType(source, R.id.img_subject_knowledge, "field 'imgSubjectKnowledge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_subject_knowledge, "field 'rlChooseSubjectKnowledge' and method 'onViewClicked'");
    target.rlChooseSubjectKnowledge = Utils.castView(view, R.id.rl_choose_subject_knowledge, "field 'rlChooseSubjectKnowledge'", RelativeLayout.class);
    rlChooseSubjectKnowledgeView = view;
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
    AddOneQuestionFragment target = this.target;
    // A second call throws here instead of touching the fields of a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectType = null;
    target.imgSubjectCourse = null;
    target.rlChooseSubjectType = null;
    target.rvList = null;
    target.refresh = null;
    target.confirm = null;
    target.tvSubjectKnowledge = null;
    target.imgSubjectKnowledge = null;
    target.rlChooseSubjectKnowledge = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that reference
    // the fragment.
    rlChooseSubjectTypeView.setOnClickListener(null);
    rlChooseSubjectTypeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    rlChooseSubjectKnowledgeView.setOnClickListener(null);
    rlChooseSubjectKnowledgeView = null;
  }
}
