/*
 * Fills one list row from a session item: course, class and topic names, start and stop times, and
 * the numeric state.
 */
package com.rallevel.app_zjy.app.main.newTeach.stu.tyic;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.bean.TyicBean;

import java.util.List;

public class TxTyicAdapter extends BaseAdapter<TyicBean.ListBean, BaseViewHolder> {
    public TxTyicAdapter(int layoutResId, @Nullable List<TyicBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TyicBean.ListBean item) {
        helper.setText(R.id.course_name, item.getCourseName());
        helper.setText(R.id.class_name, item.getOpenClassName());
        helper.setText(R.id.faceteach_name, item.getClassTopic());
        helper.setText(R.id.StartTime, item.getStartTime());
        helper.setText(R.id.StopTime, item.getStopTime());
        // The int state is turned into a string so setText shows the number instead of treating it
        // as a resource id.
        helper.setText(R.id.LiteState, item.getLiteState() + "");
    }
}
