/*
 * Renders one table row per student, showing a 1-based row number, name, student number, answer
 * device and time spent, with alternating row shading. The fragment in this package creates it
 * with a null list and later swaps in rows with setNewData.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis.device;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis.bean.AnswerHwBean;

import java.util.List;

public class DeviceHwDetailAdapter extends BaseAdapter<AnswerHwBean.StulistByTimeBean, BaseViewHolder> {

    public DeviceHwDetailAdapter(int layoutResId, @Nullable List<AnswerHwBean.StulistByTimeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerHwBean.StulistByTimeBean item) {
        // getAdapterPosition is 0-based, so adding 1 gives the shown number. The first row is 1,
        // which is odd and gets the F7 shade, and the second row is 2 and gets white.
        int position = helper.getAdapterPosition() + 1;
        // Alternate row background colors
        if (position % 2 != 0) {
            helper.setBackgroundColor(R.id.itemview, mContext.getResources().getColor(R.color.F7));
        } else {
            helper.setBackgroundColor(R.id.itemview, mContext.getResources().getColor(R.color.white));
        }
        // The label starts empty, so a source type other than 1, 2 or 3 leaves the device cell
        // blank rather than showing a stale label.
        String sourceType = "";
        helper.setText(R.id.order_number, position + "、");
        helper.setText(R.id.name, item.getStuName());
        helper.setText(R.id.stuNo, item.getStuNo());
        // 1 = web, 2 = Android, 3 = iOS
        switch (item.getSourceType()) {
            case 1:
                sourceType = "网页";
                break;
            case 2:
                sourceType = "安卓";
                break;
            case 3:
                sourceType = "苹果";
                break;
        }
        helper.setText(R.id.device, sourceType);
        // Appending an empty string turns the numeric use time into a String, so setText receives
        // text to display.
        helper.setText(R.id.answer_time, item.getUseTime() + "");
        helper.setTextColor(R.id.answer_time, mContext.getResources().getColor(R.color.orange));
    }
}
