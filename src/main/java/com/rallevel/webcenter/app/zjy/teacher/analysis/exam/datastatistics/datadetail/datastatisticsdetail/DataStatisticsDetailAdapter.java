/*
 * Binds each row of the student list. A row shows a 1-based ordinal followed by "、", the student's
 * name and student number, and a background that alternates gray and white by adapter position.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.datadetail.datastatisticsdetail;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;

import java.util.List;

public class DataStatisticsDetailAdapter extends BaseAdapter<DataStatisticsDetail.UnpaidStuListBean, BaseViewHolder> {


    /**
     * Hex colors are kept as strings and parsed with Color.parseColor on every bind.
     */
    private String  whiteBg="#FFFFFF";
    private String grayBg="#F7F8FA";
    private String stuNumString="学号";

    public DataStatisticsDetailAdapter(int layoutResId, @Nullable List<DataStatisticsDetail.UnpaidStuListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataStatisticsDetail.UnpaidStuListBean item) {

        // The adapter position drives both the ordinal and the stripe: position 0 shows "1、" on
        // gray, and position 1 shows "2、" on white.
        int positon=helper.getAdapterPosition();
        helper.setText(R.id.sort,positon+1+"、");
        helper.setText(R.id.name,item.getStuName());
        helper.setText(R.id.stuNo,item.getStuNo());
        if(positon%2==0){
            helper.setBackgroundColor(R.id.item_view, Color.parseColor(grayBg));
        }else{
            helper.setBackgroundColor(R.id.item_view, Color.parseColor(whiteBg));
        }

    }

}
