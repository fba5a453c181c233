/*
 * Connects StudentMoreFragment's four action layouts to its fields and routes their taps to
 * onViewClicked. The constructor finds each layout by id, casts it to LinearLayout, stores it on
 * the fragment and keeps a private reference for unbinding. The same debounced listener type calls
 * the fragment's single handler, which branches on the view id. unbind clears the fragment fields,
 * then detaches every listener and releases the kept views.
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

public class StudentMoreFragment_ViewBinding implements Unbinder {
  private StudentMoreFragment target;

  /**
   * The four view fields exist only so unbind can detach the listeners set in the constructor.
   */
  private View view7f0b0229;

  private View view7f0b022a;

  private View view7f0b0216;

  private View view7f0b01fe;

  @UiThread
  public StudentMoreFragment_ViewBinding(final StudentMoreFragment target, View source) {
    this.target = target;

    View view;
    // The message text names both the field and the method, so a missing id reports what depends
    // on it.
    view = Utils.findRequiredView(source, R.id.ll_student_score, "field 'llStudentScore' and method 'onViewClicked'");
    target.llStudentScore = Utils.castView(view, R.id.ll_student_score, "field 'llStudentScore'", LinearLayout.class);
    view7f0b0229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_study_guide, "field 'llStudyGuide' and method 'onViewClicked'");
    target.llStudyGuide = Utils.castView(view, R.id.ll_study_guide, "field 'llStudyGuide'", LinearLayout.class);
    view7f0b022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
    target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    view7f0b0216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_qrcode, "field 'mLlClassQrcode' and method 'onViewClicked'");
    target.mLlClassQrcode = Utils.castView(view, R.id.ll_class_qrcode, "field 'mLlClassQrcode'", LinearLayout.class);
    view7f0b01fe = view;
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
    StudentMoreFragment target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStudentScore = null;
    target.llStudyGuide = null;
    target.llNotice = null;
    target.mLlClassQrcode = null;

    // Detaching listeners releases the anonymous classes that hold the final target reference.
    view7f0b0229.setOnClickListener(null);
    view7f0b0229 = null;
    view7f0b022a.setOnClickListener(null);
    view7f0b022a = null;
    view7f0b0216.setOnClickListener(null);
    view7f0b0216 = null;
    view7f0b01fe.setOnClickListener(null);
    view7f0b01fe = null;
  }
}
