/*
 * Binds one assistant teacher per row: the checkbox comes from the bean's choose flag, then the
 * name, the number, and an avatar that Picasso loads into the head image. SelectTeacherFragment
 * toggles the choose flag and then refreshes the adapter, so the checkbox follows the flag.
 */
package com.rallevel.usercenter.utility.stu.drop.select;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.utility.bean.TeacherBean;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class SelectTeacherAdapter extends BaseAdapter<TeacherBean.AssistTeaListBean, BaseViewHolder> {


    public SelectTeacherAdapter(int layoutResId, @Nullable List<TeacherBean.AssistTeaListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean.AssistTeaListBean item) {
        // The checkbox only reflects the bean's flag. The fragment changes the flag and calls
        // notifyDataSetChanged; it never reads the checkbox.
        helper.setChecked(R.id.check, item.isChoose());
        helper.setText(R.id.teacher_name, item.getAssistTeacherName());
        helper.setText(R.id.teacher_number, item.getAssistTeacherNum());
        Rpicasso.getPicasso(mContext).load(item.getAssistTeaAvatorUrl()).into((ImageView) helper.getView(R.id.teacher_head));
    }
}
