/*
 * Fills each face-teaching row with its title, course, class names, location and lesson section.
 * When the location or section is empty, fixed Chinese placeholders ("location not set", "section
 * not set") are shown instead. The row's edit view opens the face-teach activity route with the
 * whole item serialized to JSON.
 */
package com.rallevel.app_zjy.app.main.teacher.sapce;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;

public class ZjyTeacherAdapter extends BaseAdapter<BeanZjyFaceTeachBase.BeanZjyFaceTeach, BaseViewHolder> {

    public ZjyTeacherAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanZjyFaceTeachBase.BeanZjyFaceTeach item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.course_name, item.getCourseName());
        helper.setText(R.id.class_name, item.getClassNames());
        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder.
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

        // The listener is reset on every bind and captures this bind's item, so a recycled row
        // opens the item it currently shows. The item travels as a JSON string under its TAG key,
        // and the receiving screen must parse it back as the same type.
        helper.getView(R.id.edit).setOnClickListener(view -> {
            Gson gson = new Gson();
            ARouter.getInstance().build("/faceteach/ClassFaceTeachActivity")
                    .withString(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, gson.toJson(item)).navigation();
        });
    }
}
