/*
 * Fills one row of the teacher's session list from a BeanZjyFaceTeach: title, section, place,
 * course, class names, and the start time's weekday and date. The base adapter calls convert for
 * each row it binds.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.teacher;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.library_utils.DateTimeFormatUtil;

import java.util.List;

public class AllFaceTeachListAdapter extends BaseAdapter<BeanZjyFaceTeachBase.BeanZjyFaceTeach, BaseViewHolder> {


    public AllFaceTeachListAdapter(int layoutResId, @Nullable List<BeanZjyFaceTeachBase.BeanZjyFaceTeach> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanZjyFaceTeachBase.BeanZjyFaceTeach item) {
        helper.setText(R.id.tv_face_teach_name, item.getTitle());// 课堂教学名称
        // TextUtils.isEmpty covers both null and empty, so either case shows a placeholder instead
        // of blank text.
        if (TextUtils.isEmpty(item.getClassSection())) {
            helper.setText(R.id.tv_period, "未设定节次");
        } else {
            helper.setText(R.id.tv_period, "节次:" + item.getClassSection());
        }
        if (TextUtils.isEmpty(item.getAddress())) {
            helper.setText(R.id.tv_address, "未设定地点");
        } else {
            helper.setText(R.id.tv_address, item.getAddress());
        }
        helper.setText(R.id.tv_course_name, item.getCourseName()); // 课程信息
        helper.setText(R.id.tv_classname, item.getClassNames());
        // The start time is parsed with the full date-time pattern; the weekday and the short
        // month-day form both come from it.
        helper.setText(R.id.tv_weekday, DateTimeFormatUtil.getWeek(item.getStartTime(), "yyyy-MM-dd HH:mm:ss")); // 时间信息
        helper.setText(R.id.tv_date, DateTimeFormatUtil.stampToDateString(item.getStartTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd"));
        // Registering the judge button as a child click sends its taps to the fragment's
        // item-child listener instead of the row listener.
        helper.addOnClickListener(R.id.tv_judge);
    }
}
