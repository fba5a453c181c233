/*
 * Fills one list row per group with its name, its member count as text, a label shown only when
 * the student has joined that group, and its score. The caller chooses the row layout, and the
 * base adapter calls convert to bind each row.
 */
package com.rallevel.faceteach.app.student.newstudent.grouppk;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.newstudent.grouppk.bean.GroupPkBean;

import java.util.List;

public class GroupPkAdapter extends BaseAdapter<GroupPkBean.GroupListBean, BaseViewHolder> {

    public GroupPkAdapter(int mLayoutResId, @Nullable List<GroupPkBean.GroupListBean> data) {
        super(mLayoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupPkBean.GroupListBean item) {
        helper.setText(R.id.tv_name, item.getGroupName());
        // Concatenating with an empty string turns the int count into text, so a count of 12 shows
        // as "12".
        helper.setText(R.id.tv_count, item.getGroupStuCount() + "");
        TextView tv_join = helper.getView(R.id.tv_join);
        // Both branches set visibility because rows are recycled. Without the else branch, a row
        // reused from a joined group would keep its label.
        if (item.getIsJoinGroup() == 1) {
            tv_join.setVisibility(View.VISIBLE);
            tv_join.setText("已加入");
        } else {
            tv_join.setVisibility(View.GONE);
        }
        helper.setVisible(R.id.tv_score, true);
        // The score is a double, so 6.9 shows as "x 6.9" and a whole score of 1 shows as "x 1.0".
        helper.setText(R.id.tv_score, "x " + item.getGroupScore());
    }

}
