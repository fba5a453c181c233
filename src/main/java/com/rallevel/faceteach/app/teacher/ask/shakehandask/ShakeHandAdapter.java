/*
 * Fills one student row of the ask list from a BeanStuAskList item. The row gets a visible
 * selection checkbox that shows the item's checked flag, a hidden index number, the name, the
 * student number, an avatar, and a mark icon that shows either the performance score or an
 * unscored image. Taps on the mark area are only registered here and are reported to the adapter's
 * owner as child clicks.
 */
package com.rallevel.faceteach.app.teacher.ask.shakehandask;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanStuAskListBase;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class ShakeHandAdapter extends BaseAdapter<BeanStuAskListBase.BeanStuAskList, BaseViewHolder> {

    public ShakeHandAdapter(int layoutResId, @Nullable List<BeanStuAskListBase.BeanStuAskList> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, BeanStuAskListBase.BeanStuAskList item) {
        helper.setVisible(R.id.cb_select, true);
        helper.setGone(R.id.tv_index_number, false);
        helper.setChecked(R.id.cb_select,item.isChecked());
        helper.setText(R.id.member_item_tvName, item.getName());
        helper.setText(R.id.member_item_stuNumber, item.getStuNo());

        // An empty avatar URL skips the load and shows the default avatar instead.
        if (!TextUtils.isEmpty(item.getAvator())) {
            Rpicasso.getPicasso(mContext).load(item.getAvator())
                    .error(R.drawable.defult_avatar)
                    .placeholder(R.drawable.defult_avatar).into((ImageView) helper.getView(R.id.member_item_ivAvator));
        } else {
            // Rows are reused, so any avatar load still pending from a previously bound item is
            // cancelled; otherwise it could finish later and replace the default image.
            Rpicasso.getPicasso(mContext).cancelRequest((ImageView) helper.getView(R.id.member_item_ivAvator));
            helper.setImageResource(R.id.member_item_ivAvator, R.drawable.defult_avatar);
        }

        // Only an isScore of exactly 1 counts as scored; any other value shows the unscored icon
        // and hides the score text.
        if(item.getIsScore()==1){
            helper.setVisible(R.id.iv_mark_score,true);
            helper.setImageDrawable(R.id.iv_mark_score,mContext.getResources().getDrawable(R.mipmap.mark_score));
            helper.setVisible(R.id.tv_mark_show_score,true);
            helper.setText(R.id.tv_mark_show_score,item.getPerformanceScore()+"");
        }else{
            helper.setVisible(R.id.iv_mark_score,true);
            helper.setImageDrawable(R.id.iv_mark_score,mContext.getResources().getDrawable(R.drawable.not_mark_score));
            helper.setVisible(R.id.tv_mark_show_score,false);
        }

        helper.addOnClickListener(R.id.rl_mark_layout);
    }
}
