/*
 * Builds a one-button notice dialog through chained setters that return the dialog itself.
 * onCreate inflates the layout, stops an outside tap from closing the dialog, wires the button and
 * then replays the saved texts through the same setters. Once a listener is set, the button no
 * longer closes the dialog by itself, so the listener must call dismiss.
 */
package com.rallevel.usercenter.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.rallevel.usercenter.R;

/**
 * Shown when registration finds the school closed to self sign-up: a notice (tips), the school's
 * contact phone as the title, and one button (copy the number, or just confirm when there is none).
 * Values may be set before the dialog is shown; they are kept and applied once the views exist.
 */
public class SelectTelephoneDialog extends Dialog {

    private TextView mTvTitle;
    private TextView mTvTips;
    private TextView mTvCopy;
    private String mTitleText;
    private String mTipsContent;
    private String mCopyText;
    private OnSubmitClickListener mSubmitClickListener;

    /**
     * The class argument is not used; only the context reaches Dialog.
     */
    public SelectTelephoneDialog(Context context, Class<SelectTelephoneDialog> dialogClass) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usercenter_dialog_select_telephone);
        // An outside tap does not close the dialog, so the button or the back key is the way out.
        setCanceledOnTouchOutside(false);
        mTvTitle = findViewById(R.id.tv_telephone);
        mTvTips = findViewById(R.id.tv_tips_content);
        mTvCopy = findViewById(R.id.tv_copy_telephone);
        mTvCopy.setOnClickListener(view -> {
            // Without a listener the button only closes the dialog.
            if (mSubmitClickListener != null) {
                mSubmitClickListener.onClick(this);
            } else {
                dismiss();
            }
        });
        // Replays values stored before the views existed; without these calls, text set before
        // show would never appear.
        setTitleText(mTitleText);
        setTipsContent(mTipsContent);
        setCopyTelephone(mCopyText);
    }

    public SelectTelephoneDialog setTitleText(String titleText) {
        mTitleText = titleText;
        // A null value is stored but leaves the current text untouched, so passing null cannot
        // clear the view.
        if (mTvTitle != null && mTitleText != null) {
            mTvTitle.setText(mTitleText);
        }
        return this;
    }

    public SelectTelephoneDialog setTipsContent(String tipsContent) {
        mTipsContent = tipsContent;
        if (mTvTips != null && mTipsContent != null) {
            mTvTips.setText(mTipsContent);
        }
        return this;
    }

    public SelectTelephoneDialog setCopyTelephone(String copyText) {
        mCopyText = copyText;
        if (mTvCopy != null && mCopyText != null) {
            mTvCopy.setText(mCopyText);
        }
        return this;
    }

    public SelectTelephoneDialog setmSubmitClickListener(OnSubmitClickListener listener) {
        mSubmitClickListener = listener;
        return this;
    }

    public interface OnSubmitClickListener {
        void onClick(SelectTelephoneDialog dialog);
    }
}
