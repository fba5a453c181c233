/*
 * True/false answer row with two radio buttons mapped to the answer codes "1" for true and "0" for
 * false. Clicks go through onClick, which leaves exactly one button checked and notifies the
 * listener. Each button's checked-change listener rebuilds the result and stores its code back
 * into the AnswerViewInfo. The button labels depend on the info's showtype. setCorrectAnswer
 * places a right or wrong icon beside each button.
 */
package com.brasavia.classroom.interaction.view.answer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.brasavia.classroom.interaction.model.AnswerResultInfo;
import com.rallevel.screencenter.R;
import com.rallevel.screencenter.bean.interaction.AnswerViewInfo;
import com.seltavex.library_utils.ToastUtil;

public class JudgeRespondView extends BaseRespondView implements View.OnClickListener {

    private RadioButton mRadRight;
    private RadioButton mRadError;
    private ImageView mImageViewRight;
    private ImageView mImageViewError;

    public JudgeRespondView(Context context) {
        this(context, null);
    }

    public JudgeRespondView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected View initView() {
        mRootView = View.inflate(mContext, R.layout.comm_judge_view, null);
        txtOrder = mRootView.findViewById(R.id.tv_order);

        mRadRight = mRootView.findViewById(R.id.rad_right);
        mRadError = mRootView.findViewById(R.id.rad_error);

        btnRaiseHands = mRootView.findViewById(R.id.btn_raiseHands);

        mRadRight.setOnClickListener(this);
        mRadError.setOnClickListener(this);

        mImageViewRight = mRootView.findViewById(R.id.imv_right_result);
        mImageViewError = mRootView.findViewById(R.id.imv_error_result);

        return mRootView;
    }

    @Override
    public void onCreateView(AnswerViewInfo info) {
        this.mRespondInfo = info;

        //判断选项填充
        if ("1".equals(info.getTxtAnswer())) {
            mRadRight.setChecked(true);
            mRadError.setChecked(false);
            onAnswerClick();
        } else if ("0".equals(info.getTxtAnswer())) {
            mRadRight.setChecked(false);
            mRadError.setChecked(true);
            onAnswerClick();
        }

        // An empty showtype uses the default labels. An unrecognised showtype leaves the labels
        // the layout already had.
        if (TextUtils.isEmpty(info.showtype)) {
            mRadRight.setText(R.string.answer_judge_true);
            mRadError.setText(R.string.answer_judge_false);
        } else if ("en".equals(info.showtype)) {
            mRadRight.setText(R.string.answer_judge_true_en);
            mRadError.setText(R.string.answer_judge_false_en);
        } else if ("icon".equals(info.showtype)) {
            mRadRight.setText(R.string.answer_judge_true_icon);
            mRadError.setText(R.string.answer_judge_false_icon);
        } else if ("if".equals(info.showtype)) {
            mRadRight.setText(R.string.answer_judge_true_if);
            mRadError.setText(R.string.answer_judge_false_if);
        }

        // This fires for every button whose state flips, so one click can run both listeners
        // several times with intermediate codes. The last run stores the code that matches the
        // final button state.
        mRadRight.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            this.resultInfo = getRespondResult();
            mRespondInfo.setTxtAnswer(resultInfo.answer);
        });

        mRadError.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            resultInfo = getRespondResult();
            mRespondInfo.setTxtAnswer(resultInfo.answer);
        });

        txtOrder.setText(String.valueOf(info.getOrder()));

        btnRaiseHands.setBackgroundResource(info.raiseHands
                ? R.mipmap.raisehands_s : R.mipmap.raisehands_g);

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
        resultInfo.type = mRespondInfo.questype;
        resultInfo.answer = "";
        resultInfo.photos = null;
        resultInfo.raiseHands = mRespondInfo.raiseHands;
        // True takes precedence over false. With neither checked the answer is null; it is the
        // empty string only when the buttons were never found.
        String result = null;
        if (mRadRight != null && mRadError != null) {
            if (mRadRight.isChecked()) {
                result = "1";
            } else if (mRadError.isChecked()) {
                result = "0";
            }
        } else {
            result = "";
        }
        resultInfo.answer = result;
        return resultInfo;
    }

    @Override
    public void setCorrectAnswer(AnswerViewInfo info) {
        // Only runs when a correct answer is given. Both icons are hidden first so marks from an
        // earlier call do not linger.
        if (info != null && info.answer != null) {
            mImageViewRight.setVisibility(View.GONE);
            mImageViewError.setVisibility(View.GONE);

            // A checked button shows its icon as right when it matches the correct code and as
            // wrong otherwise. An unchecked button shows a right icon only when it is the correct
            // choice. For example, with correct "0" and true checked, true shows wrong and false
            // shows right.
            if (mRadRight.isChecked()) {
                if (!TextUtils.isEmpty(info.answer)) {
                    mImageViewRight.setVisibility(View.VISIBLE);
                }
                if ("1".equals(info.answer)) {
                    mImageViewRight.setImageResource(R.drawable.answer_right);
                } else {
                    mImageViewRight.setImageResource(R.drawable.answer_wrong);
                }
            } else {
                if ("1".equals(info.answer)) {
                    mImageViewRight.setVisibility(View.VISIBLE);
                    mImageViewRight.setImageResource(R.drawable.answer_right);
                }
            }

            if (mRadError.isChecked()) {
                // Mirrors the true-button logic with "0" as the code this button represents.
                if (!TextUtils.isEmpty(info.answer)) {
                    mImageViewError.setVisibility(View.VISIBLE);
                }
                if ("0".equals(info.answer)) {
                    mImageViewError.setImageResource(R.drawable.answer_right);
                } else {
                    mImageViewError.setImageResource(R.drawable.answer_wrong);
                }
            } else {
                if ("0".equals(info.answer)) {
                    mImageViewError.setVisibility(View.VISIBLE);
                    mImageViewError.setImageResource(R.drawable.answer_right);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Sets both buttons explicitly so that exactly one stays checked whichever was clicked,
        // then notifies the listener.
        int id = v.getId();
        if (id == R.id.rad_right) {
            mRadRight.setChecked(true);
            mRadError.setChecked(false);
        } else if (id == R.id.rad_error) {
            mRadRight.setChecked(false);
            mRadError.setChecked(true);
        }
        onAnswerClick();
    }
}
