/*
 * Fills each row of the service record list from one feedback item. A row shows the remark text, a
 * type label, the creation time and a status badge whose background and text depend on whether the
 * item is solved.
 */
package com.rallevel.usercenter.app.feedback.record;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.usercenter.R;

import java.util.List;

public class ServiceRecordAdapter extends BaseAdapter<ServiceRecordBean.FeedbackListBean, BaseViewHolder> {

    public ServiceRecordAdapter(int layoutResId, @Nullable List<ServiceRecordBean.FeedbackListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceRecordBean.FeedbackListBean item) {
        // Empty remarks and empty type names are replaced with placeholder text, so the row never
        // shows a blank field.
        helper.setText(R.id.feed_back_advice,item.getRemarks().isEmpty()?"暂无文字描述":item.getRemarks());
        helper.setText(R.id.feed_type,item.getDataName().isEmpty()?"类型：暂无类型描述":"类型："+ item.getDataName());
        helper.setText(R.id.feed_time,"时间："+item.getDateCreated());
        RelativeLayout status = helper.getView(R.id.status);
        TextView statusText = helper.getView(R.id.status_text);
        // Only 0 means in progress, with the orange outline. Any other value, such as 1, shows the
        // blue outline and the handled label.
        if (item.getIsSolved() == 0) {
            status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_corner_25dp_orange));
            statusText.setText("处理中");
        } else
        {
            status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_corner_25dp_blue));
            statusText.setText("已处理");
        }


    }
}
