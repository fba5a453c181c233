/*
 * Draws one answer-sheet cell per question in an exam report, as a circle coloured by correctness
 * and labelled with the question's place in the list.
 */
package com.rallevel.faceteach.app.student.exam.examreport;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.exam.bean.BeanExamReportBase;

import java.util.List;

public class ExamReportAdapter extends BaseAdapter<BeanExamReportBase.StuQuestionListBean, BaseViewHolder> {

    public ExamReportAdapter(int layoutResId, @Nullable List<BeanExamReportBase.StuQuestionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanExamReportBase.StuQuestionListBean item) {
        // Only an isRight of exactly 1 gets the main-colour circle; 0 or any other value gets red.
        if (item.getIsRight() == 1) {
            helper.setBackgroundRes(R.id.iv_answer_sheet, R.drawable.ic_svg_circle_maincolor);
        } else {
            helper.setBackgroundRes(R.id.iv_answer_sheet, R.drawable.ic_svg_circle_red);
        }
        // Position 0 is labelled 1 and position 6 is labelled 7, so labels follow list order.
        helper.setText(R.id.iv_answer_sheet, (helper.getAdapterPosition() + 1) + "");
    }
}
