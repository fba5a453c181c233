/*
 * Binds each answer option of one question into a row. The student's chosen options get a box
 * drawable whose color depends on whether the whole question was answered correctly, and each
 * option's text gets a label in front of it.
 */
package com.rallevel.faceteach.app.student.exam.examanalysis;

import androidx.annotation.Nullable;

import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.exam.bean.BeanExamItem;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.constant.FinalValue;

import java.util.List;

public class ExamAnalysisAdapter extends BaseAdapter<BeanExamItem, BaseViewHolder> {


    public ExamAnalysisAdapter(int layoutResId, @Nullable List<BeanExamItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BeanExamItem item) {
        // The presenter copies isRight onto every item of a question, so all checked options of
        // one question share a color: the main color when the question is right, red otherwise.
        if (item.isChecked()) {
            if (item.getIsRight() == 1) {
                holder.setBackgroundRes(R.id.tv_selection, R.drawable.ic_svg_box_maincolor);

            } else {
                holder.setBackgroundRes(R.id.tv_selection, R.drawable.ic_svg_box_red);

            }

        } else {
            // Unchecked rows reset both text color and background, because a recycled holder may
            // still carry a checked row's styling.
            holder.setTextColor(R.id.tv_selection, mContext.getResources().getColor(R.color.black));
            holder.setBackgroundRes(R.id.tv_selection, R.drawable.ic_svg_box);
        }

        // position 0 is the header view, so options start at index 1
        if ((holder.getAdapterPosition() - 1) < 26) {
            // Indices 0 through 25 take their label from FinalValue.OPTIONS. From 26 on, the index
            // number itself is shown, so the option at position 28 gets "(27)".
            KLog.e(holder.getAdapterPosition() - 1);
            ((HtmlView) holder.getView(R.id.tv_selection_name)).setText("(" + FinalValue.OPTIONS[holder.getAdapterPosition() - 1] + ")  " + item.getContent());
        } else {
            ((HtmlView) holder.getView(R.id.tv_selection_name)).setText("(" + (holder.getAdapterPosition() - 1) + ")  " + item.getContent());
        }


    }
}
