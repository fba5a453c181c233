/*
 * Binds face-teach records to list rows, showing title, course, class names, location and lesson.
 * Location and lesson fall back to placeholder text when empty. The edit view opens
 * ClassFaceTeachActivity and passes the record as a JSON string under the record's TAG key.
 */
package com.rallevel.screencenter.app.screen;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.screencenter.R;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;

import java.util.List;

public class ScreenAdapter extends BaseAdapter<BeanZjyFaceTeachBase.BeanZjyFaceTeach, BaseViewHolder> {

    /**
     * The layout must contain views with ids edit, title, course_name, class_name, location and
     * lesson, which convert looks up.
     */
    public ScreenAdapter(int layoutResId, @Nullable List<BeanZjyFaceTeachBase.BeanZjyFaceTeach> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanZjyFaceTeachBase.BeanZjyFaceTeach item) {
        TextView tvEdit = helper.getView(R.id.edit);
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.course_name, item.getCourseName());
        helper.setText(R.id.class_name, item.getClassNames());
        // A null or empty address shows "未设定地点" instead of a blank field.
        if (TextUtils.isEmpty(item.getAddress())) {
            helper.setText(R.id.location, "未设定地点");
        } else {
            helper.setText(R.id.location, item.getAddress());
        }
        if (TextUtils.isEmpty(item.getClassSection())) {
            helper.setText(R.id.lesson, "未设定节次");
        } else {
            helper.setText(R.id.lesson, item.getClassSection());
        }
        // The listener is set again on every bind and captures the current item, so a recycled row
        // opens the record it now shows. The receiving screen must parse the JSON back into a
        // BeanZjyFaceTeach.
        helper.getView(R.id.edit).setOnClickListener(v -> {
            ARouter.getInstance().build("/faceteach/ClassFaceTeachActivity")
                    .withString(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, new Gson().toJson(item))
                    .navigation();
        });
    }
}
