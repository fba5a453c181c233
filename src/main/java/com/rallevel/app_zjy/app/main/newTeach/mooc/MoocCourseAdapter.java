/*
 * Binds each course record to a list row: name, open name, progress bar value, student count with
 * a 人 suffix, and a cover image loaded through Rpicasso when a thumbnail address is present.
 */
package com.rallevel.app_zjy.app.main.newTeach.mooc;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class MoocCourseAdapter extends BaseAdapter<BeanCourse, BaseViewHolder> {

    public MoocCourseAdapter(int layoutResId, @Nullable List<BeanCourse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, BeanCourse item) {
        viewHolder.setText(R.id.tv_course_name, item.getCourseName());
        viewHolder.setText(R.id.tv_open_count, item.getCourseOpenName());
        viewHolder.setProgress(R.id.progress_bar, item.getProcess());
        viewHolder.setText(R.id.tv_stu_count, item.getStudentCount() + "人");

        // With an empty or null thumbnail no load is started, and nothing here resets iv_cover, so
        // a reused row can keep the image from its earlier binding.
        if (!TextUtils.isEmpty(item.getThumbnail())) {
            Rpicasso.getPicasso(mContext).load(item.getThumbnail()).into((ImageView) viewHolder.getView(R.id.iv_cover));
        }
    }
}
