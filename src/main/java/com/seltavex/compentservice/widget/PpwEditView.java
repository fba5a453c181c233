/*
 * A PopupWindow built in code: a full-screen dim frame with, at its bottom, a white block holding
 * 编辑 and 删除 and a separate 取消 row below it. Every tap dismisses the popup first and then calls the
 * listener, so the listener runs after dismissal. Taps on the dim area count as cancel. Edit and
 * delete share mPpwAnim so they can be animated as one block apart from cancel.
 */
package com.seltavex.compentservice.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The bottom sheet of a long-pressed item: 编辑, 删除, 取消. The caller animates its parts
 * (getPpwAnim, getTvEdit, getTvCancel) and shows it.
 */
public class PpwEditView extends PopupWindow {

    private final LinearLayout mPpwAnim;
    private final TextView mTvEdit;
    private final TextView mTvDelete;
    private final TextView mTvCancel;

    public PpwEditView(Context context, IOnClickListener listener) {
        super(context);
        FrameLayout root = new FrameLayout(context);
        // Root fills the window, so a tap anywhere outside the sheet lands on root's click
        // listener and cancels.
        root.setBackgroundColor(0x66000000);
        mPpwAnim = new LinearLayout(context);
        mPpwAnim.setOrientation(LinearLayout.VERTICAL);
        mPpwAnim.setBackgroundColor(Color.WHITE);
        mTvEdit = row(context, "编辑");
        mTvDelete = row(context, "删除");
        mTvCancel = row(context, "取消");
        mPpwAnim.addView(mTvEdit);
        mPpwAnim.addView(mTvDelete);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.addView(mPpwAnim);
        sheet.addView(mTvCancel);
        root.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup covers the whole screen so the dim frame is part of it rather than a separate
        // layer.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable, even a transparent one, together with focus lets the back key
        // dismiss the popup. That path calls no listener method.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        root.setOnClickListener(v -> {
            dismiss();
            // The listener may be null; the popup still dismisses.
            if (listener != null) {
                listener.onCancel();
            }
        });
        mTvEdit.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onEdit();
            }
        });
        mTvDelete.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onDelete();
            }
        });
        mTvCancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    private static TextView row(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not dp, so row height changes with screen density.
        view.setPadding(0, 36, 0, 36);
        return view;
    }

    public LinearLayout getPpwAnim() {
        return mPpwAnim;
    }

    public TextView getTvEdit() {
        return mTvEdit;
    }

    public TextView getTvCancel() {
        return mTvCancel;
    }

    public interface IOnClickListener {
        void onEdit();

        void onDelete();

        void onCancel();
    }
}
