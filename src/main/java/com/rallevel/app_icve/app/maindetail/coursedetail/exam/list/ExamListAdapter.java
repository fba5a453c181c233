/*
 * Draws each exam row in the list. It sets the name, the dates and a state label whose colour
 * depends on the exam status string. It also fills a badge (llstatus holding tv_status) whose
 * text, background and colour come from the integer status. The badge is hidden when the exam
 * status is "未开始". Rows come from the fragment, which creates this adapter with null data and then
 * feeds it pages.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.list;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.ListIcveBean;

import java.util.List;

public class ExamListAdapter extends BaseAdapter<ListIcveBean.ResultBean, BaseViewHolder> {

    public ExamListAdapter(int layoutResId, @Nullable List<ListIcveBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListIcveBean.ResultBean item) {
        helper.setText(R.id.name,item.getExamName());
        // Each of the three known status strings picks a colour for the state label. Any other
        // string leaves the colour as it is.
        switch (item.getExamStatus()) {
            case "未开始":
                helper.setTextColor(R.id.state,mContext.getResources().getColor(R.color.EB981C));
                break;
            case "进行中":
                helper.setTextColor(R.id.state,mContext.getResources().getColor(R.color.B084));
                break;
            case "已结束":
                helper.setTextColor(R.id.state,mContext.getResources().getColor(R.color.font_color));
                break;
        }
        // The label shows the raw exam status string itself, so text and colour always come from
        // the same value.
        helper.setText(R.id.state, item.getExamStatus());

        helper.setText(R.id.start_time,item.getStartDate());
        helper.setText(R.id.end_time,item.getEndDate());
        int status = item.getStatus();
        // Putting the literal first means a null exam status skips the equals check without a call
        // on null, and the badge is shown.
        if ("未开始".equals(item.getExamStatus())){
            helper.setVisible(R.id.llstatus,false);
        }else {
            helper.setVisible(R.id.llstatus,true);
            // Statuses 0, -1, 1 and 3 all use background icve_ll_back and colour B084 and differ
            // only in their text. Only status 2 uses the orange style.
            if (status == 0) {
                helper.setText(R.id.tv_status,"未做");
                helper.setBackgroundRes(R.id.llstatus,R.drawable.icve_ll_back);
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.B084));
            } else if (status == -1) {
                helper.setText(R.id.tv_status,"未提交");
                helper.setBackgroundRes(R.id.llstatus,R.drawable.icve_ll_back);
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.B084));
            } else if (status == 1) {
                helper.setText(R.id.tv_status,"未批阅");
                helper.setBackgroundRes(R.id.llstatus,R.drawable.icve_ll_back);
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.B084));
            } else if (status == 2) {
                // The score is joined with "分". For example, a score of 85 shows as "85分".
                helper.setText(R.id.tv_status,item.getScore()+"分");
                helper.setBackgroundRes(R.id.llstatus,R.drawable.icve_ll_back_orange);
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.orange));
            } else if (status == 3) {
                helper.setText(R.id.tv_status,"未发布");
                helper.setBackgroundRes(R.id.llstatus,R.drawable.icve_ll_back);
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.B084));
            }
        }
    }
}
