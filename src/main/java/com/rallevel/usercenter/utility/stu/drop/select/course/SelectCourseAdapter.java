/*
 * Binds each course item to one list row: the assist teacher's name and the course name joined by
 * "--", the open class name, and a check box. The fragment toggles each item's choose flag and
 * then redraws the list.
 */
package com.rallevel.usercenter.utility.stu.drop.select.course;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.utility.bean.CourseBean;
import com.seltavex.library_utils.KLog;

import java.util.List;

public class SelectCourseAdapter extends BaseAdapter<CourseBean.DataListBean, BaseViewHolder> {
    public SelectCourseAdapter(int layoutResId, @Nullable List<CourseBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean.DataListBean item) {
        KLog.e(item.getCourseName());
        helper.setText(R.id.course_name, item.getAssistTeacherName() + "--" + item.getCourseName());
        helper.setText(R.id.class_name, item.getOpenClassName());
        // The check box only mirrors isChoose. Taps are handled by the fragment's item click
        // listener, which flips the flags and then calls notifyDataSetChanged.
        helper.setChecked(R.id.check, item.isChoose());
    }

}
