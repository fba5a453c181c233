/*
 * Binds six LinearLayout rows of a fragment's view to the fragment's fields and sends every row's
 * click to the fragment's single onViewClicked handler. The constructor looks up each row by id,
 * stores it in the target field, keeps the same view in a private field and attaches a debounced
 * click listener. unbind undoes all of this, and calling it a second time throws because the first
 * call clears the target.
 */
package com.rallevel.app_zjy.app.classes.detail.more;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class TeacherMoreFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs. A null value here means the bindings were already
     * cleared.
     */
    private TeacherMoreFragment target;

    /**
     * The views are kept separately from the target's fields so that unbind can still detach their
     * listeners after it has nulled those fields.
     */
    private View studentManageView;
    private View examView;
    private View studentScoreView;
    private View classQrcodeView;
    private View studyGuideView;
    private View noticeView;

    @UiThread
    public TeacherMoreFragment_ViewBinding(final TeacherMoreFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source. The description string names
        // the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.ll_student_manage, "field 'llStudentManage' and method 'onViewClicked'");
        target.llStudentManage = Utils.castView(view, R.id.ll_student_manage, "field 'llStudentManage'", LinearLayout.class);
        studentManageView = view;
        // All six rows share one handler, so onViewClicked must tell them apart by v's id. The
        // debouncing listener filters out repeated taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_exam, "field 'llExam' and method 'onViewClicked'");
        target.llExam = Utils.castView(view, R.id.ll_exam, "field 'llExam'", LinearLayout.class);
        examView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_student_score, "field 'llStudentScore' and method 'onViewClicked'");
        target.llStudentScore = Utils.castView(view, R.id.ll_student_score, "field 'llStudentScore'", LinearLayout.class);
        studentScoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_class_qrcode, "field 'llClassQrcode' and method 'onViewClicked'");
        target.llClassQrcode = Utils.castView(view, R.id.ll_class_qrcode, "field 'llClassQrcode'", LinearLayout.class);
        classQrcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_study_guide, "field 'llStudyGuide' and method 'onViewClicked'");
        target.llStudyGuide = Utils.castView(view, R.id.ll_study_guide, "field 'llStudyGuide'", LinearLayout.class);
        studyGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
        target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
        noticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the nulling below still
        // reaches the fragment.
        TeacherMoreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first so that any later call fails the check above instead of
        // touching stale views.
        this.target = null;

        target.llStudentManage = null;
        target.llExam = null;
        target.llStudentScore = null;
        target.llClassQrcode = null;
        target.llStudyGuide = null;
        target.llNotice = null;

        // Removing the listeners drops the anonymous classes, which capture target, from the
        // views.
        studentManageView.setOnClickListener(null);
        studentManageView = null;
        examView.setOnClickListener(null);
        examView = null;
        studentScoreView.setOnClickListener(null);
        studentScoreView = null;
        classQrcodeView.setOnClickListener(null);
        classQrcodeView = null;
        studyGuideView.setOnClickListener(null);
        studyGuideView = null;
        noticeView.setOnClickListener(null);
        noticeView = null;
    }
}
