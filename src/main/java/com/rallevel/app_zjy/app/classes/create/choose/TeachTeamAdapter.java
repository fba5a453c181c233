/*
 * Binds one teacher record into a list row. It loads the avatar into the head image, showing the
 * default avatar both while loading and when loading fails, then fills in the name and the
 * employee number.
 */
package com.rallevel.app_zjy.app.classes.create.choose;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.addclsses.BeanTeacherBase;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class TeachTeamAdapter extends BaseAdapter<BeanTeacherBase.BeanTeacher, BaseViewHolder> {

    public TeachTeamAdapter(int layoutResId, @Nullable List<BeanTeacherBase.BeanTeacher> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanTeacherBase.BeanTeacher item) {
        Rpicasso.getPicasso(mContext).load(item.getAvatorUrl())
                .error(R.drawable.defult_avatar)
                .placeholder(R.drawable.defult_avatar)
                .into((ImageView) helper.getView(R.id.teacher_head));
        helper.setText(R.id.teacher_name, item.getTeaName());
        helper.setText(R.id.teacher_id, item.getTeaEmployeeNum());
        // Only the delete and san child views are registered, so only taps on them reach the
        // screen's item-child click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.san);
    }

}
