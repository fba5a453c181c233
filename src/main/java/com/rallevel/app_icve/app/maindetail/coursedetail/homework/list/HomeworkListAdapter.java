/*
 * Binds one homework list row: the assignment name, a status label whose colour depends on that
 * label, the start and end dates, and a badge for submission state. The badge is hidden for
 * assignments that have not started. Otherwise the numeric status picks the badge text, background
 * and colour, and a graded item shows its score.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.list;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.ListIcveBean;

import java.util.List;

public class HomeworkListAdapter extends BaseAdapter<ListIcveBean.ResultBean, BaseViewHolder> {
    public HomeworkListAdapter(int layoutResId, @Nullable List<ListIcveBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListIcveBean.ResultBean item) {
        helper.setText(R.id.name,item.getAssignmentName());
        // A label matching none of the three cases leaves the text colour unchanged, so a recycled
        // row keeps the colour it had before.
        switch (item.getAssignmentStatus()){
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
        helper.setText(R.id.state,item.getAssignmentStatus());
        helper.setText(R.id.start_time,item.getStartDate());
        helper.setText(R.id.end_time,item.getEndDate());
        int status = item.getStatus();
        // The badge hides only on an exact match of the not-started label; any other label,
        // including an unknown one, shows it.
        if("未开始".equals(item.getAssignmentStatus())){
            helper.setVisible(R.id.llstatus,false);
        }else {
            helper.setVisible(R.id.llstatus,true);
            // -1 and 0 both render as not submitted. A status outside -1 to 3 leaves the badge
            // text and colours as a recycled row last had them.
            switch (status){
                case -1:
                case 0:
                    helper.setText(R.id.tv_status,"未提交");
                    helper.setBackgroundRes(R.id.llstatus,R.drawable.icve_ll_back);
                    helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.B084));
                    break;
                case 1:
                    helper.setText(R.id.tv_status,"未批阅");
                    helper.setBackgroundRes(R.id.llstatus,R.drawable.icve_ll_back);
                    helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.B084));
                    break;
                case 2:
                    // The score is shown with the 分 suffix appended, so a score of 85 reads "85分".
                    helper.setText(R.id.tv_status,item.getScore()+"分");
                    helper.setBackgroundRes(R.id.llstatus,R.drawable.icve_ll_back_orange);
                    helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.orange));
                    break;
                case 3:
                    helper.setText(R.id.tv_status,"未发布");
                    helper.setBackgroundRes(R.id.llstatus,R.drawable.icve_ll_back);
                    helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.B084));
                    break;
            }
        }
    }
}
