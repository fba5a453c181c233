/*
 * Fills one my-courses row from a BeanCourse: the course and offering names, a progress bar set
 * from getProcess, the student count followed by the people character, and a cover image.
 */
package com.rallevel.app_mooc.app.main.mycourse;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_mooc.R;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class MyCourseAdapter extends BaseAdapter<BeanCourse, BaseViewHolder> {


    public MyCourseAdapter(int layoutResId, @Nullable List<BeanCourse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanCourse item) {
        helper.setText(R.id.tv_course_name,item.getCourseName());
        helper.setText(R.id.tv_open_count,item.getCourseOpenName());
        helper.setProgress(R.id.progress_bar,item.getProcess());
        helper.setText(R.id.tv_stu_count,item.getStudentCount() +"人");
        // The cover is loaded through the shared Picasso instance only when the thumbnail is
        // neither null nor empty. Otherwise the image view is not touched.
        if (!TextUtils.isEmpty(item.getThumbnail())){
            Rpicasso.getPicasso(mContext)
                    .load(item.getThumbnail())
                    .into((ImageView) helper.getView(R.id.iv_cover));
        }
    }
}
