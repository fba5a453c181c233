/*
 * Binds school courses to a one-line list item that shows "(code) name" and reports taps on that
 * text as child clicks. It also maps a side-bar letter to the first row in that letter's group.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse.selectschoolcourse;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class SelectSchoolCourseAdapter extends BaseAdapter<CourseBean, BaseViewHolder> {
    public SelectSchoolCourseAdapter(int layoutResId, @Nullable List<CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        helper.setText(android.R.id.text1, "(" + item.getCourseCode() + ") " + item.getCourseName());
        helper.addOnClickListener(android.R.id.text1);
    }

    /**
     * Scans rows in order and returns the first index whose uppercased group letter starts with
     * section, so 'C' (67) matches "c", and returns -1 when there is no match. The mData.size()
     * check keeps rows counted by getItemCount but not backed by data from being read.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            if (i < mData.size()) {
                // 判断点击的首字母和现有数据中的首字母是否一致
                if (mData.get(i).getLetter().toUpperCase().charAt(0) == section) {
                    // 找到了送回
                    return i;
                }
            }
        }
        return -1;
    }
}
