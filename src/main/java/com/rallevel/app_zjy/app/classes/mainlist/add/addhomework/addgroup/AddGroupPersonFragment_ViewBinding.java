/*
 * Finds the fragment's five bound views in the inflated layout and routes clicks on five buttons
 * to onViewClicked. unbind undoes all of this once, clearing the fragment's fields and the click
 * listeners.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.addgroup;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class AddGroupPersonFragment_ViewBinding implements Unbinder {
    private AddGroupPersonFragment target;

    /**
     * Kept so unbind can detach their listeners.
     */
    private View viewIvAdd;
    private View viewIvAddAnswers;
    private View viewClear;
    private View viewImgReduceScore;
    private View viewImgAddScore;

    @UiThread
    public AddGroupPersonFragment_ViewBinding(final AddGroupPersonFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in its message.
        target.mRequire = Utils.findRequiredViewAsType(source, R.id.require, "field 'mRequire'", EditText.class);
        target.mAnswerNumber = Utils.findRequiredViewAsType(source, R.id.answer_number, "field 'mAnswerNumber'", RelativeLayout.class);
        target.mTvAnswerNumber = Utils.findRequiredViewAsType(source, R.id.tv_answer_number, "field 'mTvAnswerNumber'", EditText.class);
        target.mRvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'mRvUpload'", RecyclerView.class);
        target.mRvUploadAnswers = Utils.findRequiredViewAsType(source, R.id.rv_upload_answers, "field 'mRvUploadAnswers'", RecyclerView.class);

        viewIvAdd = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        // DebouncingOnClickListener passes a click on to doClick and drops clicks that come in
        // quick succession after it.
        viewIvAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewIvAddAnswers = Utils.findRequiredView(source, R.id.iv_add_answers, "method 'onViewClicked'");
        viewIvAddAnswers.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewClear = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
        viewClear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewImgReduceScore = Utils.findRequiredView(source, R.id.img_reduce_score, "method 'onViewClicked'");
        viewImgReduceScore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewImgAddScore = Utils.findRequiredView(source, R.id.img_add_score, "method 'onViewClicked'");
        viewImgAddScore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddGroupPersonFragment target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and listeners drops the links between the views, this binding and
        // the fragment once the view is gone.
        target.mRequire = null;
        target.mAnswerNumber = null;
        target.mTvAnswerNumber = null;
        target.mRvUpload = null;
        target.mRvUploadAnswers = null;

        viewIvAdd.setOnClickListener(null);
        viewIvAdd = null;
        viewIvAddAnswers.setOnClickListener(null);
        viewIvAddAnswers = null;
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewImgReduceScore.setOnClickListener(null);
        viewImgReduceScore = null;
        viewImgAddScore.setOnClickListener(null);
        viewImgAddScore = null;
    }
}
