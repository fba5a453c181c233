/*
 * Binds a BindAccountFragment to its layout. The constructor looks up each required view under
 * source and stores it in the fragment's fields. For seven clickable views it attaches a
 * DebouncingOnClickListener that forwards to target.onClick, and keeps a reference to each such
 * view here. unbind undoes all of this once: it clears the fragment's view fields, detaches those
 * listeners and drops the target, and a second call throws.
 */
package com.rallevel.usercenter.app.pwdregister.bindaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class BindAccountFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. The constructor sets it and unbind nulls it, and unbind uses null here
   * to detect a repeated call.
   */
  private BindAccountFragment target;

  /**
   * Each view7f... field holds one clicked view so that unbind can remove its listener. They are
   * assigned only where a listener is attached.
   */
  private View view7f080040;

  private View view7f0802de;

  private View view7f0800e4;

  private View view7f0802df;

  private View view7f080344;

  private View view7f0802e5;

  private View view7f0800fd;

  @UiThread
  public BindAccountFragment_ViewBinding(final BindAccountFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing from source or the view has
    // another type, and the quoted description names the field in that error.
    target.mEtUserId = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'mEtUserId'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", AppCompatEditText.class);
    target.mEtValidcode = Utils.findRequiredViewAsType(source, R.id.et_validcode, "field 'mEtValidcode'", AppCompatEditText.class);
    View view;
    // A view that is both a field and a click target is found once and then cast into the field,
    // so the listener goes on the same instance the fragment holds.
    view = Utils.findRequiredView(source, R.id.tv_get_valid_code, "field 'mTvGetValidCode' and method 'onClick'");
    target.mTvGetValidCode = Utils.castView(view, R.id.tv_get_valid_code, "field 'mTvGetValidCode'", TextView.class);
    view7f0802de = view;
    // DebouncingOnClickListener drops taps that follow right after a handled one, so a rapid
    // double tap reaches onClick once. Every listener calls the same target.onClick, which has to
    // tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_school_name, "field 'mAutoSchoolName' and method 'onClick'");
    target.mAutoSchoolName = Utils.castView(view, R.id.auto_school_name, "field 'mAutoSchoolName'", TextView.class);
    view7f080040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", AppCompatEditText.class);
    target.mEtRePwd = Utils.findRequiredViewAsType(source, R.id.et_re_pwd, "field 'mEtRePwd'", AppCompatEditText.class);
    target.mTvMessageHint = Utils.findRequiredViewAsType(source, R.id.tv_message_hint, "field 'mTvMessageHint'", TextView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", AppCompatEditText.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'mBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cipher_eye, "field 'mIvCipherEye' and method 'onClick'");
    target.mIvCipherEye = Utils.castView(view, R.id.iv_cipher_eye, "field 'mIvCipherEye'", ImageView.class);
    view7f0800e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cipher_eyelash, "field 'mIvCipherEyelash' and method 'onClick'");
    target.mIvCipherEyelash = Utils.castView(view, R.id.iv_cipher_eyelash, "field 'mIvCipherEyelash'", ImageView.class);
    view7f0802df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRandomCode = Utils.findRequiredViewAsType(source, R.id.random_code, "field 'mRandomCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_showCode, "field 'mIvShowCode' and method 'onClick'");
    target.mIvShowCode = Utils.castView(view, R.id.iv_showCode, "field 'mIvShowCode'", ImageView.class);
    view7f0802e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSelectCountry = Utils.findRequiredViewAsType(source, R.id.tv_select_country, "field 'mSelectCountry'", TextView.class);
    // tv_reset and select_country get no field on the fragment; they are looked up only to attach
    // a click listener.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    view7f080344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_country, "method 'onClick'");
    view7f0800fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountFragment target = this.target;
    // The target reference doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserId = null;
    target.mEtPhone = null;
    target.mEtValidcode = null;
    target.mTvGetValidCode = null;
    target.mAutoSchoolName = null;
    target.mEtPwd = null;
    target.mEtRePwd = null;
    target.mTvMessageHint = null;
    target.mEtUserName = null;
    target.mBackground = null;
    target.mIvCipherEye = null;
    target.mIvCipherEyelash = null;
    target.mRandomCode = null;
    target.mIvShowCode = null;
    target.mSelectCountry = null;

    // Removing the listeners matters because each anonymous listener captures target, and without
    // this the views would keep the fragment reachable.
    view7f0802de.setOnClickListener(null);
    view7f0802de = null;
    view7f080040.setOnClickListener(null);
    view7f080040 = null;
    view7f0800e4.setOnClickListener(null);
    view7f0800e4 = null;
    view7f0802df.setOnClickListener(null);
    view7f0802df = null;
    view7f0802e5.setOnClickListener(null);
    view7f0802e5 = null;
    view7f080344.setOnClickListener(null);
    view7f080344 = null;
    view7f0800fd.setOnClickListener(null);
    view7f0800fd = null;
  }
}
