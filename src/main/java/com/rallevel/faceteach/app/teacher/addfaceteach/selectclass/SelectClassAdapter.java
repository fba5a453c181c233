/*
 * Binds each course-class row of the class picker to one checkbox view, whose checked state, label
 * and tag all come from the row's bean, so redrawing the list shows the current selection straight
 * from the data.
 */
package com.rallevel.faceteach.app.teacher.addfaceteach.selectclass;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;

import java.util.List;

public class SelectClassAdapter extends BaseAdapter<SelectClassBean.CourseClassListBean, BaseViewHolder> {


    public SelectClassAdapter(int layoutResId, @Nullable List<SelectClassBean.CourseClassListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectClassBean.CourseClassListBean item) {
        helper.setChecked(R.id.cb_selection,item.isChecked());
        helper.setText(R.id.cb_selection,item.getName());
        // The class id is kept as the checkbox's tag, so the row view carries the id of the class
        // it shows.
        helper.setTag(R.id.cb_selection,item.getId());
    }
}
