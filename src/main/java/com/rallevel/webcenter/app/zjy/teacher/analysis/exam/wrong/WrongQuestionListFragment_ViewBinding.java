/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes clicks on
 * the two filter headers to onViewClicked. Construction needs the layout to exist, since each
 * lookup is a required find that fails if the id is missing or the view has another type. unbind
 * nulls every field, removes the click listeners and can run only once per binding.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong;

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

import com.rallevel.webcenter.R;

public class WrongQuestionListFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value here marks the binding as already released.
     */
    private WrongQuestionListFragment target;

    /**
     * The two clickable headers are held separately so that unbind can remove their listeners
     * after the fragment's fields are nulled.
     */
    private View viewRlChooseQuestionType;
    private View viewRlChooseQuestionKnowledge;

    @UiThread
    public WrongQuestionListFragment_ViewBinding(final WrongQuestionListFragment target, View source) {
        this.target = target;

        View view;
        target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
        target.imgQuestionType = Utils.findRequiredViewAsType(source, R.id.img_question_type, "field 'imgQuestionType'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_choose_question_type, "field 'rlChooseQuestionType' and method 'onViewClicked'");
        target.rlChooseQuestionType = Utils.castView(view, R.id.rl_choose_question_type, "field 'rlChooseQuestionType'", RelativeLayout.class);
        viewRlChooseQuestionType = view;
        // The debouncing listener forwards the tapped view, and onViewClicked compares its id to
        // choose the type or the knowledge filter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvQuestionKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_question_knowledge, "field 'tvQuestionKnowledge'", TextView.class);
        target.imgQuestionKnowledge = Utils.findRequiredViewAsType(source, R.id.img_question_knowledge, "field 'imgQuestionKnowledge'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_choose_question_knowledge, "field 'rlChooseQuestionKnowledge' and method 'onViewClicked'");
        target.rlChooseQuestionKnowledge = Utils.castView(view, R.id.rl_choose_question_knowledge, "field 'rlChooseQuestionKnowledge'", RelativeLayout.class);
        viewRlChooseQuestionKnowledge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WrongQuestionListFragment target = this.target;
        // A second call throws instead of doing nothing, because the first call nulled target.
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

        // Removing the listeners drops the anonymous classes that hold the fragment, so these
        // views stop referencing it.
        viewRlChooseQuestionType.setOnClickListener(null);
        viewRlChooseQuestionType = null;
        viewRlChooseQuestionKnowledge.setOnClickListener(null);
        viewRlChooseQuestionKnowledge = null;
    }
}
