/*
 * Binds each major entry to a list row. It writes the major's name into the row's text view and
 * registers the row container for the child clicks the fragment handles. It shows the check mark
 * when the entry's click flag is set.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse.selectmajor;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;

import java.util.List;

public class SelectMajorAdapter extends BaseAdapter<MajorCategory.MajorListBean, BaseViewHolder> {

    public SelectMajorAdapter(int layoutResId, @Nullable List<MajorCategory.MajorListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MajorCategory.MajorListBean bean) {
        // Prefixing with an empty string means a null major name appears as the text "null" rather
        // than failing.
        helper.setText(R.id.tv_name,""+bean.getMajor());
        helper.addOnClickListener(R.id.li_item);
        if (bean.isClick()){
            helper.setVisible(R.id.check_major,true);
        }
    }

}
