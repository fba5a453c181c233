/*
 * Binds AddByHandFragment's annotated fields to views found in the given source view and routes
 * clicks on four of them to its onViewClicked. Views are looked up as required, so a missing id
 * fails while binding rather than later. unbind clears every bound field and removes every
 * listener it set, so the fragment holds no views afterwards.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.addbyhand;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_zjy.R;

public class AddByHandFragment_ViewBinding implements Unbinder {
    private AddByHandFragment target;

    /**
     * Each of these keeps one clickable view so unbind can remove its listener; in order they hold
     * computing_border, img_reduce_score, img_add_score and clear.
     */
    private View view2131427527;
    private View view2131427746;
    private View view2131427740;
    private View view2131427519;

    @UiThread
    public AddByHandFragment_ViewBinding(final AddByHandFragment target, View source) {
        this.target = target;

        target.mAnswerDisorder = Utils.findRequiredViewAsType(source, R.id.answer_disorder, "field 'mAnswerDisorder'", LinearLayout.class);
        target.mTvAnswerNumber = Utils.findRequiredViewAsType(source, R.id.tv_answer_number, "field 'mTvAnswerNumber'", EditText.class);
        target.mRequire = Utils.findRequiredViewAsType(source, R.id.require, "field 'mRequire'", EditText.class);
        target.mComputingMethod = Utils.findRequiredViewAsType(source, R.id.computing_method, "field 'mComputingMethod'", MaterialSpinner.class);

        target.mExamWays = Utils.findRequiredViewAsType(source, R.id.exam_ways, "field 'mExamWays'", RelativeLayout.class);
        target.mRandomWays = Utils.findRequiredViewAsType(source, R.id.random_ways, "field 'mRandomWays'", RelativeLayout.class);
        target.mSpinnerRandomWays = Utils.findRequiredViewAsType(source, R.id.spinner_random_ways, "field 'mSpinnerRandomWays'", MaterialSpinner.class);
        target.mZjyRgSubject = Utils.findRequiredViewAsType(source, R.id.zjy_rg_subject, "field 'mZjyRgSubject'", RadioGroup.class);
        target.mZjyRgOptions = Utils.findRequiredViewAsType(source, R.id.zjy_rg_options, "field 'mZjyRgOptions'", RadioGroup.class);
        target.mZjyRgIsdisplay = Utils.findRequiredViewAsType(source, R.id.zjy_rg_isdisplay, "field 'mZjyRgIsdisplay'", RadioGroup.class);
        target.mZjyRgIsdisplayanswer = Utils.findRequiredViewAsType(source, R.id.zjy_rg_isdisplayanswer, "field 'mZjyRgIsdisplayanswer'", RadioGroup.class);

        // The computing_border view is both the mComputingBorder field and a click source, so it
        // is looked up once, cast and then reused.
        View view = Utils.findRequiredView(source, R.id.computing_border, "field 'mComputingBorder' and method 'onViewClicked'");
        target.mComputingBorder = Utils.castView(view, R.id.computing_border, "field 'mComputingBorder'", LinearLayout.class);
        view2131427527 = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


    // The reduce, add and clear views get the same listener; onViewClicked tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.img_reduce_score, "method 'onViewClicked'");
        view2131427746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onViewClicked(p0);
        }
    });


    view = Utils.findRequiredView(source, R.id.img_add_score, "method 'onViewClicked'");
        view2131427740 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onViewClicked(p0);
        }
    });


    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
        view2131427519 = view;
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
        AddByHandFragment target = this.target;
        // A second call fails here, because the first call sets target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references leaves the fragment holding no views once unbinding has run.
        target.mAnswerDisorder = null;
        target.mTvAnswerNumber = null;

        target.mRequire = null;
        target.mComputingMethod = null;
        target.mExamWays = null;
        target.mRandomWays = null;
        target.mSpinnerRandomWays = null;

        target.mZjyRgSubject = null;
        target.mZjyRgOptions = null;
        target.mZjyRgIsdisplay = null;
        target.mZjyRgIsdisplayanswer = null;

        target.mComputingBorder = null;

        // Each listener is removed from its kept view before the reference to that view is
        // dropped.
        view2131427527.setOnClickListener(null);
        view2131427527 = null;
        view2131427746.setOnClickListener(null);
        view2131427746 = null;
        view2131427740.setOnClickListener(null);
        view2131427740 = null;
        view2131427519.setOnClickListener(null);
        view2131427519 = null;
    }
}
