/*
 * Binds the personal-info fragment's views. The constructor finds each required view in the
 * inflated source by resource id, casts it and stores it in a fragment field. It also gives eight
 * views a debouncing click listener, and every one of those listeners forwards to the fragment's
 * single onViewClicked. This object keeps its own references to those eight clickable views so
 * that unbind can detach their listeners later. The constructor runs once on the UI thread after
 * the layout exists, and unbind must then run exactly once.
 */
package com.rallevel.usercenter.app.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.usercenter.R;

public class PersonalInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null in unbind, which is how a repeated
   * unbind is detected.
   */
  private PersonalInfoFragment target;

  /**
   * The view fields below are held only so unbind can remove their click listeners.
   */
  private View rlBirthView;

  private View tvPhoneView;

  private View stuTypeView;

  private View rlUserMajorView;

  private View rlUserClassView;

  private View rlUserSubView;

  /**
   * The confirm button and the edit-info row get no fragment field, so these two fields are the
   * only references to them.
   */
  private View btnConfirmView;

  private View rlEditUserInfoView;

  @UiThread
  public PersonalInfoFragment_ViewBinding(final PersonalInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException quoting the field description if the
    // id is absent from source. A layout missing any of these views therefore fails at bind time
    // rather than later with a null field.
    target.mIvAvator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'mIvAvator'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.spUserSex = Utils.findRequiredViewAsType(source, R.id.sp_user_sex, "field 'spUserSex'", MaterialSpinner.class);
    target.selectSocialRole = Utils.findRequiredViewAsType(source, R.id.select_social_role, "field 'selectSocialRole'", MaterialSpinner.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    // Clickable views are fetched as a plain View first, so the same reference can be cast into
    // the fragment field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_birth, "field 'rlBirth' and method 'onViewClicked'");
    target.rlBirth = Utils.castView(view, R.id.rl_birth, "field 'rlBirth'", RelativeLayout.class);
    rlBirthView = view;
    // Every listener calls the same onViewClicked, so the fragment has to branch on the clicked
    // view's id. The debouncing base class drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", EditText.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", EditText.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvSchoolNumber = Utils.findRequiredViewAsType(source, R.id.tv_school_number, "field 'tvSchoolNumber'", TextView.class);
    target.tvRealSchoolNumber = Utils.findRequiredViewAsType(source, R.id.tv_real_school_number, "field 'tvRealSchoolNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stu_type, "field 'mStuType' and method 'onViewClicked'");
    target.mStuType = Utils.castView(view, R.id.stu_type, "field 'mStuType'", RelativeLayout.class);
    stuTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserSub = Utils.findRequiredViewAsType(source, R.id.tv_user_sub, "field 'mTvUserSub'", TextView.class);
    target.mTvUserMajor = Utils.findRequiredViewAsType(source, R.id.tv_user_major, "field 'mTvUserMajor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_major, "field 'mRlUserMajor' and method 'onViewClicked'");
    target.mRlUserMajor = Utils.castView(view, R.id.rl_user_major, "field 'mRlUserMajor'", RelativeLayout.class);
    rlUserMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserClass = Utils.findRequiredViewAsType(source, R.id.tv_user_class, "field 'mTvUserClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_class, "field 'mRlUserClass' and method 'onViewClicked'");
    target.mRlUserClass = Utils.castView(view, R.id.rl_user_class, "field 'mRlUserClass'", RelativeLayout.class);
    rlUserClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_sub, "field 'mRlUserSub' and method 'onViewClicked'");
    target.mRlUserSub = Utils.castView(view, R.id.rl_user_sub, "field 'mRlUserSub'", RelativeLayout.class);
    rlUserSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yuanxiText = Utils.findRequiredViewAsType(source, R.id.yuanxi_text, "field 'yuanxiText'", TextView.class);
    target.majorText = Utils.findRequiredViewAsType(source, R.id.major_text, "field 'majorText'", TextView.class);
    target.classText = Utils.findRequiredViewAsType(source, R.id.class_text, "field 'classText'", TextView.class);
    target.stuTypeTv = Utils.findRequiredViewAsType(source, R.id.stu_type_tv, "field 'stuTypeTv'", TextView.class);
    // This view is looked up only to attach its click handler, so the description names a method
    // but no field.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEditUserInfo, "method 'onViewClicked'");
    rlEditUserInfoView = view;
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
    PersonalInfoFragment target = this.target;
    // A second call finds target already cleared and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here, so the fragment keeps no references
    // to views from a destroyed layout.
    target.mIvAvator = null;
    target.tvUsername = null;
    target.tvUserId = null;
    target.spUserSex = null;
    target.selectSocialRole = null;
    target.tvBirth = null;
    target.rlBirth = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvQq = null;
    target.tvSchool = null;
    target.tvSchoolNumber = null;
    target.tvRealSchoolNumber = null;
    target.mStuType = null;
    target.mTvUserSub = null;
    target.mTvUserMajor = null;
    target.mRlUserMajor = null;
    target.mTvUserClass = null;
    target.mRlUserClass = null;
    target.mRlUserSub = null;
    target.yuanxiText = null;
    target.majorText = null;
    target.classText = null;
    target.stuTypeTv = null;

    // The anonymous listeners capture the fragment. Removing them keeps views that outlive this
    // binding from holding the fragment.
    rlBirthView.setOnClickListener(null);
    rlBirthView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    stuTypeView.setOnClickListener(null);
    stuTypeView = null;
    rlUserMajorView.setOnClickListener(null);
    rlUserMajorView = null;
    rlUserClassView.setOnClickListener(null);
    rlUserClassView = null;
    rlUserSubView.setOnClickListener(null);
    rlUserSubView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    rlEditUserInfoView.setOnClickListener(null);
    rlEditUserInfoView = null;
  }
}
