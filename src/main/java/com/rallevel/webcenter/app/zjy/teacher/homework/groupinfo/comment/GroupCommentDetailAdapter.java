/*
 * Binds each evaluation record to one list row. The evaluator's name, student number, comment text
 * and creation time go into text views, and the avatar URL is loaded into the head image through
 * the Picasso instance from Rpicasso.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo.comment;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.student.homework.bean.HomeworkEvaluationListBean;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class GroupCommentDetailAdapter extends BaseAdapter<HomeworkEvaluationListBean.EvaluationListBean, BaseViewHolder> {


    public GroupCommentDetailAdapter(int layoutResId, @Nullable List<HomeworkEvaluationListBean.EvaluationListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,  HomeworkEvaluationListBean.EvaluationListBean item) {
        helper.setText(R.id.stu_name,item.getEvaluatorName())
                .setText(R.id.stu_num,item.getEvaluatorStuNo())
                .setText(R.id.stu_comment,item.getContent())
                .setText(R.id.create_time,item.getDateCreated());
        // Picasso cancels any earlier load aimed at the same ImageView, so a recycled row ends up
        // showing this item's avatar.
        Rpicasso.getPicasso(mContext).load(item.getAvatorUrl()).into((ImageView) helper.getView(R.id.stu_head));
    }
}
