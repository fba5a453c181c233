/*
 * Fill-in-the-blank answer row built around one EditText. The text is URI-encoded when read as the
 * answer and decoded when restored from the stored answer. Every edit and every focus change
 * notifies the listener, and edits also write the encoded answer back into the AnswerViewInfo.
 * setCorrectAnswer compares the last built answer with each comma-separated accepted answer and
 * shows a right or wrong icon.
 */
package com.brasavia.classroom.interaction.view.answer;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.brasavia.classroom.interaction.model.AnswerResultInfo;
import com.rallevel.screencenter.R;
import com.rallevel.screencenter.bean.interaction.AnswerViewInfo;
import com.rallevel.screencenter.bean.interaction.QuestionTypeBean;
import com.seltavex.library_utils.ToastUtil;

import java.util.Locale;

public class FillRespondView extends BaseRespondView implements View.OnFocusChangeListener {

    private EditText mEditText;
    private ImageView mImageViewResult;

    public FillRespondView(Context context) {
        this(context, null);
    }

    public FillRespondView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected View initView() {
        mRootView = View.inflate(mContext, R.layout.comm_filling_view, null);
        txtOrder = mRootView.findViewById(R.id.tv_order);
        btnRaiseHands = mRootView.findViewById(R.id.btn_raiseHands);
        mEditText = mRootView.findViewById(R.id.et_fill_blank);
        mImageViewResult = mRootView.findViewById(R.id.imv_result);

        return mRootView;
    }

    @Override
    public void onCreateView(AnswerViewInfo info) {
        this.mRespondInfo = info;

        //填空
        mEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT | EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        mEditText.setOnFocusChangeListener(this);
        // The watcher is registered before setText below, so restoring the stored answer also
        // fires it. That rewrites the stored text with the re-encoded value.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                FillRespondView.this.onAnswerClick();
                // Calling getRespondResult also refreshes resultInfo, which setCorrectAnswer later
                // compares against.
                info.setTxtAnswer(getRespondResult().answer);
            }
        });
        // Stored answers are kept URI-encoded, so they are decoded before display.
        mEditText.setText(Uri.decode(info.getTxtAnswer()));
        txtOrder.setText(String.format(Locale.CHINA, "%d",
                info.getQuesgroup()));

        // Only the first blank of a group shows the group number. Later blanks (order above 1)
        // hide it with INVISIBLE, which still reserves its space.
        if (info.getGnumorder() > 1) {
            txtOrder.setVisibility(View.INVISIBLE);
        } else {
            txtOrder.setVisibility(View.VISIBLE);
        }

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
        resultInfo.type = QuestionTypeBean.blankfilling;
        resultInfo.raiseHands = mRespondInfo.raiseHands;
        // The text is trimmed before encoding, so outer spaces never reach the answer while inner
        // ones are encoded. For example, " a b " becomes "a%20b".
        String answer = Uri.encode(mEditText.getText().toString().trim());

        resultInfo.answer = ("" + answer).trim();
        resultInfo.photos = null;
        return resultInfo;
    }

    @Override
    public void setCorrectAnswer(AnswerViewInfo info) {
        boolean isSucc = false;
        if (!TextUtils.isEmpty(info.answer)) {
            mImageViewResult.setVisibility(View.VISIBLE);
        }

        if (info.answer != null && !TextUtils.isEmpty(info.answer)) {
            // Any non-empty comma-separated item counts as correct. For example, "x,y" accepts
            // either "x" or "y", compared exactly against the encoded answer held in resultInfo.
            String[] correctAnswer = info.answer.split(",");
            //多选一的
            for (String correctItem : correctAnswer) {
                if (!TextUtils.isEmpty(correctItem) &&
                        correctItem.equals(resultInfo.answer)) {
                    isSucc = true;
                }
            }
        }

        mImageViewResult.setImageResource(isSucc
                ? R.drawable.answer_right
                : R.drawable.answer_wrong);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Both gaining and losing focus notify the listener.
        onAnswerClick();
    }
}
