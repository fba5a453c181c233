/*
 * Connects WrongHwQuestionFragment's annotated fields to views found in a source view, and routes
 * clicks on the two filter selectors to onViewClicked. unbind undoes all of it. Binding must
 * happen after the layout exists, and unbind may run only once.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.wrong;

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

import com.rallevel.webcenter.R;

public class WrongHwQuestionFragment_ViewBinding implements Unbinder {
   private WrongHwQuestionFragment target;

   /**
    * Both view fields hold the clickable selectors so that unbind can detach their listeners.
    */
   private View view7f0b02c3;

   private View view7f0b02c2;

   @UiThread
   public WrongHwQuestionFragment_ViewBinding(final WrongHwQuestionFragment target, View source) {
      this.target = target;

      View view;
      // Each required lookup throws an exception naming the field if the id is missing or the view
      // has another type, instead of leaving the field null.
      target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
      target.imgQuestionType = Utils.findRequiredViewAsType(source, R.id.img_question_type, "field 'imgQuestionType'", ImageView.class);
      // The view is looked up once and then cast and stored, so the field and the click route
      // share the same instance.
      view = Utils.findRequiredView(source, R.id.rl_choose_question_type, "field 'rlChooseQuestionType' and method 'onViewClicked'");
      target.rlChooseQuestionType = Utils.castView(view, R.id.rl_choose_question_type, "field 'rlChooseQuestionType'", RelativeLayout.class);
      view7f0b02c3 = view;
      // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
      // double tap runs onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      target.tvQuestionKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_question_knowledge, "field 'tvQuestionKnowledge'", TextView.class);
      target.imgQuestionKnowledge = Utils.findRequiredViewAsType(source, R.id.img_question_knowledge, "field 'imgQuestionKnowledge'", ImageView.class);
      view = Utils.findRequiredView(source, R.id.rl_choose_question_knowledge, "field 'rlChooseQuestionKnowledge' and method 'onViewClicked'");
      target.rlChooseQuestionKnowledge = Utils.castView(view, R.id.rl_choose_question_knowledge, "field 'rlChooseQuestionKnowledge'", RelativeLayout.class);
      view7f0b02c2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
      target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
      target.llChooseQuestionMain = Utils.findRequiredViewAsType(source, R.id.ll_choose_question_main, "field 'llChooseQuestionMain'", LinearLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      WrongHwQuestionFragment target = this.target;
      // A second call throws because target is already cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling these fields is what makes the refresh == null check in setCurrentPage stop calls
      // that arrive late.
      target.tvQuestionType = null;
      target.imgQuestionType = null;
      target.rlChooseQuestionType = null;
      target.tvQuestionKnowledge = null;
      target.imgQuestionKnowledge = null;
      target.rlChooseQuestionKnowledge = null;
      target.rvList = null;
      target.refresh = null;
      target.llChooseQuestionMain = null;

      // Removing the listeners stops the views from holding the anonymous listeners, which
      // reference the fragment.
      view7f0b02c3.setOnClickListener(null);
      view7f0b02c3 = null;
      view7f0b02c2.setOnClickListener(null);
      view7f0b02c2 = null;
   }
}
