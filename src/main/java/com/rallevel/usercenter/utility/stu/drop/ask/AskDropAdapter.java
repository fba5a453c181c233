/*
 * Binds each teacher entry to a list row: the avatar URL is loaded into the teacher_head image
 * through a Picasso instance and the name is shown in teacher_name.
 */
package com.rallevel.usercenter.utility.stu.drop.ask;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.utility.bean.TeacherBean;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class AskDropAdapter extends BaseAdapter<TeacherBean.AssistTeaListBean, BaseViewHolder> {
    public AskDropAdapter(int layoutResId, @Nullable List<TeacherBean.AssistTeaListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean.AssistTeaListBean item) {
        ImageView imgAvatar = helper.getView(R.id.teacher_head);
        // Picasso loads the image asynchronously, so the row appears with its name before the
        // avatar arrives.
        Rpicasso.getPicasso(mContext).load(item.getAssistTeaAvatorUrl()).into(imgAvatar);
        helper.setText(R.id.teacher_name, item.getAssistTeacherName());
    }
}
