/*
 * convert first lets the parent bind the bank row. It then shows the three score views and writes
 * the score through formatScore with the 分 suffix. Next it registers child clicks for the status
 * icon and both score buttons, and it sets the row background last.
 */
package com.rallevel.faceteach.app.teacher.test.select.question;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.QuestionDetailBean;
import com.rallevel.faceteach.app.teacher.test.select.SelectSubjectAdapter;

import java.util.List;

/**
 * Rows of the picked test questions: the bank row of SelectSubjectAdapter plus its score with
 * the +/- buttons. A row ticked for batch scoring (the item's checked flag) is tinted; the status
 * icon still shows whether the question stays in the test.
 */
public class SelectQuestionAdapter extends SelectSubjectAdapter {

    public SelectQuestionAdapter(int layoutResId, @Nullable List<QuestionDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionDetailBean item) {
        super.convert(helper, item);
        helper.getView(R.id.img_reduce_score).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_score).setVisibility(View.VISIBLE);
        helper.getView(R.id.img_add_score).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_score, formatScore(item.getScore()) + "分");
        helper.addOnClickListener(R.id.img_select_subject_status);
        helper.addOnClickListener(R.id.img_add_score);
        helper.addOnClickListener(R.id.img_reduce_score);
        // Both branches set a colour because recycled rows keep their old background; the white
        // case is what untints a row reused from a checked item.
        helper.itemView.setBackgroundColor(item.isChecked() ? Color.parseColor("#E8F7F3") : Color.WHITE);
    }

    /**
     * Whole scores show without decimals: 5.0 shows "5", 2.5 shows "2.5".
     */
    static String formatScore(double score) {
        // A score equal to its floor is whole, so -3.0 prints "-3" through the long cast, while
        // 0.75 fails the test and prints "0.75".
        if (score == Math.floor(score)) {
            return String.valueOf((long) score);
        }
        return String.valueOf(score);
    }
}
