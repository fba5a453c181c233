/*
 * Binds each student's answer record to a row of the device list. Each row gets an alternating
 * background, a 1-based order label, the name and student number, a device label derived from the
 * source type, and the answer time in orange.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.device;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.bean.DetailBean;

import java.util.List;

public class DeviceDetailAdapter extends BaseAdapter<DetailBean.StulistByTimeBean, BaseViewHolder> {
    public DeviceDetailAdapter(int layoutResId, @Nullable List<DetailBean.StulistByTimeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DetailBean.StulistByTimeBean item) {
        // For example, adapter position 2 gives 3, which is odd, so the row takes the F7
        // background and the label "3、".
        int position = holder.getAdapterPosition()+1;
        //设置背景颜色
        if (position%2!=0){
            holder.setBackgroundColor(R.id.itemview,mContext.getResources().getColor(R.color.F7));
        }else {
            holder.setBackgroundColor(R.id.itemview,mContext.getResources().getColor(R.color.white));
        }
        holder.setText(R.id.order_number,position+"、");
        holder.setText(R.id.name,item.getStuName());
        holder.setText(R.id.stuNo,item.getStuNo());
        // 1网页 2安卓 3苹果
        String device="";
        switch (item.getSourceType()){
            case 1:
                device="网页";
                break;
            case 2:
                device="安卓";
                break;
            case 3:
                device="苹果";
                break;
        }
        holder.setText(R.id.device,device);
        //作答时长
        holder.setText(R.id.answer_time,item.getUseTime()+"");
        // The color is set on every bind, so recycled rows show the answer time in orange too.
        holder.setTextColor(R.id.answer_time,mContext.getResources().getColor(R.color.orange));
    }
}
