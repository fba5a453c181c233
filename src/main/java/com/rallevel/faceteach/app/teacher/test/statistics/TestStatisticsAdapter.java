/*
 * Binds each class-test question to a list row: its 1-based number, its HTML title, and the share
 * of the class that answered it correctly, shown both as a progress bar and as a two-decimal
 * percentage. The denominator is a class size pushed in through setOpenClassStuCount, so the owner
 * must set it before handing the adapter new rows.
 */
package com.rallevel.faceteach.app.teacher.test.statistics;

import androidx.annotation.Nullable;

import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.TestStatisticsBean;

import java.util.List;

public class TestStatisticsAdapter extends BaseAdapter<TestStatisticsBean.DataBean.ClassTestQuestionListBean, BaseViewHolder> {

    /**
     * Class size used as the denominator for every row; stays 0 until setOpenClassStuCount is
     * called.
     */
    private int openClassStuCount;

    public TestStatisticsAdapter(int layoutResId, @Nullable List<TestStatisticsBean.DataBean.ClassTestQuestionListBean> data) {
        super(layoutResId, data);
    }

    public void setOpenClassStuCount(int openClassStuCount) {
        this.openClassStuCount = openClassStuCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, TestStatisticsBean.DataBean.ClassTestQuestionListBean item) {
        // Adapter positions start at 0, so the first row shows "1".
        helper.setText(R.id.position, helper.getAdapterPosition() + 1 + "");
        HtmlView htmlTextView = helper.getView(R.id.tv_question_title);
        htmlTextView.setText(item.getTitle() + "");

        htmlTextView.setClickable(false);
        int signStuCount = openClassStuCount;//班级总人数
        int stuAnswerCount = item.getStuAnwerRightCount();//答对人数
        // With no correct answers the division is skipped and the row shows a flat 0.
        if (stuAnswerCount != 0) {
            // For example, 7 correct out of 30 gives 23.333…, so the bar is set to 23 because the
            // cast truncates, and the text reads "23.33 % ".
            double baifenbi = (double) stuAnswerCount / (double) signStuCount * 100;
            helper.setProgress(R.id.pb_question_percent, (int) baifenbi);
            helper.setText(R.id.tv_question_percent, String.format("%.2f", baifenbi) + " % ");

        } else {
            helper.setProgress(R.id.pb_question_percent, 0);
            helper.setText(R.id.tv_question_percent, 0.0 + " %");
        }
    }

}
