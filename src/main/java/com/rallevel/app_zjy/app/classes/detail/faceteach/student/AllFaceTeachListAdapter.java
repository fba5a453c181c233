/*
 * Binds each face-teach record to one row of a list: title, class section, address, class name,
 * and the weekday and month-day of its teach date. An empty section or address falls back to fixed
 * placeholder text, so neither field is ever left blank in a row.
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

public class AllFaceTeachListAdapter extends BaseAdapter<BeanStuFaceTeachBase.BeanStuFaceTeach, BaseViewHolder> {


    public AllFaceTeachListAdapter(int layoutResId, @Nullable List<BeanStuFaceTeachBase.BeanStuFaceTeach> data) {
        super(layoutResId, data);
    }

    /**
     * Runs each time a row is bound, and every view is set on every pass, so a recycled row never
     * keeps text from an earlier record.
     */
    @Override
    protected void convert(BaseViewHolder helper, BeanStuFaceTeachBase.BeanStuFaceTeach item) {
        helper.setText(R.id.tv_face_teach_name, item.getTitle());
        if (TextUtils.isEmpty(item.getClassSection())){
            helper.setText(R.id.tv_period, "未设定节次");
        }else {
            helper.setText(R.id.tv_period, item.getClassSection());
        }
        if (TextUtils.isEmpty(item.getAddress())){
            helper.setText(R.id.tv_address,"未设定地点");
        }else {
            helper.setText(R.id.tv_address, item.getAddress());
        }
        helper.setText(R.id.tv_classname, item.getClassName());
        helper.setText(R.id.tv_weekday, DateTimeFormatUtil.getWeek(item.getTeachDate(),"yyyy-MM-dd"));
        helper.setText(R.id.tv_date, DateTimeFormatUtil.stampToDateString(item.getTeachDate(),"yyyy-MM-dd","MM-dd"));
        helper.setVisible(R.id.tv_judge,false);
    }
}
