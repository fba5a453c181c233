/*
 * Connects the fragment's four annotated text fields to views in the inflated layout and clears
 * them again. The constructor finds each view by id and fails if a view is missing or has the
 * wrong type. unbind may run only once, and afterwards the fragment's fields are null.
 */
package com.rallevel.app_mooc.app.course.introduction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.app_mooc.R;

public class IntroductionFragment_ViewBinding implements Unbinder {
  private IntroductionFragment target;

  @UiThread
  public IntroductionFragment_ViewBinding(IntroductionFragment target, View source) {
    this.target = target;

    target.mTvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'mTvCertificate'", TextView.class);
    target.mTvResultsRules = Utils.findRequiredViewAsType(source, R.id.tv_results_rules, "field 'mTvResultsRules'", TextView.class);
    target.mTvPreliminaryKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_preliminary_knowledge, "field 'mTvPreliminaryKnowledge'", TextView.class);
    target.mTvReferenceMaterials = Utils.findRequiredViewAsType(source, R.id.tv_reference_materials, "field 'mTvReferenceMaterials'", HtmlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionFragment target = this.target;
    // A second unbind throws instead of passing quietly, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCertificate = null;
    target.mTvResultsRules = null;
    target.mTvPreliminaryKnowledge = null;
    target.mTvReferenceMaterials = null;
  }
}
