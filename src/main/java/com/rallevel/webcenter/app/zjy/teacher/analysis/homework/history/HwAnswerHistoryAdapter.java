/*
 * Binds each student row of homework analysis data to a list item and reorders that list on
 * demand. convert derives a one-based row number for the zebra striping and the order label. It
 * maps the numeric submission state to a status label and shows the score in the main color. sort
 * reorders the given list in place by score or by state, then refreshes every visible row.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.history;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.common.HkDataAnalysisBean;

import java.util.Collections;
import java.util.List;

public class HwAnswerHistoryAdapter extends BaseAdapter<HkDataAnalysisBean.StuListBean, BaseViewHolder> {
    public HwAnswerHistoryAdapter(int layoutId, @Nullable List<HkDataAnalysisBean.StuListBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HkDataAnalysisBean.StuListBean item) {
        // Adapter position is zero-based, and adding one gives the displayed number. For example,
        // position 0 shows "1、" on the F7 background and position 1 shows "2、" on white.
        int index = helper.getAdapterPosition();
        index = index + 1;
        if (index % 2 != 0) {
            helper.setBackgroundColor(R.id.itemview, mContext.getResources().getColor(R.color.F7));
        } else {
            helper.setBackgroundColor(R.id.itemview, mContext.getResources().getColor(R.color.white));
        }
        helper.setText(R.id.order_number, index + "、");
        helper.setText(R.id.stu_name, item.getStuName());
        helper.setText(R.id.stu_no, item.getStuNo());
        String status;
        // States 0 to 4 each get their own label; any other value falls back to the state-0 label.
        switch (item.getHkState()) {
            case 0:
                status = "初始数据";
                break;
            case 1:
                status = "已交";
                break;
            case 2:
                status = "已批";
                break;
            case 3:
                status = "退回";
                break;
            case 4:
                status = "未提交";
                break;
            default:
                status = "初始数据";
                break;
        }
        helper.setText(R.id.status, status);
        helper.setText(R.id.score, item.getGetScore() + "");
        helper.setTextColor(R.id.score, mContext.getResources().getColor(R.color.mainColor));
    }

    /**
     * The list passed in is sorted in place; the fragment passes the adapter's own data, so the
     * rows themselves change order. Collections.sort is stable, so equal scores or states keep
     * their previous relative order. A status other than the two header labels leaves the order
     * unchanged but still refreshes.
     */
    public void sort(List<HkDataAnalysisBean.StuListBean> mData,String status,boolean descending){
        if (status.equals("得分")){
            if (descending){
                // Comparing o2 to o1 puts the highest score first; the swapped arguments in the
                // else branch put the lowest first.
                Collections.sort(mData, (o1, o2) -> Double.compare(o2.getGetScore(), o1.getGetScore()));
            }else {
                Collections.sort(mData, (o1, o2) -> Double.compare(o1.getGetScore(), o2.getGetScore()));
            }
        }else if (status.equals("状态")){
            if (descending){
                // The same reversal applies to states: descending puts state 4 before state 0.
                Collections.sort(mData, (o1, o2) -> Integer.compare(o2.getHkState(), o1.getHkState()));
            }else {
                Collections.sort(mData, (o1, o2) -> Integer.compare(o1.getHkState(), o2.getHkState()));
            }
        }
        notifyDataSetChanged();
    }
}
