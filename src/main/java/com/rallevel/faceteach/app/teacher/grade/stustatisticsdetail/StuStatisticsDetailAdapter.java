/*
 * Binds each StuStatisticsDetailBean.DataBean to one list row, filling the rank, title, submission
 * date, time used, weight, weighted score and earned score text views from the item's getters.
 */
package com.rallevel.faceteach.app.teacher.grade.stustatisticsdetail;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;

import java.util.List;

public class StuStatisticsDetailAdapter extends BaseAdapter<StuStatisticsDetailBean.DataBean,BaseViewHolder>{

    public StuStatisticsDetailAdapter(int layoutResId, @Nullable List<StuStatisticsDetailBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StuStatisticsDetailBean.DataBean item) {
        // The adapter position is zero-based, so adding 1 shows a rank that starts at 1; appending
        // "" turns the number into a String for setText.
        helper.setText(R.id.position,(helper.getAdapterPosition()+1)+"");
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.submit_date,item.getDateCreated());
        helper.setText(R.id.use_time,item.getUseTime());
        // The weight is shown as a percentage, so a weight of 30 shows as "30%".
        helper.setText(R.id.radio,item.getWeight()+"%");
        helper.setText(R.id.radio_score,item.getWeightScore());
        helper.setText(R.id.score,item.getGetScore());
    }
}
