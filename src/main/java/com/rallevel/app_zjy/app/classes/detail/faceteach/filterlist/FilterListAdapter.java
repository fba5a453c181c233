/*
 * Binds each filter entry into the row's tv_title, choosing the text by a fixed precedence among
 * its name fields.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.filterlist;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;

import java.util.List;

/**
 * description: 课程和班级列表
 */
public class FilterListAdapter extends BaseAdapter<BeanFilterBase.BeanFilterClass, BaseViewHolder> {

    public FilterListAdapter(int layoutResId, @Nullable List<BeanFilterBase.BeanFilterClass> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanFilterBase.BeanFilterClass item) {
        // Earlier branches win, and later fields are read only when all earlier ones are empty.
        // Example: courseName "A" with openClassName "B" shows "B". When every field is empty,
        // setText is not called.
        if (!TextUtils.isEmpty(item.getCourseName()) && !TextUtils.isEmpty(item.getOpenClassName())) {
            helper.setText(R.id.tv_title, item.getOpenClassName());
        } else if (!TextUtils.isEmpty(item.getCourseName())) {
            helper.setText(R.id.tv_title, item.getCourseName());
        } else if (!TextUtils.isEmpty(item.getClassName())) {
            //班級的话
            helper.setText(R.id.tv_title, item.getClassName());
        } else if (!TextUtils.isEmpty(item.getTeaCourseName())) {
            helper.setText(R.id.tv_title, item.getTeaCourseName());
        } else if (!TextUtils.isEmpty(item.getOpenClassName())) {
            helper.setText(R.id.tv_title, item.getOpenClassName());
        } else if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_title, item.getName());
        }
    }
}
