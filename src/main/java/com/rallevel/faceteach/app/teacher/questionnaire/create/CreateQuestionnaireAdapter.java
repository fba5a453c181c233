/*
 * Binds each questionnaire question to a list row, showing its title and a type label chosen from
 * its numeric question type.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.create;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.questionnaire.bean.QuestionnaireBean;

import java.util.List;

public class CreateQuestionnaireAdapter extends BaseAdapter<QuestionnaireBean.QuestionListBean, BaseViewHolder> {

    public CreateQuestionnaireAdapter(int layoutResId, @Nullable List<QuestionnaireBean.QuestionListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionnaireBean.QuestionListBean item) {
        helper.setText(R.id.title, item.getTitle());
        // Type 1 gets the single-choice label and type 2 the multiple-choice label; every other
        // value, including unexpected ones, falls through to the true/false label.
        if (item.getQuestionType() == 1) {
            helper.setText(R.id.state, "单选");
        } else if (item.getQuestionType() == 2) {
            helper.setText(R.id.state, "多选");
        } else {
            helper.setText(R.id.state, "判断");
        }
    }
}
