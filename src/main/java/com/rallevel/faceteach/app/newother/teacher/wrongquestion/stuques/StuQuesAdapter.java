/*
 * Binds each wrong-answer student to a list row showing a running number, the student number, the
 * name and the wrong count.
 */
package com.rallevel.faceteach.app.newother.teacher.wrongquestion.stuques;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;

import java.util.List;

public class StuQuesAdapter extends BaseAdapter<WrongStuQuesBean.WrongStuBean, BaseViewHolder> {
    public StuQuesAdapter(int layoutResId, @Nullable List<WrongStuQuesBean.WrongStuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongStuQuesBean.WrongStuBean item) {
        // The running number is the adapter position plus one, so the first row shows 1.
        int layoutPosition = helper.getAdapterPosition();
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvNo = helper.getView(R.id.tv_no);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvCount = helper.getView(R.id.tv_count);
        // Numbers are concatenated into strings because TextView.setText(int) would treat them as
        // resource ids.
        tvNum.setText(""+(layoutPosition+1));
        tvNo.setText(item.getStuNo());
        tvName.setText(item.getStuName());
        tvCount.setText(""+item.getStuWrongCount());
    }
}
