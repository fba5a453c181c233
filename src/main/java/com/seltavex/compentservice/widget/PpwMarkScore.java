/*
 * Builds a full-screen popup in code: a dimmed frame holding a white panel with a title, a
 * number-only text field and a row of cancel and confirm buttons. Cancel only closes the window.
 * Confirm first closes it, then hands the listener the trimmed text and the item given to the
 * constructor, so the window is already gone when the listener runs. The text is not parsed here,
 * so empty input reaches the listener as an empty string.
 */
package com.seltavex.compentservice.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Asks the teacher for a score (whole points): the listener gets the typed text and the item the
 * window was opened for.
 */
public class PpwMarkScore extends PopupWindow {

    /**
     * Read only when confirm is tapped; it holds whatever was typed since the window was built.
     */
    private final EditText mEtScore;

    /**
     * The item is captured by the confirm handler and passed back unchanged; with a null listener,
     * confirm just closes the window.
     */
    public PpwMarkScore(Context context, Object item, IBtnOnClickListener listener) {
        super(context);
        FrameLayout root = new FrameLayout(context);
        // A semi-transparent black covers the whole screen behind the panel, because the window is
        // sized to match the parent both ways below.
        root.setBackgroundColor(0x66000000);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setPadding(48, 36, 48, 36);
        TextView title = new TextView(context);
        title.setText("评分");
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        panel.addView(title);
        mEtScore = new EditText(context);
        // Number class input with no extra flags keeps the keyboard to digits, with no sign or
        // decimal point.
        mEtScore.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEtScore.setHint("请输入分数");
        panel.addView(mEtScore, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, 24, 0, 24);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(0, 24, 0, 24);
        // Zero width with weight 1 on both buttons splits the row into two equal halves.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(buttons);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A popup must be focusable for its EditText to receive typed input.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancel.setOnClickListener(v -> close());
        confirm.setOnClickListener(v -> {
            close();
            if (listener != null) {
                // Trimming drops surrounding spaces, so input of only spaces arrives as "".
                listener.onClickSetScore(mEtScore.getText().toString().trim(), item);
            }
        });
    }

    /**
     * Closes the window when it shows.
     */
    public void close() {
        // The guard lets close be called on a window that is already dismissed without calling
        // dismiss again.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * The only callback; it runs from the confirm click after the window has been dismissed.
     */
    public interface IBtnOnClickListener {
        void onClickSetScore(String score, Object item);
    }
}
