/*
 * Shows each student as a numbered row with name, student number and score. Row backgrounds
 * alternate gray and white by position, starting with gray at position 0.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.datastatistics.gradedetail;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;

import java.util.List;

public class HwGradeDetailAdapter extends BaseAdapter<HwGradeDetail.HkStuListBean, BaseViewHolder> {

    private String whiteBg = "#FFFFFF";
    private String grayBg = "#F7F8FA";

    public HwGradeDetailAdapter(int layoutResId, @Nullable List<HwGradeDetail.HkStuListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HwGradeDetail.HkStuListBean item) {
        // Labels are 1-based from the adapter position, so position 2 shows "3、".
        int position = helper.getAdapterPosition();
        helper.setText(R.id.sort, (position+1)+"、");
        helper.setText(R.id.name, item.getStuName());
        helper.setText(R.id.stuNo, item.getStuNo());
        // String.valueOf turns the score into text for the TextView.
        helper.setText(R.id.score, String.valueOf(item.getGetScore()));
        // Parity decides the colour: positions 0 and 2 are gray, position 1 is white.
        if (position % 2 == 0) {
            helper.setBackgroundColor(R.id.item_view, Color.parseColor(grayBg));
        }else {
            helper.setBackgroundColor(R.id.item_view,Color.parseColor(whiteBg));
        }
    }
}
