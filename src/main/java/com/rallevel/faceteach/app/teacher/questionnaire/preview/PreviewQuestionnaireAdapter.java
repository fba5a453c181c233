/*
 * Binds each question of a questionnaire preview into a list row: a 1-based number, a type label,
 * the title, and one inflated option row for each entry of the question's data list. convert runs
 * on every bind and calls getOptionView once per option, so the option rows are rebuilt from
 * scratch each time. The delete icon is only registered as a child click target; the removal
 * itself is left to whoever listens on the adapter.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.preview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.questionnaire.bean.QuestionnaireBean;
import com.seltavex.libraryframework.constant.FinalValue;

import java.util.List;

public class PreviewQuestionnaireAdapter extends BaseAdapter<QuestionnaireBean.QuestionListBean, BaseViewHolder> {

    public PreviewQuestionnaireAdapter(int layoutResId,@Nullable List<QuestionnaireBean.QuestionListBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionnaireBean.QuestionListBean item) {
        // Adapter positions start at 0, so the first row shows "1".
        helper.setText(R.id.tv_subject_number,(helper.getAdapterPosition()+1)+"");

        String subjectType;
        // questionType 1:单选题 2:多选题 其余:判断题
        switch (item.getQuestionType()){
            case 1:
                subjectType = "单选题";
                break;
            case 2:
                subjectType = "多选题";
                break;
            default:
                subjectType = "判断题";
                break;
        }

        helper.setText(R.id.tv_subject_type,subjectType);
        helper.setText(R.id.tv_subject_title,item.getTitle());

        LinearLayout linearLayout = helper.getView(R.id.ll_item_select_subject_option);
        List<QuestionnaireBean.QuestionListBean.DataJsonBean> dataListBean = item.getDataJson();
        // Row views are recycled, so clearing first stops the options of the previously bound
        // question from piling up under this one.
        linearLayout.removeAllViews();
        for (int i = 0; i < dataListBean.size(); i++) {
            View mLeftView = getOptionView(linearLayout,dataListBean.get(i),i);
            linearLayout.addView(mLeftView);
        }

        // This only registers the icon; the click arrives through the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.iv_delete);
    }

    private View getOptionView(ViewGroup rootView,QuestionnaireBean.QuestionListBean.DataJsonBean item, int position) {
        // Inflating with a null root means the layout's own root layout parameters are not
        // applied; the caller's addView attaches the view afterwards.
        View mRightView = LayoutInflater.from(mContext).inflate(R.layout.faceteach_item_listview_subject_option_tea, null);

        TextView tvOptionNumber = mRightView.findViewById(R.id.tv_subject_option_number);
        HtmlView optionContent = mRightView.findViewById(R.id.tv_subject_option_content);

        // The option index picks its label from FinalValue.OPTIONS, so a question must not have
        // more options than that array holds, or the lookup throws.
        tvOptionNumber.setText(FinalValue.OPTIONS[position] + ".");
        optionContent.setText(item.getContent());

        return mRightView;
    }
}
