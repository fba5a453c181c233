/*
 * Connects RandomQuestionFragment's bound fields to views found by id in the inflated layout and
 * routes clicks on the two filter rows to onViewClicked. It keeps both clickable views so that
 * unbind can detach their listeners. Unbind clears every field so the fragment no longer holds
 * views, and may run only once.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.random;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class RandomQuestionFragment_ViewBinding implements Unbinder {
    private RandomQuestionFragment target;

    private View viewDifficulty;
    private View viewKnowledge;

    @UiThread
    public RandomQuestionFragment_ViewBinding(final RandomQuestionFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, using the description text in its error
        // message.
        view = Utils.findRequiredView(source, R.id.rl_choose_subject_difficulty, "field 'rlChooseSubjectDifficulty' and method 'onViewClicked'");
        target.rlChooseSubjectDifficulty = Utils.castView(view, R.id.rl_choose_subject_difficulty, "field 'rlChooseSubjectDifficulty'", RelativeLayout.class);
        // Kept so unbind can remove this listener.
        viewDifficulty = view;
        // DebouncingOnClickListener drops a repeat tap that comes before the earlier one is
        // handled, so a double tap does not open two popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_choose_subject_knowledge, "field 'rlChooseSubjectKnowledge' and method 'onViewClicked'");
        target.rlChooseSubjectKnowledge = Utils.castView(view, R.id.rl_choose_subject_knowledge, "field 'rlChooseSubjectKnowledge'", RelativeLayout.class);
        viewKnowledge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Plain views carry no listener and are only cast and assigned.
        target.tvSubjectDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_subject_difficulty, "field 'tvSubjectDifficulty'", TextView.class);
        target.tvSubjectKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_subject_knowledge, "field 'tvSubjectKnowledge'", TextView.class);
        target.imgSubjectDifficulty = Utils.findRequiredViewAsType(source, R.id.img_subject_difficulty, "field 'imgSubjectDifficulty'", ImageView.class);
        target.imgSubjectKnowledge = Utils.findRequiredViewAsType(source, R.id.img_subject_knowledge, "field 'imgSubjectKnowledge'", ImageView.class);
        target.mRvlist = Utils.findRequiredViewAsType(source, R.id.rvlist, "field 'mRvlist'", RecyclerView.class);
        target.totalscore = Utils.findRequiredViewAsType(source, R.id.totalscore, "field 'totalscore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RandomQuestionFragment target = this.target;
        // The target is cleared first, so a second unbind throws instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlChooseSubjectDifficulty = null;
        target.rlChooseSubjectKnowledge = null;
        target.tvSubjectDifficulty = null;
        target.tvSubjectKnowledge = null;
        target.imgSubjectDifficulty = null;
        target.imgSubjectKnowledge = null;
        target.mRvlist = null;
        target.totalscore = null;


        // Removing the listeners stops the views from holding the fragment through the click
        // handlers.
        viewDifficulty.setOnClickListener(null);
        viewDifficulty = null;
        viewKnowledge.setOnClickListener(null);
        viewKnowledge = null;
    }
}
