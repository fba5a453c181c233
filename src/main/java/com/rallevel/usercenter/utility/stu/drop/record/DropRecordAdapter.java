/*
 * Renders one drop-class request per row: title, course and class names joined by a hyphen,
 * creation time, reason, and a status label whose text and color depend on the request's state.
 * The recall button is shown only for state 1, and clicks on it reach the hosting fragment through
 * the adapter's child-click listener.
 */
package com.rallevel.usercenter.utility.stu.drop.record;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.utility.bean.DropCourseBean;

import java.util.List;

public class DropRecordAdapter extends BaseAdapter<DropCourseBean.QuitClassListBean, BaseViewHolder> {


    public DropRecordAdapter(int layoutResId, @Nullable List<DropCourseBean.QuitClassListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DropCourseBean.QuitClassListBean item) {
        helper.setText(R.id.title, item.getQuitName());
        helper.setText(R.id.course_name, item.getCourseOpenName() + "-" + item.getOpenClassName());
        helper.setText(R.id.time, item.getDatecreated());
        helper.setText(R.id.reason, item.getReason());
        // Rows are recycled, so the recall button is hidden first and shown again only for state
        // 1. Without this reset, a reused row could keep a button from an earlier item. For a
        // state other than 1 to 4, no status text or color is set here.
        helper.setVisible(R.id.recall, false);
        switch (item.getState()) {
            case 1:
                helper.setVisible(R.id.recall, true);
                helper.setText(R.id.status, "审批中");
                helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.mainColor));
                break;
            case 2:
                helper.setText(R.id.status, "审批通过");
                helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.approval_success));
                break;
            case 3:
                helper.setText(R.id.status, "审批未通过");
                helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.approval_failed));
                break;
            case 4:
                helper.setText(R.id.status, "已撤销");
                helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.gray3));
                break;
        }
        // The recall view is registered for child clicks on every bind. DropRecordFragment's
        // item-child listener checks the view id before it starts a revoke.
        helper.addOnClickListener(R.id.recall);
    }
}
