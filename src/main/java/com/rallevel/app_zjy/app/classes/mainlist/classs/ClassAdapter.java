/*
 * Binds each class record from the list response into one row of the class list: title, invite
 * code, student count, teacher, a type label, term and cover image. Every branch sets text or
 * visibility explicitly, because a recycled row keeps whatever the previous item left on it.
 */
package com.rallevel.app_zjy.app.classes.mainlist.classs;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.SimpleTarget;

import java.util.List;

public class ClassAdapter extends BaseAdapter<BeanZjyClassBase.BeanZjyClass, BaseViewHolder>{

    public ClassAdapter(int layoutResId, @Nullable List<BeanZjyClassBase.BeanZjyClass> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, BeanZjyClassBase.BeanZjyClass item) {
        helper.setText(R.id.tv_title, item.getOpenClassName());
        helper.setText(R.id.tv_class_invitationCode, "班级邀请码\n" + item.getInviteCode());
        helper.setText(R.id.tv_student_count, "人数: " + item.getStuCount());
        helper.setText(R.id.tv_teacher_name, "授课: " + item.getAssistTeacherName());
        // Types 1 and 2 each get their own label, and any other value, including 0, falls back to
        // the third label.
        if (item.getOpenClassType() == 1) {
            helper.setText(R.id.tv_class_status, "本校班级");
        } else if (item.getOpenClassType() == 2) {
            helper.setText(R.id.tv_class_status, "外校班级");
        }else {
            helper.setText(R.id.tv_class_status, "教师培训");
        }
        //设置开课时间
        helper.setText(R.id.tv_term_name, item.getTermName());
        Rpicasso.getPicasso(mContext).load(item.getCoverUrl())
                .into(helper.<ImageView>getView(R.id.iv_cover), new SimpleTarget(helper.<ImageView>getView(R.id.iv_cover)));
        // Only courseSystemType 0 shows the invite code; any other value swaps it for the
        // expansion view. The fragment uses the same test to decide whether a long press opens the
        // edit popup.
        if (item.getCourseSystemType() == 0){
            helper.setVisible(R.id.expansion, false);
            helper.setVisible(R.id.tv_class_invitationCode, true);
        }else {
            helper.setVisible(R.id.expansion, true);
            helper.setVisible(R.id.tv_class_invitationCode, false);
        }
    }
}
