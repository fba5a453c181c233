/*
 * Shows a questionnaire's introduction page. The preview travels in the arguments and is read back
 * in onCreate; initView then fills in the title, the question count and the remark from it.
 */
package com.rallevel.resourcecenter.app.mooc.questionnaire;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.mooc.questionnaire.bean.QuestionnairePreview;
import com.seltavex.libraryframework.base.BaseFragment;

/**
 * 问卷说明: the first page of a questionnaire, its title, number of questions and remark, shown
 * before the first question.
 */
public class IntroduceFragment extends BaseFragment {

    /**
     * Null when no arguments were given; initView then leaves the page as the layout drew it.
     */
    private QuestionnairePreview questionReply;

    /**
     * Used like QuestionDetailFragment's: on an instance, returning a new one with the arguments.
     */
    public IntroduceFragment newInstance(QuestionnairePreview questionReply) {
        IntroduceFragment fragment = new IntroduceFragment();
        Bundle args = new Bundle();
        args.putParcelable(QuestionnairePreview.TAG, questionReply);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            questionReply = getArguments().getParcelable(QuestionnairePreview.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_questionnaire_introduce;
    }

    @Override
    public void initView() {
        TextView tvTitle = mRootView.findViewById(R.id.tv_title);
        TextView tvCount = mRootView.findViewById(R.id.tv_count);
        HtmlView tvRemark = mRootView.findViewById(R.id.tv_remark);
        // The views are looked up first, but nothing is filled in when there is no preview.
        if (questionReply == null) {
            return;
        }
        tvTitle.setText(questionReply.getTitle());
        // A missing question list counts as zero; for example, a list of five questions puts 5
        // into the count text.
        int count = questionReply.getQuesList() == null ? 0 : questionReply.getQuesList().size();
        tvCount.setText("共" + count + "题");
        // An empty remark leaves the remark view as the layout left it.
        if (!TextUtils.isEmpty(questionReply.getRemark())) {
            tvRemark.setText(questionReply.getRemark());
        }
    }
}
