/*
 * Binds one row per session for the list in FaceTeachFragment, filling each text field from the
 * item and showing placeholder text when the class name, section or address is empty.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.student;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.seltavex.compentservice.bean.BeanStuFaceTeachBase;
import com.seltavex.library_utils.DateTimeFormatUtil;

import java.util.List;

public class StuFaceTeachAdapter extends BaseAdapter<BeanStuFaceTeachBase.BeanStuFaceTeach, BaseViewHolder> {
    public StuFaceTeachAdapter(int layoutResId, @Nullable List<BeanStuFaceTeachBase.BeanStuFaceTeach> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanStuFaceTeachBase.BeanStuFaceTeach item) {
        // An empty or null class name shows a placeholder instead.
        if (TextUtils.isEmpty(item.getClassName())){
            helper.setText(R.id.tv_weekday,"无");
        }else {
            helper.setText(R.id.tv_weekday,item.getClassName());
        }

        helper.setText(R.id.tv_period,item.getCourseName());
        helper.setTextColor(R.id.tv_period, mContext.getResources().getColor(R.color.font_color2));
        helper.setText(R.id.tv_face_teach_name,item.getTitle());

        // Both branches use mainColor; only the text differs, with a placeholder when no section
        // is set.
        if (TextUtils.isEmpty(item.getClassSection())){
            helper.setText(R.id.tv_classname,"未设定节次");
            helper.setTextColor(R.id.tv_classname, mContext.getResources().getColor(R.color.mainColor));
        }else {
            helper.setText(R.id.tv_classname,item.getClassSection());
            helper.setTextColor(R.id.tv_classname, mContext.getResources().getColor(R.color.mainColor));
        }

        if (TextUtils.isEmpty(item.getAddress())){
            helper.setText(R.id.tv_address,"未设定地点");
        }else {
            helper.setText(R.id.tv_address,item.getAddress());
        }

        // teachDate is reformatted from yyyy-MM-dd to MM-dd, so 2024-03-05 shows as 03-05.
        helper.setText(R.id.tv_date,DateTimeFormatUtil.stampToDateString(item.getTeachDate(),"yyyy-MM-dd","MM-dd"));

        // The judge label is hidden on every row.
        helper.setVisible(R.id.tv_judge, false);

    }

}
