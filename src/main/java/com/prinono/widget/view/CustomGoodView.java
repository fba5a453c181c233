/*
 * Floats a one-line text in a transparent popup placed above a view. show measures the text,
 * places the window centered over the view, animates the text up by DISTANCE dp while fading it
 * out, and dismisses the window when the animation ends. The window is tall enough for the whole
 * rise, so the text moves inside it while the window stays still.
 */
package com.prinono.widget.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * A short text such as "+1" that rises from a view and fades out, for likes.
 */
public class CustomGoodView extends PopupWindow {

    /**
     * DISTANCE is the rise in dp, DURATION the animation length in milliseconds.
     */
    private static final int DISTANCE = 60;
    private static final long DURATION = 800;

    private final Context mContext;
    private final TextView mTextView;

    public CustomGoodView(Context context) {
        super(context);
        mContext = context;
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTextView.setTextColor(Color.RED);
        mTextView.setIncludeFontPadding(false);
        setContentView(mTextView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The rise plus 20dp, so the text fits at both ends of its move; e.g. at density 2.0 the
        // window is 120 + 40 = 160px tall.
        setHeight(dp(DISTANCE) + dp(20));
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not touchable or focusable, so taps go through to the window underneath while the text
        // floats.
        setTouchable(false);
        setFocusable(false);
        setOutsideTouchable(false);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void setTextColor(@ColorRes int colorRes) {
        mTextView.setTextColor(ContextCompat.getColor(mContext, colorRes));
    }

    /**
     * Shows the text over view, rising and fading; the window closes itself afterwards.
     */
    public void show(View view) {
        // Skips while a run is still showing, so repeated taps do not stack animations, and when
        // the view has no window token, which the popup needs in order to show.
        if (isShowing() || view.getWindowToken() == null) {
            return;
        }
        // UNSPECIFIED measuring gives the text's natural width, used below for centering.
        mTextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // e.g. a 100px wide view and a 40px wide text give offsetX 30, centering the text over the
        // view.
        int offsetX = (view.getWidth() - mTextView.getMeasuredWidth()) / 2;
        // showAsDropDown puts the window's top at the anchor's bottom; moving it up by both
        // heights puts the window's bottom at the view's top, e.g. a 50px view and a 160px window
        // give -210.
        int offsetY = -view.getHeight() - getHeight();
        showAsDropDown(view, offsetX, offsetY);
        // The text starts DISTANCE below its resting place, matching the animator's start value,
        // so the first frame does not jump.
        mTextView.setTranslationY(dp(DISTANCE));
        mTextView.setAlpha(1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(mTextView, "translationY", dp(DISTANCE), 0),
                ObjectAnimator.ofFloat(mTextView, "alpha", 1f, 0f));
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The window may already have been dismissed by other code before the animation
                // ends.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        set.start();
    }
}
