/*
 * Binds one answer option of an exam question per row, showing a label, the option's HTML content
 * and its checked state.
 */
package com.rallevel.faceteach.app.student.exam.answerexam;

import androidx.annotation.Nullable;

import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.exam.bean.BeanExamItem;
import com.seltavex.libraryframework.constant.FinalValue;

import java.util.List;

public class AnswerExamAdapter extends BaseAdapter<BeanExamItem, BaseViewHolder> {
    public AnswerExamAdapter(int layoutResId, @Nullable List<BeanExamItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanExamItem item) {
        helper.setChecked(R.id.tv_selection,item.isChecked());
        HtmlView htmlView=helper.getView(R.id.tv_selection_name);
        // Adapter position 1 maps to index 0 of FinalValue.OPTIONS, so positions up to 26 take
        // their label from that table; beyond it the label is a number, e.g. position 27 shows
        // (26).
        if(helper.getAdapterPosition()<=26) {
            htmlView.setText("("+ FinalValue.OPTIONS[helper.getAdapterPosition()-1] + ")  " + item.getContent());
        } else {
            htmlView.setText("("+ (helper.getAdapterPosition()-1)  + ")  " + item.getContent());
        }
        // Taps on the check mark, text or container are all reported as child clicks, so they are
        // handled outside the adapter.
        helper.addOnClickListener(R.id.tv_selection);
        helper.addOnClickListener(R.id.tv_selection_name);
        helper.addOnClickListener(R.id.tv_selection_container);
    }
}
