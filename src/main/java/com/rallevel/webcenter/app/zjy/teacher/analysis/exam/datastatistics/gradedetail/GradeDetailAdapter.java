/*
 * Binds each student row of the score list. A row shows a 1-based ordinal with "、", the name, the
 * student number and the score as text, on a gray or white background that alternates by adapter
 * position.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.gradedetail;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;

import java.util.List;

public class GradeDetailAdapter extends BaseAdapter<GradeDetail.OnlineexamStuListBean, BaseViewHolder> {


    private String  whiteBg="#FFFFFF";
    private String grayBg="#F7F8FA";
    private String stuNumString="学号";
    private String scoreString="得分";

    public GradeDetailAdapter(int layoutResId, @Nullable List<GradeDetail.OnlineexamStuListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeDetail.OnlineexamStuListBean item) {

        // Position 0 gives "1、" on gray, and position 1 gives "2、" on white.
        int positon=helper.getAdapterPosition();
        helper.setText(R.id.sort,positon+1+"、");
        helper.setText(R.id.name,item.getStuName());
        helper.setText(R.id.stuNo,item.getStuNo());
        // The score goes through String.valueOf so the row shows it as text.
        helper.setText(R.id.score, String.valueOf(item.getGetScore()));
        if(positon%2==0){
            helper.setBackgroundColor(R.id.item_view, Color.parseColor(grayBg));
        }else{
            helper.setBackgroundColor(R.id.item_view, Color.parseColor(whiteBg));
        }

    }

}
