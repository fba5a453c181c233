/*
 * Displays a quick-answer prompt in three states: answering, already answered, and ended. Each
 * state appears either as a full panel or collapsed into a single compact button. showHasContent
 * and showNoContent reset the view to the answering state, and the other show methods move it to
 * later states. A tap on tv_show_mini collapses the view and sets isMini, which later state
 * changes read to choose which form to show, so the collapse lasts until a reset. Taps on the
 * answer button and on the compact button both go to onQuickButtonClick of a listener that may be
 * null.
 */
package com.brasavia.classroom.interaction.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.coorchice.library.SuperTextView;
import com.rallevel.screencenter.R;

public class QuickQuestionView extends RelativeLayout implements View.OnClickListener {

    private ImageView ivQuick;
    private TextView tvAnswerIn;
    private TextView tvAnswerPrompt;
    private SuperTextView stvQuickAnswer;
    private OnQuickButtonListener onQuickButtonListener;
    private View cl_quick;
    private TextView tv_show_mini;
    private TextView tv_mine_quick;
    /**
     * Set only by a tap on tv_show_mini and cleared only by the two reset methods.
     */
    private boolean isMini;

    public interface OnQuickButtonListener {
        void onQuickButtonClick();

        void onShowContentClick();
    }


    public QuickQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.view_question_quick, this);
        init(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(View view) {
        ivQuick = (ImageView) view.findViewById(R.id.iv_quick);
        tvAnswerIn = (TextView) view.findViewById(R.id.tv_answer_in);
        tvAnswerPrompt = (TextView) view.findViewById(R.id.tv_answer_prompt);
        stvQuickAnswer = (SuperTextView) view.findViewById(R.id.stv_quick_answer);
        cl_quick = view.findViewById(R.id.cl_quick);
        tv_show_mini = view.findViewById(R.id.tv_show_mini);
        tv_mine_quick = view.findViewById(R.id.tv_mine_quick);

        stvQuickAnswer.setOnClickListener(this);
        tv_show_mini.setOnClickListener(this);
        tv_mine_quick.setOnClickListener(this);
        // The panel consumes every touch, so taps on empty parts of it do not reach the views
        // underneath.
        cl_quick.setOnTouchListener((v, event) -> true);
        stvQuickAnswer.setVisibility(VISIBLE);
    }


    public void setOnQuickButtonListener(OnQuickButtonListener listener) {
        this.onQuickButtonListener = listener;
    }


    /**
     * 显示有内容的view
     */
    public void showHasContent() {
        isMini = false;
        setVisibility(VISIBLE);
        // Both reset paths return to the full answering panel. They differ only in whether
        // tv_show_mini is offered.
        resetState(VISIBLE);
    }

    /**
     * 显示没有内容的view
     */
    public void showNoContent() {
        isMini = false;
        setVisibility(VISIBLE);
        resetState(GONE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showQuickEnd() {
        // The full panel's answer button is hidden here. The compact button stays, but now carries
        // the ended text on a gray background.
        stvQuickAnswer.setVisibility(GONE);
        setVisibility(VISIBLE);
        tvAnswerIn.setText("抢答结束");
        tvAnswerPrompt.setText("");
        tv_mine_quick.setText("已结束");
        tv_mine_quick.setBackgroundResource(R.drawable.btn_gray);
        // isMini picks the form: collapsed shows only the compact button, while full shows the
        // panel and hides the compact button.
        if (isMini) {
            cl_quick.setVisibility(GONE);
            tv_mine_quick.setVisibility(VISIBLE);
        } else {
            cl_quick.setVisibility(VISIBLE);
            tv_mine_quick.setVisibility(GONE);

        }

    }

    public void showHaveQuicked(boolean isOrder) {
        setVisibility(VISIBLE);
        stvQuickAnswer.setVisibility(GONE);
        tvAnswerIn.setText("已抢答");
        tvAnswerPrompt.setText("请在大屏上查看抢答结果");
        tv_mine_quick.setText("已抢答");
        tv_mine_quick.setBackgroundResource(R.drawable.btn_gray);
        if (isMini) {
            cl_quick.setVisibility(GONE);
            tv_mine_quick.setVisibility(VISIBLE);
        } else {
            cl_quick.setVisibility(VISIBLE);
            tv_mine_quick.setVisibility(GONE);
            // In the full form, isOrder decides whether the collapse link stays available; in the
            // collapsed form it has no effect.
            tv_show_mini.setVisibility(isOrder ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The argument sets tv_show_mini's visibility, VISIBLE from showHasContent and GONE from
     * showNoContent. Text, color and background are restored because the later states overwrite
     * them.
     */
    private void resetState(int gone) {
        stvQuickAnswer.setVisibility(VISIBLE);
        cl_quick.setVisibility(VISIBLE);
        tv_show_mini.setVisibility(gone);
        tv_mine_quick.setVisibility(GONE);
        tvAnswerIn.setText("抢答中...");
        tvAnswerPrompt.setText("点击下方按钮立即抢答");
        tv_mine_quick.setText("抢答");
        tv_mine_quick.setTextColor(getResources().getColor(R.color.white));
        tv_mine_quick.setBackgroundResource(R.drawable.btn_red);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both buttons send the same callback, so the listener cannot tell which form was tapped.
        if (id == R.id.stv_quick_answer || id == R.id.tv_mine_quick) {
            if (onQuickButtonListener != null) {
                onQuickButtonListener.onQuickButtonClick();
            }
        } else if (id == R.id.tv_show_mini) {
            // The view collapses itself before the listener is told, and isMini keeps the collapse
            // for later state changes.
            isMini = true;
            cl_quick.setVisibility(GONE);
            tv_mine_quick.setVisibility(VISIBLE);
            if (onQuickButtonListener != null) {
                onQuickButtonListener.onShowContentClick();
            }
        }
    }


}
