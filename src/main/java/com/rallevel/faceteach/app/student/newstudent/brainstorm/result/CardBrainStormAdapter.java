/*
 * Binds each classmate's brainstorm answer to a card. The card gets a background colour picked
 * from its position, the student's name, the answer text, and a mark icon chosen from the score.
 */
package com.rallevel.faceteach.app.student.newstudent.brainstorm.result;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.newstudent.brainstorm.bean.StormStuBean;

import java.util.List;

public class CardBrainStormAdapter extends BaseAdapter<StormStuBean, BaseViewHolder> {
    public CardBrainStormAdapter(int layoutResId, @Nullable List<StormStuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StormStuBean item) {
        int adapterPosition = helper.getAdapterPosition();
        // Multiples of 3 get blue, other even positions get green, and the rest get dark blue;
        // positions 0 to 6 give blue, dark, green, blue, green, dark, blue.
        if (adapterPosition % 3 == 0) {
            helper.setBackgroundRes(R.id.ll_name_layout, R.drawable.shape_bg_strom_blue);
            helper.setBackgroundRes(R.id.rl_content_layout, R.color.faceteach_item_storm_blue);
        } else if (adapterPosition % 2 == 0) {
            helper.setBackgroundRes(R.id.ll_name_layout, R.drawable.shape_bg_strom_green);
            helper.setBackgroundRes(R.id.rl_content_layout, R.color.faceteach_item_storm_green);
        } else {
            helper.setBackgroundRes(R.id.ll_name_layout, R.drawable.shape_bg_strom_blue_dark);
            helper.setBackgroundRes(R.id.rl_content_layout, R.color.faceteach_item_storm_blue_dark);
        }

        //设置学生信息
        helper.setText(R.id.tv_stuName, item.getStuName());
        // Answers with attached files get a file tag in front of the text, so the card hints at
        // them without showing the files.
        if (item.getDocJson().size() > 0) {
            helper.setText(R.id.tv_content, "[文件]" + item.getContent());
        } else {
            helper.setText(R.id.tv_content, item.getContent());
        }

        // A negative score hides the icon, and a positive one shows the good icon. With a score of
        // zero, the good icon shows only when isScore is 1; otherwise the icon is hidden through
        // setGone.
        if (item.getPerformanceScore() < 0) {
            helper.setVisible(R.id.iv_sign, false);
            helper.setImageResource(R.id.iv_sign, R.drawable.faceteach_ic_svg_bad);
        } else if (item.getPerformanceScore() > 0) {
            helper.setVisible(R.id.iv_sign, true);
            helper.setImageResource(R.id.iv_sign, R.drawable.faceteach_ic_svg_good);
        } else {
            if (item.getIsScore() == 1) {
                helper.setVisible(R.id.iv_sign, true);
                helper.setImageResource(R.id.iv_sign, R.drawable.faceteach_ic_svg_good);
            } else {
                helper.setGone(R.id.iv_sign, false);
            }

        }

    }
}
