/*
 * Binds each option of a question to a list row: its content goes into an HtmlView, and a position
 * label is taken from FinalValue.OPTIONS by the option's sort order. A colour marks whether the
 * option is an answer.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.statis.detail;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.bean.questionnaire.BeanSelection;
import com.seltavex.libraryframework.constant.FinalValue;

import java.util.List;

public class QuestionnaireStatisticsDetailAdapter extends BaseAdapter<BeanSelection, BaseViewHolder> {
    public QuestionnaireStatisticsDetailAdapter(int layoutResId, @Nullable List<BeanSelection> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanSelection item) {
        HtmlView tv_selection = helper.getView(R.id.tv_selection);
        tv_selection.setText(item.getContent());
        // The sort order indexes FinalValue.OPTIONS directly, so it must lie inside that array's
        // bounds; a dot is appended after the label.
        helper.setText(R.id.tv_selection_position, FinalValue.OPTIONS[item.getSortOrder()] + ".");
        // Answer options are drawn green on both the content and the label, all others gray.
        if (item.isAnswer()) {
            helper.setTextColor(R.id.tv_selection, Color.rgb(4, 173, 132));
            helper.setTextColor(R.id.tv_selection_position, Color.rgb(4, 173, 132));
        } else {
            helper.setTextColor(R.id.tv_selection, Color.GRAY);
            helper.setTextColor(R.id.tv_selection_position, Color.GRAY);
        }
    }
}
