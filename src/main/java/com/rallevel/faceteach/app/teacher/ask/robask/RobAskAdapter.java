/*
 * Binds each student row of the question list to a layout row: a 1-based index, name, student
 * number, avatar and a scoring marker. Clicks on the marker area reach the item-child click
 * listener that RobAskFragment registers.
 */
package com.rallevel.faceteach.app.teacher.ask.robask;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanStuAskListBase;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class RobAskAdapter extends BaseAdapter<BeanStuAskListBase.BeanStuAskList,BaseViewHolder> {

    /**
     * The layout id and initial data go straight to BaseAdapter; null data starts an empty list.
     */
    public RobAskAdapter(int item_adapter_item_memeber, @Nullable List<BeanStuAskListBase.BeanStuAskList> data) {
        super(item_adapter_item_memeber, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanStuAskListBase.BeanStuAskList item) {
        // Hides the selection checkbox and shows a running index instead.
        helper.setGone(R.id.cb_select,false);
        helper.setVisible(R.id.tv_index_number,true);
        // Adapter position 0 is shown as "1", position 4 as "5".
        helper.setText(R.id.tv_index_number,(helper.getAdapterPosition()+1)+"");
        helper.setText(R.id.member_item_tvName,item.getName());
        helper.setText(R.id.member_item_stuNumber,item.getStuNo());
        // With an avatar URL, Picasso loads it and shows the default avatar while loading or on
        // error. Without one, any pending load for this recycled ImageView is cancelled, so an
        // earlier row's image cannot arrive later and replace the default.
        if(!TextUtils.isEmpty(item.getAvator())){
            Rpicasso.getPicasso(mContext).load(item.getAvator())
                    .error(R.drawable.defult_avatar)
                    .placeholder(R.drawable.defult_avatar)
                    .into((ImageView) helper.getView(R.id.member_item_ivAvator));
        } else {
            Rpicasso.getPicasso(mContext).cancelRequest((ImageView) helper.getView(R.id.member_item_ivAvator));
            helper.setImageResource(R.id.member_item_ivAvator, R.drawable.defult_avatar);
        }
        // Both branches set the marker visible and pick its icon, so a recycled row never keeps
        // the previous student's state. The score text shows only when IsScore is 1.
        if (item.getIsScore() == 1) {
            helper.setVisible(R.id.iv_mark_score, true);
            helper.setImageDrawable(R.id.iv_mark_score, mContext.getResources().getDrawable(R.mipmap.mark_score));
            helper.setVisible(R.id.tv_mark_show_score, true);
            helper.setText(R.id.tv_mark_show_score, item.getPerformanceScore()+"");
        } else {
            helper.setVisible(R.id.iv_mark_score, true);
            helper.setImageDrawable(R.id.iv_mark_score, mContext.getResources().getDrawable(R.drawable.not_mark_score));
            helper.setVisible(R.id.tv_mark_show_score, false);
        }
        // Without this registration, taps on the marker area would not reach the fragment's
        // listener.
        helper.addOnClickListener(R.id.rl_mark_layout);
    }
}
