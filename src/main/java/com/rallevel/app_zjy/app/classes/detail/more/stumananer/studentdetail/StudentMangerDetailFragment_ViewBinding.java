/*
 * Connects the fragment's view fields to views in the inflated layout and routes clicks on the
 * reset, phone and QQ rows to onViewClicked. The constructor looks up each view by id and fails if
 * a required view is missing or has the wrong type. It keeps the three clickable views in fields
 * so unbind can detach their listeners. unbind clears the target and every bound field, and
 * calling it a second time throws.
 */
package com.rallevel.app_zjy.app.classes.detail.more.stumananer.studentdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;
import com.seltavex.compentservice.widget.CircleProgressBar;

public class StudentMangerDetailFragment_ViewBinding implements Unbinder {
    private StudentMangerDetailFragment target;

    private View view7f0b0220;
    private View view7f0b0218;
    private View view7f0b021b;

    @UiThread
    public StudentMangerDetailFragment_ViewBinding(final StudentMangerDetailFragment target, View source) {
        this.target = target;

        View view;
        target.mImgTeacherAvator = Utils.findRequiredViewAsType(source, R.id.img_teacher_avator, "field 'mImgTeacherAvator'", CircleProgressBar.class);
        target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'mTvQq'", TextView.class);
        // The reset row is both a bound field and a click source, so it is looked up once as a
        // plain View and then cast to CardView.
        view = Utils.findRequiredView(source, R.id.ll_reset_pwd, "field 'mLlResetPwd' and method 'onViewClicked'");
        target.mLlResetPwd = Utils.castView(view, R.id.ll_reset_pwd, "field 'mLlResetPwd'", CardView.class);
        view7f0b0220 = view;
        // DebouncingOnClickListener drops further clicks until the main thread runs its pending
        // re-enable, so a rapid double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        // The phone and QQ rows have no field in the fragment. They are kept here only so that
        // unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
        view7f0b0218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onViewClicked'");
        view7f0b021b = view;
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
        StudentMangerDetailFragment target = this.target;
        // Because target is nulled before anything else, a second unbind fails with this exception
        // instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgTeacherAvator = null;
        target.mTvTeaName = null;
        target.mTvPhone = null;
        target.mTvQq = null;
        target.mLlResetPwd = null;
        target.mTvUserName = null;

        // Removing the listeners drops the references that the anonymous listener classes hold to
        // the fragment.
        view7f0b0220.setOnClickListener(null);
        view7f0b0220 = null;
        view7f0b0218.setOnClickListener(null);
        view7f0b0218 = null;
        view7f0b021b.setOnClickListener(null);
        view7f0b021b = null;
    }
}
