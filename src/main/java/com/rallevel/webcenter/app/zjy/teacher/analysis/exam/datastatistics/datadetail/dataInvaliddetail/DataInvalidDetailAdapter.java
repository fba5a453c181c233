/*
 * Renders each invalid student as a numbered row with name and student number on alternating
 * backgrounds. The reason control is exposed as a child click for the fragment to handle. sort
 * reorders a given list by student number and then refreshes all rows.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.datadetail.dataInvaliddetail;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;

import java.util.Collections;
import java.util.List;

public class DataInvalidDetailAdapter extends BaseAdapter<DataInvaliDetail.InvalidStuListBean, BaseViewHolder> {

    private String whiteBg = "#FFFFFF";
    private String grayBg = "#F7F8FA";
    private String stuNumString = "学号";

    public DataInvalidDetailAdapter(int layoutResId, @Nullable List<DataInvaliDetail.InvalidStuListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DataInvaliDetail.InvalidStuListBean item) {
        // Number and colour come from the adapter position: position 0 shows "1、" on gray, and
        // position 1 shows "2、" on white.
        int position = helper.getAdapterPosition();
        helper.setText(R.id.sort, (position + 1) + "、");
        helper.setText(R.id.name, item.getStuName());
        helper.setText(R.id.stuNo, item.getStuNo());
        if (position % 2 == 0) {
            helper.setBackgroundColor(R.id.item_view, Color.parseColor(grayBg));
        } else {
            helper.setBackgroundColor(R.id.item_view, Color.parseColor(whiteBg));
        }

        // Taps on stu_reason reach the fragment's setOnItemChildClickListener together with this
        // row's position.
        helper.addOnClickListener(R.id.stu_reason);
    }

    public void sort(List<DataInvaliDetail.InvalidStuListBean> unCommitedList, String sortType, boolean descending) {
        if (unCommitedList == null) {
            return;
        }

        // Only a sort type equal to stuNumString reorders the list. Order is by String comparison,
        // so descending puts "9" before "10".
        if (stuNumString .equals( sortType)) {
            if (descending) {
                Collections.sort(unCommitedList, (o1, o2) -> o2.getStuNo().compareTo(o1.getStuNo()));
            }else{
                Collections.sort(unCommitedList, (o1, o2) -> o1.getStuNo().compareTo(o2.getStuNo()));
            }
        }
        notifyDataSetChanged();
    }

}
