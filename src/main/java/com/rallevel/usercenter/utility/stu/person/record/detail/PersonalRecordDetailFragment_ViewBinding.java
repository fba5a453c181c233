/*
 * Connects PersonalRecordDetailFragment's eight view fields, including the two avatar progress
 * views and the viewer list, to the inflated layout, and clears them again. The constructor looks
 * up each id in source and casts it through Butter Knife's Utils, which fails when a view is
 * missing or has the wrong type. unbind nulls target and then every field, and calling it twice
 * throws.
 */
package com.rallevel.usercenter.utility.stu.person.record.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;
import com.seltavex.compentservice.widget.CircleProgressBar;

public class PersonalRecordDetailFragment_ViewBinding implements Unbinder {
    private PersonalRecordDetailFragment target;

    @UiThread
    public PersonalRecordDetailFragment_ViewBinding(PersonalRecordDetailFragment target, View source) {
        this.target = target;

        // The quoted field name appears in the failure message, and the class argument sets the
        // type the found view is cast to.
        target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleProgressBar.class);
        target.approvalTime = Utils.findRequiredViewAsType(source, R.id.approval_time, "field 'approvalTime'", TextView.class);
        target.imageTeacherHead = Utils.findRequiredViewAsType(source, R.id.image_teacher_head, "field 'imageTeacherHead'", CircleProgressBar.class);
        target.firstTeacherName = Utils.findRequiredViewAsType(source, R.id.first_teacher_name, "field 'firstTeacherName'", TextView.class);
        target.approvalStatus = Utils.findRequiredViewAsType(source, R.id.approval_status, "field 'approvalStatus'", TextView.class);
        target.sendTeacherNumber = Utils.findRequiredViewAsType(source, R.id.send_teacher_number, "field 'sendTeacherNumber'", TextView.class);
        target.approvalMsgStatus = Utils.findRequiredViewAsType(source, R.id.approval_msg_status, "field 'approvalMsgStatus'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalRecordDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind hits the null check above and
        // throws instead of running twice.
        this.target = null;

        target.imageHead = null;
        target.approvalTime = null;
        target.imageTeacherHead = null;
        target.firstTeacherName = null;
        target.approvalStatus = null;
        target.sendTeacherNumber = null;
        target.approvalMsgStatus = null;
        target.rvList = null;
    }
}
