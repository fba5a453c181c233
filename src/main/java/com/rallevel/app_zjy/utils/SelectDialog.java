/*
 * Builds a dialog with no title, pinned to the bottom of the screen at full width, and wires its
 * four buttons to itself. Each click either dismisses the dialog or is routed to the listener.
 */
package com.rallevel.app_zjy.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.rallevel.app_zjy.R;

/**
 * Bottom dialog for choosing a class type: btn1 本校班级, btn2 外校班级, btn3 教师培训. A choice is
 * handed to the listener with the button's id, and the listener decides when to dismiss; 取消 only
 * dismisses.
 */
public class SelectDialog extends Dialog implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(SelectDialog selectDialog, int id);
    }

    /**
     * May be null; clicks on the three choices are then ignored, while cancel still dismisses.
     */
    private final OnItemClickListener mListener;

    public SelectDialog(Context context, OnItemClickListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zjy_dialog_select_class_type);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // getWindow can return null, so gravity and size are set only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.btn1).setOnClickListener(this);
        findViewById(R.id.btn2).setOnClickListener(this);
        findViewById(R.id.btn3).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (mListener != null) {
            // Passes the dialog itself so the listener can dismiss it after handling the choice.
            mListener.onItemClick(this, v.getId());
        }
    }
}
