/*
 * Connects QuestionnaireActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and routes clicks on the next and previous buttons to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and the
 * listeners, and it can run only once.
 */
package com.rallevel.faceteach.app.student.questionnairenew;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class QuestionnaireActivity_ViewBinding implements Unbinder {
    private QuestionnaireActivity target;

    private View tvTestNextView;
    private View tvTestLastView;

    @UiThread
    public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target) {
        // Binds against the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionnaireActivity_ViewBinding(final QuestionnaireActivity target, View source) {
        this.target = target;

        target.mTvTestCount = Utils.findRequiredViewAsType(source, R.id.tv_test_count, "field 'mTvTestCount'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.tvQuestionnaireTitle = Utils.findRequiredViewAsType(source, R.id.tv_questionnaire_title, "field 'tvQuestionnaireTitle'", TextView.class);
        target.tvQuestionnaireTotalQuestion = Utils.findRequiredViewAsType(source, R.id.tv_questionnaire_total_question, "field 'tvQuestionnaireTotalQuestion'", TextView.class);
        View view;
        // The next button is both a field and a click target, so one lookup serves both;
        // findRequiredView throws when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_test_next, "field 'mTvTestNext' and method 'onViewClicked'");
        target.mTvTestNext = Utils.castView(view, R.id.tv_test_next, "field 'mTvTestNext'", TextView.class);
        tvTestNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // The previous button has no field, so only its view is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.tv_test_last, "method 'onViewClicked'");
        tvTestLastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionnaireActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTestCount = null;
        target.mViewPager = null;
        target.tvQuestionnaireTitle = null;
        target.tvQuestionnaireTotalQuestion = null;
        target.mTvTestNext = null;

        // Detaches the listeners so the views no longer hold the activity.
        tvTestNextView.setOnClickListener(null);
        tvTestNextView = null;
        tvTestLastView.setOnClickListener(null);
        tvTestLastView = null;
    }
}
