/*
 * Fills each row of the score table from one student's score bean, writing the number, name and
 * six scores into matching views of the row layout.
 */
package com.rallevel.faceteach.app.teacher.grade.statistics;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;

import java.util.List;

public class StatisticsAdapter extends BaseAdapter<StatisticsBean.ClassStuScorelistBean, BaseViewHolder> {

    public StatisticsAdapter(int layoutResId, @Nullable List<StatisticsBean.ClassStuScorelistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsBean.ClassStuScorelistBean item) {

        helper.setText(R.id.stu_num, item.getStuNo());

        helper.setText(R.id.stu_name, item.getStuName());
        // Every score is a double, so concatenating it with an empty string shows a score of 85 as
        // "85.0".
        helper.setText(R.id.online, item.getOnlineScore() + "");
        helper.setText(R.id.offline, item.getOffLineScore() + "");
        helper.setText(R.id.homework, item.getHomeworkScore() + "");
        helper.setText(R.id.exam, item.getExamScore() + "");
        helper.setText(R.id.statistics, item.getStatisScore() + "");
        helper.setText(R.id.final_score, item.getTotalScore() + "");
    }
}
