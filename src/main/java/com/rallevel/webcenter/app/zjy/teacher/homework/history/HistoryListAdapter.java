/*
 * Binds each homework submission record to one list row. The row shows its 1-based position, the
 * submit time, the time used, a review status label and the score. The base adapter holds the data
 * and calls convert for each row it binds.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.history;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.homework.BeanStuHomeworkRecordBase;

import java.util.List;

public class HistoryListAdapter extends BaseAdapter<BeanStuHomeworkRecordBase.BeanStuHomeworkRecord, BaseViewHolder> {
    public HistoryListAdapter(int layoutResId, @Nullable List<BeanStuHomeworkRecordBase.BeanStuHomeworkRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BeanStuHomeworkRecordBase.BeanStuHomeworkRecord item) {
        // The expression is evaluated left to right, so the int addition happens before the string
        // conversion. Adapter position 2 therefore shows "3", not "21".
        holder.setText(R.id.tv_position,holder.getAdapterPosition()+1+"");
        holder.setText(R.id.tv_submit_date,"提交时间："+item.getDateCreated());
        holder.setText(R.id.tv_use_time,"用时："+item.getUseTime());
        // Maps states 0 to 4 to the labels initial data, unreviewed, reviewed, returned and draft.
        // Any other value leaves tv_status untouched, so a recycled row keeps the previous
        // record's status text.
        switch (item.getState()){
            case 0:
                holder.setText(R.id.tv_status,"批阅状态：初始数据");
                break;
            case 1:
                holder.setText(R.id.tv_status,"批阅状态：未批");
                break;
            case 2:
                holder.setText(R.id.tv_status,"批阅状态：已批");
                break;
            case 3:
                holder.setText(R.id.tv_status,"批阅状态：退回");
                break;
            case 4:
                holder.setText(R.id.tv_status,"批阅状态：草稿");
                break;
                default:
                    break;
        }
        holder.setText(R.id.tv_score,"得分："+item.getGetScore());
    }
}
