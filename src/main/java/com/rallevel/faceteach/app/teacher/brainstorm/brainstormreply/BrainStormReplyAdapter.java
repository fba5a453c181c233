/*
 * Binds each brainstorm reply to a card in the list. It shows the student name and a good or bad
 * mark once the reply is scored, and prefixes the text with a file tag when documents are
 * attached. It shows or hides a selection checkbox driven by the reply's own flags, and colours
 * the card by its adapter position. It only reads the reply objects; the hosting fragment changes
 * their check flags and calls notifyDataSetChanged.
 */
package com.rallevel.faceteach.app.teacher.brainstorm.brainstormreply;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.brainstorm.bean.BeanBrainStormReplyBase;

import java.util.List;

public class BrainStormReplyAdapter extends BaseAdapter<BeanBrainStormReplyBase.BeanBrainStormReply, BaseViewHolder> {
    public BrainStormReplyAdapter(int layoutResId, @Nullable List<BeanBrainStormReplyBase.BeanBrainStormReply> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanBrainStormReplyBase.BeanBrainStormReply item) {
        helper.setText(R.id.tv_stuName, item.getStuName());
        // Only isScore equal to 1 counts as scored. The icon is then picked by the sign of the
        // score: a negative score gets the bad icon, and zero or above gets the good one.
        if (item.getIsScore() == 1) {
            helper.setGone(R.id.iv_sign, true);
            if (item.getPerformanceScore() < 0) {
                helper.setImageResource(R.id.iv_sign, R.drawable.faceteach_ic_svg_bad);
            } else {
                helper.setImageResource(R.id.iv_sign, R.drawable.faceteach_ic_svg_good);
            }
        } else {
            helper.setGone(R.id.iv_sign, false);
        }



        // A non-empty document list adds the "[文件]" prefix in front of the reply text, so the card
        // hints that files are attached.
        if (item.getDocJson().size() > 0) {
            helper.setText(R.id.tv_content, "[文件]" + item.getContent());
        } else {
            helper.setText(R.id.tv_content, item.getContent());
        }
        // Both the checkbox visibility and its checked state come from the item. The fragment
        // toggles them for multi-select scoring, then rebinds.
        helper.setGone(R.id.cb_select, item.isShowCheckBox());
        helper.setChecked(R.id.cb_select, item.isChecked());




        //设置背景
        if (helper.getAdapterPosition() % 3 == 0) {
            // The mod-3 test runs before the mod-2 test, so positions divisible by 6 come out
            // blue. Positions 0 to 6 give blue, dark, green, blue, green, dark, blue.
            helper.setBackgroundRes(R.id.ll_name_layout, R.drawable.shape_bg_strom_blue);
            helper.setBackgroundColor(R.id.rl_content_layout, mContext.getResources().getColor(R.color.faceteach_item_storm_blue));
        } else if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundRes(R.id.ll_name_layout, R.drawable.shape_bg_strom_green);
            helper.setBackgroundColor(R.id.rl_content_layout, mContext.getResources().getColor(R.color.faceteach_item_storm_green));
        } else {
            helper.setBackgroundRes(R.id.ll_name_layout, R.drawable.shape_bg_strom_blue_dark);
            helper.setBackgroundColor(R.id.rl_content_layout, mContext.getResources().getColor(R.color.faceteach_item_storm_blue_dark));
        }
    }
}
