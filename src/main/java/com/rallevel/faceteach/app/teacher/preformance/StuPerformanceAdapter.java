/*
 * Binds one student performance row per list item and reorders the list on request. convert fills
 * the avatar, name, number, participation count, combined score and rank of a row. sort reorders a
 * caller-supplied list by one of three keys in either direction, then asks the adapter to rebind
 * every row so the rank column follows the new order.
 */
package com.rallevel.faceteach.app.teacher.preformance;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.Collections;
import java.util.List;

public class StuPerformanceAdapter extends BaseAdapter<StuPerformanceBean.ListBean, BaseViewHolder> {


    public StuPerformanceAdapter(int layoutResId, @Nullable List<StuPerformanceBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StuPerformanceBean.ListBean item) {
        CircleProgressBar circleProgressBar = helper.getView(R.id.cpb_stu_picture);
        // With an empty URL no load is started; any pending load is cancelled and the image cleared.
        if (!StringUtils.isEmpty(item.getAvatorUrl())) {
            Rpicasso.getPicasso(mContext).load(item.getAvatorUrl()).into(circleProgressBar);
        } else {
            Rpicasso.getPicasso(mContext).cancelRequest(circleProgressBar);
            circleProgressBar.setImageDrawable(null);
        }

        helper.setText(R.id.tv_stu_name, item.getStuName());
        helper.setText(R.id.tv_stu_id, item.getStuNo());
        helper.setText(R.id.tv_stu_count, item.getJoinCount() + "");
        // Shows the sum of score and teacher evaluation score, then the score alone in
        // parentheses: with score 8 and evaluation 2 the total 10 comes first and 8 follows in
        // brackets.
        helper.setText(R.id.tv_stu_score, (item.getScore() + item.getTeaEvaluateScore()) + "(" + item.getScore() + ")");
        // Rank is the adapter position plus one, so the first row shows 1; it tracks display
        // order, not any value in the item.
        helper.setText(R.id.tv_position, (helper.getAdapterPosition() + 1) + "");
        helper.setText(R.id.tv_plus_score, String.valueOf(item.getTeaEvaluateScore()));
    }

    /**
     * Sorts datas in place: a true state sorts descending because the comparators swap their
     * arguments, and false sorts ascending. A null list is ignored, a null sortName throws
     * NullPointerException at the switch, and an unknown name keeps the order but still rebinds.
     */
    public void sort(List<StuPerformanceBean.ListBean> datas, String sortName, Boolean state) {
        if (datas == null) {
            return;
        }
        switch (sortName) {
            case "学号排序":
                if (state) {
                    Collections.sort(datas, (bean, t1) -> t1.getStuNo().compareTo(bean.getStuNo()));
                } else {
                    Collections.sort(datas, (bean, t1) -> bean.getStuNo().compareTo(t1.getStuNo()));
                }
                break;
            case "参与排序":
                if (state) {
                    Collections.sort(datas, (bean, t1) -> Integer.compare(t1.getJoinCount(), bean.getJoinCount()));
                } else {
                    Collections.sort(datas, (bean, t1) -> Integer.compare(bean.getJoinCount(), t1.getJoinCount()));
                }
                break;
            case "得分排序":
                if (state) {
                    // The score key is the same total the row displays, score plus teacher
                    // evaluation score.
                    Collections.sort(datas, (o1, o2) -> Double.compare(o2.getScore() + o2.getTeaEvaluateScore(), o1.getScore() + o1.getTeaEvaluateScore()));
                } else {
                    Collections.sort(datas, (o1, o2) -> Double.compare(o1.getScore() + o1.getTeaEvaluateScore(), o2.getScore() + o2.getTeaEvaluateScore()));
                }
                break;
        }
        notifyDataSetChanged();
    }
}
