/*
 * The popup only reports taps through IOnClickListener; ticking rows, scoring and closing are left
 * to the listener given at construction, which must not be null because onClick calls it
 * unchecked.
 */
package com.rallevel.webcenter.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallevel.webcenter.R;

/**
 * Bottom bar of the batch-review mode of the submissions list: "全选" ticks or clears every row,
 * "批阅" asks the caller to score the ticked rows, "取消" leaves the mode. The popup does not take
 * focus, so the list behind it keeps receiving taps while it shows.
 */
public class PpwBatchReview extends PopupWindow implements View.OnClickListener {

    public interface IOnClickListener {
        void selectAll(boolean select);

        void onReview();

        void onCancel(PpwBatchReview ppw);
    }

    private final IOnClickListener mListener;
    private final CheckBox mCbSelectAll;

    public PpwBatchReview(Context context, IOnClickListener listener) {
        mListener = listener;
        // Inflated with no parent, so the layout root's own size attributes are dropped; width and
        // height are set on the popup below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.web_ppw_batch_review, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // Neither outside touches nor focus close it, so it stays until the caller dismisses it.
        setOutsideTouchable(false);
        setFocusable(false);
        mCbSelectAll = view.findViewById(R.id.cb_select_all);
        mCbSelectAll.setOnClickListener(this);
        TextView review = view.findViewById(R.id.tv_review);
        review.setOnClickListener(this);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cb_select_all) {
            // A CheckBox has already toggled itself when its click listener runs, so isChecked
            // gives the new state: true means tick every row.
            mListener.selectAll(mCbSelectAll.isChecked());
        } else if (id == R.id.tv_review) {
            mListener.onReview();
        } else if (id == R.id.tv_cancel) {
            // Passes the popup itself; nothing here dismisses it, so the caller must close it.
            mListener.onCancel(this);
        }
    }
}
