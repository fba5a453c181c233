/*
 * Connects PersonalRecordAgreeFragment's seven view fields to views in the inflated layout, and
 * clears them again. The constructor looks up each id in source and casts it to the field's type
 * through Butter Knife's Utils, which fails when the view is missing. unbind nulls target and then
 * every field, and a second call throws.
 */
package com.rallevel.usercenter.utility.stu.person.record.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class PersonalRecordAgreeFragment_ViewBinding implements Unbinder {
    private PersonalRecordAgreeFragment target;

    @UiThread
    public PersonalRecordAgreeFragment_ViewBinding(PersonalRecordAgreeFragment target, View source) {
        this.target = target;

        // The quoted text names the field in the failure message raised when the id is absent or
        // the view has another type.
        target.approvalTitle = Utils.findRequiredViewAsType(source, R.id.approval_title, "field 'approvalTitle'", TextView.class);
        target.approvalStatus = Utils.findRequiredViewAsType(source, R.id.approval_status, "field 'approvalStatus'", ImageView.class);
        target.approvalCourse = Utils.findRequiredViewAsType(source, R.id.approval_course, "field 'approvalCourse'", TextView.class);
        target.approvalTime = Utils.findRequiredViewAsType(source, R.id.approval_time, "field 'approvalTime'", TextView.class);
        target.approvalReason = Utils.findRequiredViewAsType(source, R.id.approval_reason, "field 'approvalReason'", TextView.class);
        target.tvRemake = Utils.findRequiredViewAsType(source, R.id.tv_remake, "field 'tvRemake'", TextView.class);
        target.approvalRemake = Utils.findRequiredViewAsType(source, R.id.approval_remake, "field 'approvalRemake'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalRecordAgreeFragment target = this.target;
        // target is cleared before the fields, so a repeated unbind is caught by this check
        // instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.approvalTitle = null;
        target.approvalStatus = null;
        target.approvalCourse = null;
        target.approvalTime = null;
        target.approvalReason = null;
        target.tvRemake = null;
        target.approvalRemake = null;
    }
}
