/*
 * Binds each BeanCourse into one RecyclerView row. convert receives a recycled view holder and the
 * item, and writes the open name, course name, date range, student count and cover image into the
 * row's views. The layout id and initial data go straight to BaseAdapter.
 */
package com.rallevel.app_mooc.app.main.mycratecourse;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_mooc.R;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.library_utils.DateTimeFormatUtil;

import java.util.List;

public class MyCrateCourseAdapter extends BaseAdapter<BeanCourse, BaseViewHolder>{


    public MyCrateCourseAdapter(int layoutResId, @Nullable List<BeanCourse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanCourse item) {
        helper.setText(R.id.tv_open_count,item.getCourseOpenName());
        helper.setText(R.id.tv_course_name,item.getCourseName());
        // Both timestamps go through the same formatter with the same pattern arguments and are
        // joined with "~", so one text view shows start~end.
        helper.setText(R.id.tv_course_date,DateTimeFormatUtil.stampToDateString(item.getOpenClassTime(),"yyyy-MM-dd","yyyy-MM-dd")+"~"
                +DateTimeFormatUtil.stampToDateString(item.getOpenClassEndTime(),"yyyy-MM-dd","yyyy-MM-dd"));
        helper.setText(R.id.tv_stu_count,item.getStudentCount()+"人");
        // The image load is skipped when the thumbnail is null or empty.
        if (!TextUtils.isEmpty(item.getThumbnail()))
            Rpicasso.getPicasso(mContext).load(item.getThumbnail()).into((ImageView) helper.getView(R.id.iv_cover));
    }
}
