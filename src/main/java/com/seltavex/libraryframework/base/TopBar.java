/*
 * Builds a horizontal white title bar in code from three TextViews. A fixed back text sits on the
 * left, a title takes the remaining width and ends in an ellipsis when too long, and a right
 * button starts gone. Callers reach the views through the getters to set texts, listeners and
 * visibility; the bar only arranges them.
 */
package com.seltavex.libraryframework.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The title bar of the base screens: back on the left, the title in the middle, an optional
 * button on the right (hidden until a screen shows it).
 */
public class TopBar extends LinearLayout {

    private final TextView mBackButton;
    private final TextView mTitleView;
    private final TextView mRightButton;

    public TopBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = dp(12);
        mBackButton = new TextView(context);
        mBackButton.setText("返回");
        mBackButton.setTextSize(15);
        mBackButton.setTextColor(Color.DKGRAY);
        mBackButton.setPadding(padding, 0, padding, 0);
        mBackButton.setGravity(Gravity.CENTER);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mTitleView = new TextView(context);
        mTitleView.setTextSize(17);
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 makes the title fill the space between the two side texts, so its
        // centre shifts when only one side is shown.
        addView(mTitleView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mRightButton = new TextView(context);
        mRightButton.setTextSize(15);
        mRightButton.setTextColor(Color.DKGRAY);
        mRightButton.setPadding(padding, 0, padding, 0);
        mRightButton.setGravity(Gravity.CENTER);
        mRightButton.setVisibility(GONE);
        addView(mRightButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Height of the bar in pixels.
     */
    public int barHeight() {
        // Converted from 48dp for the current display; on a display with density 2, for example,
        // this returns 96.
        return dp(48);
    }

    public TextView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getRightButton() {
        return mRightButton;
    }

    private int dp(int value) {
        // The cast truncates the float result: at density 1.5, 12dp gives 18, while 13dp gives 19
        // because 19.5 is cut down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
