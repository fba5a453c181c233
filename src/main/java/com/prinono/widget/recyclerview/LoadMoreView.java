/*
 * Holds the paging footer's state and draws it: a status set from outside decides, on each bind,
 * whether the spinner shows and which line of text the row carries. createView builds the row once
 * as a LinearLayout whose child 0 is the ProgressBar and child 1 the TextView. convert reads the
 * children back by those indexes, so the two methods must keep the same child order. The end-gone
 * flag is only stored here for callers to read.
 */
package com.prinono.widget.recyclerview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The row shown under the list while paging: loading, failed (tap to retry) or no more data.
 */
class LoadMoreView {
    /**
     * Status codes read by convert's switch; STATUS_DEFAULT and any value not listed fall into the
     * default branch, which hides the spinner and clears the text.
     */
    static final int STATUS_DEFAULT = 1;
    static final int STATUS_LOADING = 2;
    static final int STATUS_FAIL = 3;
    static final int STATUS_END = 4;

    /**
     * Starts as STATUS_DEFAULT, so a row bound before any status is set shows only empty space.
     */
    private int loadMoreStatus = STATUS_DEFAULT;
    private boolean loadMoreEndGone = false;

    int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    boolean isLoadEndGone() {
        return loadMoreEndGone;
    }

    void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.loadMoreEndGone = loadMoreEndGone;
    }

    /**
     * A row with a spinner and one line of text; the text and spinner follow the status on bind.
     */
    View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // 40dp converted to pixels for the screen density; e.g. at density 2.0 the row is 80px
        // tall and the text's left padding below is 80 / 4 = 20px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        layout.addView(progressBar);
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding(height / 4, 0, 0, 0);
        layout.addView(textView);
        return layout;
    }

    void convert(BaseViewHolder holder) {
        // The cast assumes the holder wraps a view built by createView.
        LinearLayout layout = (LinearLayout) holder.itemView;
        View progressBar = layout.getChildAt(0);
        TextView textView = (TextView) layout.getChildAt(1);
        switch (loadMoreStatus) {
            case STATUS_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("正在加载...");
                break;
            case STATUS_FAIL:
                progressBar.setVisibility(View.GONE);
                textView.setText("加载失败，请点我重试");
                break;
            case STATUS_END:
                progressBar.setVisibility(View.GONE);
                textView.setText("没有更多数据");
                break;
            default:
                progressBar.setVisibility(View.GONE);
                textView.setText("");
                break;
        }
    }
}
