/*
 * Binds one classmate row: a two-digit position index, name, student number, praise count, comment
 * count, and a praise icon and colour that depend on whether the current user has already praised
 * the student.
 */
package com.rallevel.webcenter.app.zjy.student.homework.comment;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.student.homework.bean.HomeworkEvaluationBean;
import com.seltavex.library_utils.KLog;

import java.util.List;

public class GroupCommentAdapter extends BaseAdapter<HomeworkEvaluationBean.GroupStuListBean,BaseViewHolder> {

    public GroupCommentAdapter(int layoutResId, @Nullable List<HomeworkEvaluationBean.GroupStuListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeworkEvaluationBean.GroupStuListBean item) {
        // Index is the 1-based adapter position, zero-padded below 10: position 0 shows "01",
        // position 11 shows "12".
        int pos = helper.getAdapterPosition()+1;
        if (pos<10){
            helper.setText(R.id.index,"0"+pos);
        }else {
            helper.setText(R.id.index,pos+"");
        }
        helper.setText(R.id.stu_name,item.getStuName());
        helper.setText(R.id.stu_num,item.getStuNo());
        KLog.e(Integer.valueOf(item.getPraiseCount()));
        helper.setText(R.id.praise_number,"共"+item.getPraiseCount()+"赞");
        helper.setText(R.id.add_comment,"评价"+item.getContentCount());
        // Only isPraise == 1 shows the pressed icon and highlight colour; any other value shows
        // the default icon with gray text.
        if (item.getIsPraise()==1){
            helper.setBackgroundRes(R.id.praise, R.drawable.ic_svg_dianzan_press);
            helper.setTextColor(R.id.praise_number,mContext.getResources().getColor(R.color.dianzan_press));
        }else {
            helper.setBackgroundRes(R.id.praise, R.drawable.ic_svg_dianzan);
            helper.setTextColor(R.id.praise_number,mContext.getResources().getColor(R.color.gray));
        }
    }
}
