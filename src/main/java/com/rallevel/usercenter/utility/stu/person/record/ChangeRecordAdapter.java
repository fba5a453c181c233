/*
 * Binds each change-request record into one list row. Title, course and class, creation time and
 * reason go into fixed text views. The numeric state picks the status label, its colour and
 * whether the recall button shows. The recall button is registered as a child-click target, so
 * taps on it reach the list screen's item-child listener rather than its row click.
 */
package com.rallevel.usercenter.utility.stu.person.record;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.utility.bean.PersonEditBean;

import java.util.List;

public class ChangeRecordAdapter extends BaseAdapter<PersonEditBean.EditInfoListBean, BaseViewHolder> {
    public ChangeRecordAdapter(int layoutResId, @Nullable List<PersonEditBean.EditInfoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonEditBean.EditInfoListBean item) {
        helper.setText(R.id.title,item.getEditName());
        // Course and class are joined with a hyphen, so a course "Math" and a class "Class 2" show
        // as "Math-Class 2".
        helper.setText(R.id.course_name,item.getCourseName()+"-"+item.getClassName());
        helper.setText(R.id.time,item.getDatecreated());
        helper.setText(R.id.reason,item.getReason());
        helper.setText(R.id.text,"申请班级：");
        // Recall is hidden first because rows are reused, and only state 1 turns it back on, so a
        // row that last showed a pending record does not keep the button.
        helper.setVisible(R.id.recall, false);
        // State 1 means pending, 2 approved, 3 rejected and 4 revoked. Any other value leaves the
        // status text and colour unchanged.
        switch(item.getState()){
            case 1:
                helper.setVisible(R.id.recall, true);
                helper.setText(R.id.status,"审批中");
                helper.setTextColor(R.id.status,mContext.getResources().getColor(R.color.mainColor));
                break;
            case 2:
                helper.setText(R.id.status,"审批通过");
                helper.setTextColor(R.id.status,mContext.getResources().getColor(R.color.approval_success));
                break;
            case 3:
                helper.setText(R.id.status,"审批未通过");
                helper.setTextColor(R.id.status,mContext.getResources().getColor(R.color.approval_failed));
                break;
            case 4:
                helper.setText(R.id.status,"已撤销");
                helper.setTextColor(R.id.status,mContext.getResources().getColor(R.color.gray3));
                break;
        }
        helper.addOnClickListener(R.id.recall);
    }
}
