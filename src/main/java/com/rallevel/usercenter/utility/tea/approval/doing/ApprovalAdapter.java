/*
 * Binds each apply record of a DuplicateBean to one list row: the title, an optional course line,
 * the creation time, the reason and a colored status label. ApprovalFragment and DuplicateFragment
 * both create it with the same row layout, so a change here shows in both lists.
 */
package com.rallevel.usercenter.utility.tea.approval.doing;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.utility.tea.duplicate.child.DuplicateBean;

import java.util.List;

public class ApprovalAdapter extends BaseAdapter<DuplicateBean.ApplyListBean, BaseViewHolder> {
    public ApprovalAdapter(int layoutResId, @Nullable List<DuplicateBean.ApplyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DuplicateBean.ApplyListBean item) {
        helper.setText(R.id.title, item.getApplyName());
        // Apply type 1 passes true to both the text and course_name toggles and fills the course
        // line as course open name, then "--", then open class name, e.g. "Math--Class 2". Every
        // other type passes false to the same two toggles and leaves the course text unset.
        if (item.getApplyType() == 1) {
            helper.setVisible(R.id.text, true);
            helper.setGone(R.id.course_name, true);
            helper.setText(R.id.course_name, item.getCourseOpenName() + "--" + item.getOpenClassName());
        } else {
            helper.setGone(R.id.text, false);
            helper.setGone(R.id.course_name, false);
        }

        helper.setText(R.id.time, item.getDatecreated());
        helper.setText(R.id.reason, item.getReason());

        // Each state from 1 to 4 picks its own label and color resource. Any other value matches
        // no case, so this call leaves the status view as it was.
        switch (item.getState()) {
            case 1:
                //待审批
                helper.setText(R.id.status, "等待审批");
                helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.mainColor));
                break;
            case 2:
                //审批通过
                helper.setText(R.id.status, "审批通过");
                helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.approval_success));
                break;
            case 3:
                //审批未通过
                helper.setText(R.id.status, "审批未通过");
                helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.approval_failed));
                break;
            case 4:
                //已撤销
                helper.setText(R.id.status, "已撤销");
                helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.gray3));
                break;
        }

    }
}
