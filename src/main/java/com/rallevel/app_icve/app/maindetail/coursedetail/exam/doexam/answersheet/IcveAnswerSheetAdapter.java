/*
 * Shows one numbered circle per exam question, coloured by whether that question has been
 * answered.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.answersheet;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.bean.IcveExamBean;

import java.util.List;

public class IcveAnswerSheetAdapter extends BaseAdapter<IcveExamBean.DataBean.QuestionsBean, BaseViewHolder> {
    public IcveAnswerSheetAdapter(int layoutResId, @Nullable List<IcveExamBean.DataBean.QuestionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IcveExamBean.DataBean.QuestionsBean item) {
        // Answered questions get the main-colour circle and unanswered ones the red circle.
        if(item.isIsFilled() == true){
            helper.setBackgroundRes(R.id.iv_answer_sheet,R.drawable.ic_svg_circle_maincolor);
        }else {
            helper.setBackgroundRes(R.id.iv_answer_sheet,R.drawable.ic_svg_circle_red);
        }
        // The label is the 1-based adapter position. For example, the item at position 0 shows
        // "1", so numbering follows list order, not any question id.
        helper.setText(R.id.iv_answer_sheet,String.valueOf(helper.getAdapterPosition() + 1));
    }
}
