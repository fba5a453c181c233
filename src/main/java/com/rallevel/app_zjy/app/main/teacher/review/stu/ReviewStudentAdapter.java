/*
 * Binds one student applying to join a class: name, number, class, username, a checkbox that
 * mirrors the item's checked flag, and a boy or girl icon. It also finds the first row whose name
 * initial matches a side-bar letter.
 */
package com.rallevel.app_zjy.app.main.teacher.review.stu;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.main.teacher.review.BeanReviewStudentBase;

import java.util.List;

public class ReviewStudentAdapter extends BaseAdapter<BeanReviewStudentBase.GtClassUserBean, BaseViewHolder> {

    public ReviewStudentAdapter(int layoutResId, @Nullable List<BeanReviewStudentBase.GtClassUserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanReviewStudentBase.GtClassUserBean item) {
        helper.setText(R.id.tv_name,item.getDisplayName());
        helper.setText(R.id.tv_number,item.getEmployeeNumber());
        helper.setText(R.id.tv_apply_class,item.getClassName());
        helper.setChecked(R.id.ch_open_service,item.isChecked());
        helper.setText(R.id.tv_user_name, item.getUserName());
        // Only the exact value "男" selects the boy icon; any other value falls through to the girl
        // icon.
        if (item.getSex().equals("男")) {
            helper.setImageResource(R.id.iv_student,R.drawable.ic_svg_boy);
        }else {
            helper.setImageResource(R.id.iv_student, R.drawable.ic_svg_gril);
        }
        // Registers the checkbox so that the fragment's child click listener receives its clicks.
        helper.addOnClickListener(R.id.ch_open_service);
    }

    /**
     * Scans rows in order and returns the first index whose upper-cased initials start with the
     * given character code. It returns -1 when no row matches or the list is empty. For example,
     * section 'C' (67) matches a row whose initials are "ch".
     */
    public int getPositionForSection(int section) {
        if(mData.size() > 0)
        {
            for (int i=0; i<getItemCount(); i++) {
                String sortStr = mData.get(i).getStuNameInitials().toUpperCase();
                char firstChar = sortStr.charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }

        return -1;
    }
}
