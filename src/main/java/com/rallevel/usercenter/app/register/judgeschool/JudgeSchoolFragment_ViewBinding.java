/*
 * Binds the views of a JudgeSchoolFragment's layout to that fragment's fields and routes clicks on
 * seven of them to its single onClick(View) method. The constructor looks up each view by resource
 * id and stores it on the target. For each clickable view it also keeps its own reference, so
 * unbind can later detach the listener. unbind may run only once: it nulls the target's view
 * fields and removes every listener the constructor installed.
 */
package com.rallevel.usercenter.app.register.judgeschool;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.rallevel.usercenter.R;

public class JudgeSchoolFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null, and a null value marks the bindings as
   * already cleared.
   */
  private JudgeSchoolFragment target;

  /**
   * Views that received a click listener, kept here so unbind can remove it; the next-step button
   * is reachable only through its entry here, since it has no field on the target.
   */
  private View autoSchoolNameView;
  private View countryLayoutView;
  private View tvDateBirthView;
  private View tvSelectRoleView;
  private View tvSelectCityView;
  private View tvSelectSocietyRoleView;
  private View buNextStepView;

  /**
   * Each lookup in source throws an exception naming the described field or method if the id is
   * absent or the view has the wrong type, so a layout missing any of these ids cannot be bound.
   */
  @UiThread
  public JudgeSchoolFragment_ViewBinding(final JudgeSchoolFragment target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is fetched once with findRequiredView
    // and then cast, instead of through findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.auto_school_name, "field 'mAutoSchoolName' and method 'onClick'");
    target.mAutoSchoolName = Utils.castView(view, R.id.auto_school_name, "field 'mAutoSchoolName'", TextView.class);
    autoSchoolNameView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive too quickly before handing the
    // view to doClick; every clickable view reaches the same onClick, which receives the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain lookups: these views get no listener, so no separate reference is kept for unbind.
    target.mEtStuId = Utils.findRequiredViewAsType(source, R.id.et_stuId, "field 'mEtStuId'", AppCompatEditText.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.country_layout, "field 'mCountryLayout' and method 'onClick'");
    target.mCountryLayout = Utils.castView(view, R.id.country_layout, "field 'mCountryLayout'", TextInputLayout.class);
    countryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtCountry = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'mEtCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date_birth, "field 'mTvDateBirth' and method 'onClick'");
    target.mTvDateBirth = Utils.castView(view, R.id.tv_date_birth, "field 'mTvDateBirth'", TextView.class);
    tvDateBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSexRg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'mSexRg'", RadioGroup.class);
    target.mRoleText = Utils.findRequiredViewAsType(source, R.id.role_text, "field 'mRoleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_role, "field 'tvSelectRole' and method 'onClick'");
    target.tvSelectRole = Utils.castView(view, R.id.tv_select_role, "field 'tvSelectRole'", ConstraintLayout.class);
    tvSelectRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCardIdContain = Utils.findRequiredViewAsType(source, R.id.card_id_contain, "field 'mCardIdContain'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'mTvSelectCity' and method 'onClick'");
    target.mTvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'mTvSelectCity'", ConstraintLayout.class);
    tvSelectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSiteName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'mSiteName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_society_role, "field 'tvSelectSocietyRole' and method 'onClick'");
    target.tvSelectSocietyRole = Utils.castView(view, R.id.tv_select_society_role, "field 'tvSelectSocietyRole'", ConstraintLayout.class);
    tvSelectSocietyRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.societyRoleName = Utils.findRequiredViewAsType(source, R.id.society_role_name, "field 'societyRoleName'", TextView.class);
    // Only a click source: the view is never cast or assigned to a field on the fragment.
    view = Utils.findRequiredView(source, R.id.bu_next_step, "method 'onClick'");
    buNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JudgeSchoolFragment target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAutoSchoolName = null;
    target.mEtStuId = null;
    target.mEtUserName = null;
    target.mCountryLayout = null;
    target.mEtCountry = null;
    target.mTvDateBirth = null;
    target.mSexRg = null;
    target.mRoleText = null;
    target.tvSelectRole = null;
    target.mCardIdContain = null;
    target.mTvSelectCity = null;
    target.mSiteName = null;
    target.tvSelectSocietyRole = null;
    target.societyRoleName = null;

    // Each listener captured the fragment it was built with, so removing it stops these views from
    // referencing the fragment after unbind; the stored view references are then dropped.
    autoSchoolNameView.setOnClickListener(null);
    autoSchoolNameView = null;
    countryLayoutView.setOnClickListener(null);
    countryLayoutView = null;
    tvDateBirthView.setOnClickListener(null);
    tvDateBirthView = null;
    tvSelectRoleView.setOnClickListener(null);
    tvSelectRoleView = null;
    tvSelectCityView.setOnClickListener(null);
    tvSelectCityView = null;
    tvSelectSocietyRoleView.setOnClickListener(null);
    tvSelectSocietyRoleView = null;
    buNextStepView.setOnClickListener(null);
    buNextStepView = null;
  }
}
