/*
 * Binds one student record into each list row: the name and student code go into two text views,
 * and the avatar URL is loaded into the image view through the Picasso instance from Rpicasso.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.statisticsDetail;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.bean.BeanCourseWareStudy;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class StudyStatisticsDetailAdapter extends BaseAdapter<BeanCourseWareStudy, BaseViewHolder> {
    public StudyStatisticsDetailAdapter(int layoutResId, @Nullable List<BeanCourseWareStudy> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanCourseWareStudy item) {
        helper.setText(R.id.tv_stu_name, item.getName());
        helper.setText(R.id.tv_stu_member, item.getStuCode());
        // An empty or null avatar means no image request is made at all. When a request is made,
        // the default avatar drawable shows while it loads and again if the load fails.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            Rpicasso.getPicasso(mContext)
                    .load(item.getAvatar())
                    .error(R.drawable.defult_avatar)
                    .placeholder(R.drawable.defult_avatar)
                    .into(((ImageView)helper.getView(R.id.img_stu_avator)));
        }
    }
}
