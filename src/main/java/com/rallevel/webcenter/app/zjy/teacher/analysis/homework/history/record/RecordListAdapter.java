/*
 * Fills one list row per question record: it shades alternate rows, labels the question with a
 * Chinese ordinal built by MathUtil.numberToChinese, and shows the question-type name and the
 * earned score over the full score.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.history.record;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.MathUtil;

import java.util.List;

public class RecordListAdapter extends BaseAdapter<RecordListBean.DataBean.QuestionsBean, BaseViewHolder> {


    public RecordListAdapter(int layoutResId, @Nullable List<RecordListBean.DataBean.QuestionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordListBean.DataBean.QuestionsBean item) {
        // getAdapterPosition is zero-based, so positions 0, 2 and 4 (the first, third and fifth
        // rows) get F7, and positions 1 and 3 get white.
        if (((helper.getAdapterPosition() + 1) % 2) != 0) {
            helper.setBackgroundColor(R.id.item_view, mContext.getResources().getColor(R.color.F7));
        } else {
            helper.setBackgroundColor(R.id.item_view, mContext.getResources().getColor(R.color.white));
        }
        // sortOrder counts from zero, so a sortOrder of 0 is passed to numberToChinese as 1.
        helper.setText(R.id.sort, "第" + MathUtil.numberToChinese(item.getSortOrder() + 1) + "题");
        KLog.e("==================");
        helper.setText(R.id.name, item.getQueTypeName());
        // The two values are joined with a slash, so 3 and 5 show as "3/5".
        helper.setText(R.id.stuNo, item.getGetScore() + "/" + item.getQuestionScore());
    }
}
