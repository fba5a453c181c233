/*
 * Multiple-choice answer row that shows one lettered checkbox per option in a four-column grid.
 * The checked letters are joined into a comma-separated answer string. Each checkbox change
 * rebuilds the result, writes it back into the shared AnswerViewInfo and notifies the listener.
 * setCorrectAnswer then sets each box's display and correctness flags and refreshes the grid.
 */
package com.brasavia.classroom.interaction.view.answer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.classroom.interaction.adapter.CheckBoxGroupAdapter;
import com.brasavia.classroom.interaction.model.AnswerResultInfo;
import com.brasavia.classroom.utils.FormatUtils;
import com.rallevel.screencenter.R;
import com.rallevel.screencenter.bean.interaction.AnswerViewInfo;
import com.rallevel.screencenter.bean.interaction.QuestionTypeBean;
import com.seltavex.library_utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoiceRespondView extends BaseRespondView {

    private CheckBoxGroupAdapter mCheckBoxGroupAdapter;

    public ChoiceRespondView(Context context) {
        this(context, null);
    }

    public ChoiceRespondView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected View initView() {
        mRootView = View.inflate(mContext, R.layout.comm_choice_view, null);
        txtOrder = mRootView.findViewById(R.id.tv_order);
        btnRaiseHands = mRootView.findViewById(R.id.btn_raiseHands);

        RecyclerView mRlBoxGroup = mRootView.findViewById(R.id.rl_box_group);
        mCheckBoxGroupAdapter = new CheckBoxGroupAdapter(R.layout.view_answer_checkbox);
        mRlBoxGroup.setAdapter(mCheckBoxGroupAdapter);
        mRlBoxGroup.setLayoutManager(new GridLayoutManager(mContext, 4));
        return mRootView;
    }


            @Override
    public void onCreateView(AnswerViewInfo info) {
        this.mRespondInfo = info;

        //选择题选项
        List<CheckBoxGroupAdapter.CheckBoxModel> mCheckBoxModels = new ArrayList<>();
        // Builds one box per option. A box starts checked when the stored answer text contains its
        // letter, which is a substring test rather than a split of the stored answer.
        for (int i = 0; i < info.optionscount; i++) {
            CheckBoxGroupAdapter.CheckBoxModel mCheckBoxModel = new CheckBoxGroupAdapter.CheckBoxModel();
            mCheckBoxModel.letter = FormatUtils.getENByNumber(i);
            mCheckBoxModel.isChecked = info.getTxtAnswer() != null && info.getTxtAnswer().contains(FormatUtils.getENByNumber(i));
            mCheckBoxModels.add(mCheckBoxModel);
        }
        mCheckBoxGroupAdapter.replaceData(mCheckBoxModels);
        // Keeps the info's text answer in step with the boxes, so rebuilding the view restores the
        // same selection.
        mCheckBoxGroupAdapter.setOnCheckListener(() -> {
            this.resultInfo = getRespondResult();
            mRespondInfo.setTxtAnswer(resultInfo.answer);
            onAnswerClick();
        });

        txtOrder.setText(String.valueOf(info.getOrder()));
        btnRaiseHands.setBackgroundResource(info.raiseHands
                ? R.mipmap.raisehands_s : R.mipmap.raisehands_g);

        // Toggles the raise-hand flag on info itself and swaps the icon. It shows a toast only
        // when the hand is raised, and notifies the listener in both cases.
        btnRaiseHands.setOnClickListener(v -> {
            info.raiseHands = !info.raiseHands;
            btnRaiseHands.setBackgroundResource(info.raiseHands
                    ? R.mipmap.raisehands_s : R.mipmap.raisehands_g);
            if (info.raiseHands) {
                ToastUtil.showToast(mContext, "已举手", 2);
            }
            onAnswerClick();
        });
    }

    @Override
    public AnswerResultInfo getRespondResult() {
        resultInfo = new AnswerResultInfo();
        resultInfo.questionId = mRespondInfo.quesid;
        resultInfo.order = mRespondInfo.order;
        resultInfo.type = QuestionTypeBean.choice;
        resultInfo.raiseHands = mRespondInfo.raiseHands;

        // Every checked letter is prefixed with a comma. For example, A and C checked gives
        // ",A,C", and substring(1) yields "A,C". With nothing checked the builder stays empty and
        // the answer is null.
        StringBuilder result = new StringBuilder();
        for (CheckBoxGroupAdapter.CheckBoxModel model : mCheckBoxGroupAdapter.getData()) {
            result.append(model.isChecked ? "," + model.letter : "");
        }
        resultInfo.answer = result.length() >= 2 ? result.substring(1) : null;
        resultInfo.photos = null;
        return resultInfo;
    }

    @Override
    public void setCorrectAnswer(AnswerViewInfo info) {
        // An empty or null correct answer leaves every box unchanged.
        String strCorrect = info.answer;
        if (!TextUtils.isEmpty(strCorrect)) {
            for (CheckBoxGroupAdapter.CheckBoxModel model : mCheckBoxGroupAdapter.getData()) {
                // bShowResult is set when the learner checked the box or its letter is in the
                // correct answer, and result records only the latter. For example, with correct
                // "B" and A checked, A gets show=true and result=false, B gets both true, and the
                // rest get neither.
                model.bShowResult = model.isChecked;
                if (strCorrect.contains(model.letter)) {
                    model.bShowResult = true;
                }
                model.result = strCorrect.contains(model.letter);
            }
            mCheckBoxGroupAdapter.notifyDataSetChanged();
        }
    }
}
