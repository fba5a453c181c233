/*
 * Fills each row of the asked-student list with a score badge and number, the student's name and
 * student number, and an avatar loaded through the Picasso instance from Rpicasso. convert is the
 * per-row hook this adapter gives BaseAdapter, and it reads only the item passed in. Nothing is
 * kept between rows, so each row's look depends on that item's values alone.
 */
package com.rallevel.faceteach.app.student.newstudent.ask.askresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanStuAskListBase;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class AskResultAdapter extends BaseAdapter<BeanStuAskListBase.BeanStuAskList,BaseViewHolder> {
    /**
     * data may be null; AskResultFragment passes null and supplies rows later through setNewData.
     */
    public AskResultAdapter(int layoutResId, @Nullable List<BeanStuAskListBase.BeanStuAskList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanStuAskListBase.BeanStuAskList item) {
        ImageView iv_score = (ImageView)helper.getView(R.id.iv_mark_score);
        TextView tv_score = helper.getView(R.id.tv_mark_show_score);
        // Only IsScore values 1 and 0 are handled; any other value leaves both score views as they
        // already were.
        if (item.getIsScore()==1){
            iv_score.setVisibility(View.VISIBLE);
            iv_score.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.mark_score));
            tv_score.setVisibility(View.VISIBLE);
            tv_score.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            // Appending "" turns the int score into text, e.g. 85 becomes "85".
            tv_score.setText(item.getPerformanceScore()+"");
        }else if (item.getIsScore()==0){
            iv_score.setVisibility(View.GONE);
            // INVISIBLE keeps the score text's space in the row, while GONE takes the icon out of
            // the layout.
            tv_score.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.member_item_tvName, item.getName());
        helper.setText(R.id.member_item_stuNumber, item.getStuNo());


        // getAvator() must not return null here, or isEmpty throws.
        if (!item.getAvator().isEmpty()){
            Rpicasso.getPicasso(mContext).load(item.getAvator()).into((ImageView)helper.getView(R.id.member_item_ivAvator));
        } else {
            // The (String) cast picks the load(String) overload, since a bare null would match
            // more than one of load's object overloads.
            Rpicasso.getPicasso(mContext).load((String) null).into((ImageView)helper.getView(R.id.member_item_ivAvator));
        }
    }
}
