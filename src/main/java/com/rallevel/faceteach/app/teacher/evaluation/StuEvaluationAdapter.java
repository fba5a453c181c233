/*
 * Binds student self-evaluation rows into a list. For each item, convert fills in name, number,
 * avatar, rank, score, stars and a checkbox. One showCheck flag, shared by all rows, drives
 * checkbox visibility. The setters change that flag or every item's checked state and then call
 * notifyDataSetChanged, so every visible row is rebound with the new state.
 */
package com.rallevel.faceteach.app.teacher.evaluation;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;
import com.seltavex.compentservice.widget.StarBar;

import java.util.List;

/**
 * 学生自评列表适配器
 */
public class StuEvaluationAdapter extends BaseAdapter<StuEvaluationBean.StuSelfEvaluationListBean,BaseViewHolder> {

    /**
     * Shared by every row; starts false, so a new adapter binds rows with showCheck false.
     */
    private boolean showCheck=false;
    public StuEvaluationAdapter(int layoutResId, @Nullable List<StuEvaluationBean.StuSelfEvaluationListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StuEvaluationBean.StuSelfEvaluationListBean item) {
        helper.setText(R.id.tv_name,item.getStuName());
        helper.setText(R.id.tv_number,"学号："+item.getStuNo());
        CircleProgressBar ironView = helper.getView(R.id.img_avatar);
        Rpicasso.getPicasso(mContext)
                .load(item.getAvatorUrl())
                .error(R.drawable.defult_avatar)
                .into(ironView);
        // The two ints are added before the string concatenation, so adapter position 0 displays
        // "1".
        helper.setText(R.id.tv_position,helper.getAdapterPosition()+1+"");
        helper.setText(R.id.tv_score,item.getPerformanceScore()+"");
        StarBar starBar=helper.getView(R.id.rating);
        starBar.setStarMark(item.getStar());
        starBar.setClickable(false);

        // Taps on the checkbox go to the base adapter's click handling; convert never changes
        // item.checked, it only displays it.
        helper.addOnClickListener(R.id.checkbox);
        helper.setGone(R.id.checkbox,showCheck);
        helper.setChecked(R.id.checkbox,item.isChecked());
    }

    public void setShowCheckbox(boolean show){
        showCheck=show;
        notifyDataSetChanged();
    }

    public void setAllCheckbox(boolean check){
        for (StuEvaluationBean.StuSelfEvaluationListBean bean:getData()) {
            bean.setChecked(check);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets every item's checked flag and showCheck to the same value, so the boxes' visibility
     * follows the check state: true ticks and shows them all, false clears them all.
     */
    public void setCheck(boolean check){
        setAllCheckbox(check);
        showCheck=check;
        notifyDataSetChanged();
    }
}
