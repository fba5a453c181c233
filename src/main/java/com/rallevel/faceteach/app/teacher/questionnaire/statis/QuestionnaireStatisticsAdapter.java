/*
 * Renders per-question answer statistics: each row shows its 1-based number, a rich-text title,
 * and the share of students who answered, as a progress bar and a two-decimal percentage. The
 * denominator comes from setTotalNum, which has to be called before rows bind because convert
 * reads it on every bind.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.statis;

import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.questionnaire.statis.bean.QuestionnaireStatisticsBean;
import com.seltavex.compentservice.widget.RichTextView;

import java.util.List;

public class QuestionnaireStatisticsAdapter extends BaseAdapter<QuestionnaireStatisticsBean.DataBean.QuestionListBean,
        BaseViewHolder> {
    /**
     * Head count used as the denominator; it stays 0 until setTotalNum is called.
     */
    private int totalNum = 0;

    public QuestionnaireStatisticsAdapter(int layoutResId,@Nullable List<QuestionnaireStatisticsBean.DataBean.QuestionListBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionnaireStatisticsBean.DataBean.QuestionListBean item) {
        helper.setText(R.id.position,""+(helper.getAdapterPosition()+1));
        ((RichTextView)helper.getView(R.id.tv_question_title)).setText(item.getTitle());
        ProgressBar pbQuestionPercent = helper.getView(R.id.pb_question_percent);
        int stuAnwerCount = item.getStuAnwerCount();
        if(stuAnwerCount!=0){
            // Example: 12 answers with totalNum 40 gives 30.0, so the bar is set to 30 and the
            // label reads "30.00 % ". The int cast truncates, so 33.33 shows as 33 on the bar.
            double answerPercent = ((double)stuAnwerCount / (totalNum)) * 100;
            pbQuestionPercent.setProgress((int)answerPercent);
            helper.setText(R.id.tv_question_percent,""+ String.format("%.2f",answerPercent)+" % ");
        }else {
            // With no answers the division is skipped and a fixed zero label is shown.
            pbQuestionPercent.setProgress(0);
            helper.setText(R.id.tv_question_percent,"0.0 %");
        }
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
