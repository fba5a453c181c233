/*
 * Binds each cut-screen student record to one row of the shared device-list layout. Rows alternate
 * between two background colors and get a 1-based order label, the name, the student number and
 * the cut-screen count, which goes in the answer-time column.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.cutscreen;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.bean.DetailBean;

import java.util.List;

public class CSAdapter extends BaseAdapter<DetailBean.CutScreenStulistBean, BaseViewHolder> {
    public CSAdapter(int layoutResId, @Nullable List<DetailBean.CutScreenStulistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DetailBean.CutScreenStulistBean item) {
        // The adapter position starts at 0, so the first row gets 1 and the label "1、". Odd
        // results (1, 3, ...) take the F7 background and even ones take white.
        int position = holder.getAdapterPosition()+1;
        //设置背景颜色
        if (position%2!=0){
            holder.setBackgroundColor(R.id.itemview,mContext.getResources().getColor(R.color.F7));
        }else {
            holder.setBackgroundColor(R.id.itemview,mContext.getResources().getColor(R.color.white));
        }

        // The shared row layout has a device column that this list never fills, so setGone is
        // called on it with false on every bind.
        holder.setGone(R.id.device,false);
        holder.setText(R.id.order_number,position+"、");
        holder.setText(R.id.name,item.getStuName());
        holder.setText(R.id.stuNo,item.getStuNo());
        //切屏次数
        holder.setText(R.id.answer_time,item.getCutScreenCount()+"");

    }
}
