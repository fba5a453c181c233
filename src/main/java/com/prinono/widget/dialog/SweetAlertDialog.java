/*
 * Builds the whole layout in code in the constructor: a white vertical panel with icon, spinner,
 * title, content, user text, input box and a row holding cancel and confirm. Every setter stores
 * its value and calls refreshViews, which recomputes each view's text and visibility from the
 * stored fields, so the views always show the latest state. onStart starts an optional
 * once-a-second countdown on the confirm button and onStop cancels it. Both buttons go through
 * onClick, which calls the matching listener or dismisses.
 */
package com.prinono.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Alert dialog with a type icon (normal, error, success, warning, progress), a title, an optional
 * content text or input box, and confirm / cancel buttons. A button without a click listener
 * closes the dialog; with one, the listener decides. The cancel button shows once cancel text is
 * set or showCancelButton(true) is called. The progress type shows a spinner and no buttons.
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    /**
     * Falls into refreshViews' default branch, so it shows no icon, like NORMAL_TYPE.
     */
    public static final int CUSTOM_IMAGE_TYPE = 4;
    public static final int PROGRESS_TYPE = 5;

    /**
     * Background of the confirm button.
     */
    private static final int MAIN_COLOR = Color.parseColor("#1E9FFF");
    /**
     * Ring and mark colors of the error, success and warning icons.
     */
    private static final int ERROR_COLOR = Color.parseColor("#F27474");
    private static final int SUCCESS_COLOR = Color.parseColor("#A5DC86");
    private static final int WARNING_COLOR = Color.parseColor("#F8BB86");

    private int mAlertType;
    private String mTitleText;
    private CharSequence mContentText;
    private String mUserText;
    /**
     * Default button labels until set.
     */
    private String mConfirmText = "确定";
    private String mCancelText = "取消";
    private String mContentEditHint;
    /**
     * All three start false: a new dialog shows no content text, input box or cancel button.
     */
    private boolean mShowCancel;
    private boolean mShowContent;
    private boolean mShowContentEdit;
    private OnSweetClickListener mConfirmClickListener;
    private OnSweetClickListener mCancelClickListener;
    /**
     * Seconds left on the confirm-button countdown, 0 for none; mCountdownTick counts it down, so
     * it is 0 after a full countdown and a second show does not repeat it.
     */
    private int mCountdownSeconds;

    private final TextView mIconView;
    private final ProgressBar mProgressView;
    private final TextView mTitleTextView;
    private final TextView mContentTextView;
    private final TextView mUserTextView;
    private final EditText mContentEditText;
    private final Button mConfirmButton;
    private final Button mCancelButton;

    public SweetAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        mAlertType = alertType;
        // Back closes the dialog but a touch outside does not, until setCancel changes both.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        // Sizes are given in dp and converted by dp().
        int padding = dp(20);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(6));
        panel.setBackground(background);
        panel.setMinimumWidth(dp(280));

        mIconView = new TextView(context);
        mIconView.setGravity(Gravity.CENTER);
        mIconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        // A fixed 64 dp square, so the oval stroke from showIcon is a circle.
        panel.addView(mIconView, new LinearLayout.LayoutParams(dp(64), dp(64)));

        mProgressView = new ProgressBar(context);
        panel.addView(mProgressView, new LinearLayout.LayoutParams(dp(56), dp(56)));

        mTitleTextView = new TextView(context);
        mTitleTextView.setGravity(Gravity.CENTER);
        mTitleTextView.setTextColor(Color.parseColor("#575757"));
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LinearLayout.LayoutParams titleParams = matchWrap();
        titleParams.topMargin = dp(10);
        panel.addView(mTitleTextView, titleParams);

        mContentTextView = new TextView(context);
        mContentTextView.setGravity(Gravity.CENTER);
        mContentTextView.setTextColor(Color.parseColor("#797979"));
        mContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams contentParams = matchWrap();
        contentParams.topMargin = dp(10);
        panel.addView(mContentTextView, contentParams);

        mUserTextView = new TextView(context);
        mUserTextView.setGravity(Gravity.START);
        mUserTextView.setTextColor(Color.parseColor("#575757"));
        mUserTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The user text and input box reuse contentParams, so each gets the same 10 dp top margin.
        panel.addView(mUserTextView, contentParams);

        mContentEditText = new EditText(context);
        mContentEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mContentEditText.setSingleLine(true);
        panel.addView(mContentEditText, contentParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams buttonsParams = matchWrap();
        buttonsParams.topMargin = dp(16);
        panel.addView(buttons, buttonsParams);

        // Cancel is added first so it sits on the left.
        mCancelButton = newButton(context, Color.parseColor("#D0D0D0"));
        buttons.addView(mCancelButton, buttonParams());
        mConfirmButton = newButton(context, MAIN_COLOR);
        buttons.addView(mConfirmButton, buttonParams());
        mCancelButton.setOnClickListener(this);
        mConfirmButton.setOnClickListener(this);

        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(panel);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the panel's rounded corners show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Applies the type and the hidden defaults before any setter runs.
        refreshViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the stored values once more when the window is created.
        refreshViews();
    }

    private int dp(float value) {
        // Truncates, e.g. 20 dp at density 2.625 is 52.5 pixels, giving 52.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private LinearLayout.LayoutParams buttonParams() {
        // Width 0 with weight 1 splits the row between the visible buttons; when cancel is gone,
        // confirm takes the whole row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(40), 1);
        params.leftMargin = dp(6);
        params.rightMargin = dp(6);
        return params;
    }

    private Button newButton(Context context, int color) {
        Button button = new Button(context);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(4));
        button.setBackground(drawable);
        return button;
    }

    /**
     * Puts every stored property on the views; called after each change.
     */
    private void refreshViews() {
        // The progress type shows the spinner and hides both buttons.
        boolean progress = mAlertType == PROGRESS_TYPE;
        mProgressView.setVisibility(progress ? View.VISIBLE : View.GONE);
        switch (mAlertType) {
            case ERROR_TYPE:
                showIcon("✕", ERROR_COLOR);
                break;
            case SUCCESS_TYPE:
                showIcon("✓", SUCCESS_COLOR);
                break;
            case WARNING_TYPE:
                showIcon("!", WARNING_COLOR);
                break;
            // NORMAL, CUSTOM_IMAGE and PROGRESS types, and unknown values, show no icon.
            default:
                mIconView.setVisibility(View.GONE);
                break;
        }
        mTitleTextView.setText(mTitleText);
        mTitleTextView.setVisibility(TextUtils.isEmpty(mTitleText) ? View.GONE : View.VISIBLE);
        mContentTextView.setText(mContentText);
        // Content shows only with the flag set and non-empty text.
        mContentTextView.setVisibility(mShowContent && !TextUtils.isEmpty(mContentText) ? View.VISIBLE : View.GONE);
        mUserTextView.setText(mUserText);
        mUserTextView.setVisibility(TextUtils.isEmpty(mUserText) ? View.GONE : View.VISIBLE);
        mContentEditText.setHint(mContentEditHint);
        // The input box depends only on the flag, not on the hint.
        mContentEditText.setVisibility(mShowContentEdit ? View.VISIBLE : View.GONE);
        // This writes the plain label, so a setter called during a countdown shows it until the
        // next tick writes the counted label again.
        mConfirmButton.setText(mConfirmText);
        mConfirmButton.setVisibility(progress ? View.GONE : View.VISIBLE);
        mCancelButton.setText(mCancelText);
        mCancelButton.setVisibility(mShowCancel && !progress ? View.VISIBLE : View.GONE);
    }

    private void showIcon(String mark, int color) {
        mIconView.setVisibility(View.VISIBLE);
        mIconView.setText(mark);
        mIconView.setTextColor(color);
        // A new oval stroke drawable each call, in the mark's color.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setStroke(dp(3), color);
        mIconView.setBackground(circle);
    }

    public int getAlerType() {
        return mAlertType;
    }

    /**
     * Switches the icon, spinner and buttons to alertType, keeping texts and listeners.
     */
    public void changeAlertType(int alertType) {
        // E.g. PROGRESS_TYPE to SUCCESS_TYPE hides the spinner, shows the check mark and brings
        // back the confirm button.
        mAlertType = alertType;
        refreshViews();
    }

    public String getTitleText() {
        return mTitleText;
    }

    public SweetAlertDialog setTitleText(String text) {
        mTitleText = text;
        refreshViews();
        return this;
    }

    public CharSequence getContentText() {
        return mContentText;
    }

    public SweetAlertDialog setContentText(CharSequence text) {
        mContentText = text;
        // Non-null text turns the content on; null keeps the flag, and null or empty text stays
        // hidden anyway.
        if (mContentText != null) {
            mShowContent = true;
        }
        refreshViews();
        return this;
    }

    /**
     * A further text under the content, left aligned, e.g. the user's name and number to confirm.
     */
    public SweetAlertDialog setUserText(String text) {
        mUserText = text;
        refreshViews();
        return this;
    }

    /**
     * Whether Back or a touch outside closes the dialog.
     */
    public SweetAlertDialog setCancel(boolean cancel) {
        // Passing true also lets a touch outside close it, unlike the constructor's default.
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public SweetAlertDialog showContentText(boolean isShow) {
        mShowContent = isShow;
        refreshViews();
        return this;
    }

    /**
     * Content text aligned to the start instead of centred, for long multi-line notices.
     */
    public SweetAlertDialog setTextGravity() {
        // Changes the view directly, outside refreshViews, so it holds until changed again.
        mContentTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        return this;
    }

    public SweetAlertDialog setTextAlignment(int textAlignment) {
        mContentTextView.setTextAlignment(textAlignment);
        return this;
    }

    public SweetAlertDialog showContentEditText(boolean isShow) {
        mShowContentEdit = isShow;
        refreshViews();
        return this;
    }

    public SweetAlertDialog setContentEditHint(String hint) {
        mContentEditHint = hint;
        // Setting a hint also shows the input box.
        mShowContentEdit = true;
        refreshViews();
        return this;
    }

    /**
     * What was typed into the input box.
     */
    public String getContentEditText() {
        // Empty string when nothing was typed.
        return mContentEditText.getText().toString();
    }

    public EditText getEditText() {
        return mContentEditText;
    }

    public boolean isShowCancelButton() {
        return mShowCancel;
    }

    public SweetAlertDialog showCancelButton(boolean isShow) {
        // The cancel button stays hidden for PROGRESS_TYPE whatever this flag says.
        mShowCancel = isShow;
        refreshViews();
        return this;
    }

    public String getCancelText() {
        return mCancelText;
    }

    public SweetAlertDialog setCancelText(String text) {
        mCancelText = text;
        // Non-null text shows the cancel button; null keeps the current flag and leaves the button
        // without a label.
        if (text != null) {
            mShowCancel = true;
        }
        refreshViews();
        return this;
    }

    public String getConfirmText() {
        return mConfirmText;
    }

    public SweetAlertDialog setConfirmText(String text) {
        mConfirmText = text;
        refreshViews();
        return this;
    }

    /**
     * Counts seconds down on the confirm button ("确定(3)", "确定(2)", ...) from when the dialog
     * shows; the plain confirm text comes back at 0. The countdown only shows time, it confirms
     * nothing by itself.
     */
    public SweetAlertDialog setCountdownText(int seconds) {
        // Only stored; the countdown starts in onStart, so this must be called before show.
        mCountdownSeconds = seconds;
        return this;
    }

    private final Runnable mCountdownTick = new Runnable() {
        @Override
        public void run() {
            // Starting from 3 shows (3), (2), (1) a second apart, then the plain label one second
            // after (1).
            if (mCountdownSeconds > 0) {
                mConfirmButton.setText(mConfirmText + "(" + mCountdownSeconds + ")");
                mCountdownSeconds--;
                // Posted on the button so onStart and onStop can remove it from the same queue.
                mConfirmButton.postDelayed(this, 1000);
            } else {
                mConfirmButton.setText(mConfirmText);
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        if (mCountdownSeconds > 0) {
            // Removing first keeps two ticks from running at once if onStart comes again.
            mConfirmButton.removeCallbacks(mCountdownTick);
            mConfirmButton.post(mCountdownTick);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown when the dialog stops; mCountdownSeconds keeps what was left, so a
        // later show resumes from there.
        mConfirmButton.removeCallbacks(mCountdownTick);
    }

    public Button getConfirmButton() {
        return mConfirmButton;
    }

    public Button getCancelButton() {
        return mCancelButton;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    /**
     * Only calls dismiss.
     */
    public void dismissWithAnimation() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // A set listener replaces the default close; it has to dismiss the dialog itself if the
        // dialog should close.
        if (v == mConfirmButton) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(this);
            } else {
                dismissWithAnimation();
            }
        } else if (v == mCancelButton) {
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(this);
            } else {
                dismissWithAnimation();
            }
        }
    }

    /**
     * Gets the dialog so the listener can read the input box, change the type or dismiss.
     */
    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }
}
