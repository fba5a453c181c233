/*
 * Fills one row of the all-courses list from a BeanCourse. The row shows a title made of the
 * teacher and course names joined by a dash, the school, the offering name, a date range, a
 * week-status label and a cover image loaded through the shared Picasso instance. The status code
 * picks the week label, and only the in-progress case colours part of its text.
 */
package com.rallevel.app_mooc.app.main.allcourse;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_mooc.R;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class AllCourseAdapter extends BaseAdapter<BeanCourse, BaseViewHolder> {


    public AllCourseAdapter(int layoutResId, @Nullable List<BeanCourse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanCourse item) {
        helper.setText(R.id.tv_course_name, item.getMainTeacherName() + "-" + item.getCourseName());

        helper.setText(R.id.tv_teacher_name, item.getSchoolName());
        helper.setText(R.id.tv_open_count, item.getCourseOpenName());
        helper.setText(R.id.tv_course_date, item.getOpenClassTime() + "~" + item.getOpenClassEndTime());
        // Status "3" shows the ended label, and "2" shows the starting-soon label. Any other value
        // shows progress in weeks. getStatus must not be null, because equals is called on it.
        if(item.getStatus().equals("3")){
            SpannableString spannableString = new SpannableString("已结束");
            helper.setText(R.id.tv_week, spannableString);
        }else if(item.getStatus().equals("2")) {
            SpannableString spannableString = new SpannableString("即将开始");
            helper.setText(R.id.tv_week, spannableString);
        }else {
            Spannable spannableString = new SpannableString("已经进行" + item.getTeachingWeek()  + "/" + item.getTotalTeachingWeek() + "周");
            // Start 4 skips the four-character prefix, and end length-1 leaves out the trailing
            // week character, so only the count is coloured. For week 3 of 16 the string has 9
            // characters, and indexes 4 to 8 are coloured, which is the text 3/16.
            spannableString.setSpan(new ForegroundColorSpan(0xFF0AC2D2), 4, spannableString.length() - 1, 0);
            helper.setText(R.id.tv_week, spannableString);
        }
        Rpicasso.getPicasso(mContext)
                .load(item.getThumbnail())
                .into((ImageView) helper.getView(R.id.iv_cover));
    }
}
