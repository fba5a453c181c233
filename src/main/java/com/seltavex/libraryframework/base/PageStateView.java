/*
 * A full-size white layer that a screen puts over its content and drives with PageType values.
 * show picks between a centred spinner and a centred message, and any visible state raises the
 * layer above its siblings. The message view carries the retry listener given to the constructor,
 * so tapping a failure text calls back into the screen. The layer is clickable, so while it shows,
 * taps do not reach the content below.
 */
package com.seltavex.libraryframework.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seltavex.libraryframework.mvp.PageType;

/**
 * Layer over a screen's content that shows its page state: a spinner while loading, "暂无数据"
 * when empty, a failure text that retries when tapped; nothing (the content) otherwise.
 */
public class PageStateView extends FrameLayout {

    public static final String TEXT_EMPTY = "暂无数据";
    public static final String TEXT_ERROR = "加载失败，点击重试";
    public static final String TEXT_NO_NETWORK = "网络连接异常，点击重试";
    public static final String TEXT_TIMEOUT = "网络连接超时，点击重试";

    private final ProgressBar mProgressBar;
    private final TextView mMessageView;

    public PageStateView(Context context, OnClickListener onRetry) {
        super(context);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mMessageView = new TextView(context);
        mMessageView.setTextSize(15);
        mMessageView.setTextColor(Color.GRAY);
        mMessageView.setGravity(Gravity.CENTER);
        addView(mMessageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The listener sits on the message view whatever its text, so tapping the empty text 暂无数据
        // calls it too.
        mMessageView.setOnClickListener(onRetry);
        // Starts in the content state, so the layer stays gone until a screen calls show.
        show(PageType.normal);
    }

    /**
     * Shows the state; the content states hide the layer.
     */
    public void show(PageType pageType) {
        switch (pageType) {
            case loading:
                setVisibility(VISIBLE);
                mProgressBar.setVisibility(VISIBLE);
                mMessageView.setVisibility(GONE);
                break;
            case noData:
                showMessage(TEXT_EMPTY);
                break;
            case noNetwork:
            // Both network states share one text: net_error shows TEXT_NO_NETWORK, just as
            // noNetwork does.
            case net_error:
                showMessage(TEXT_NO_NETWORK);
                break;
            case timeOutError:
                showMessage(TEXT_TIMEOUT);
                break;
            case error:
                showMessage(TEXT_ERROR);
                break;
            // Every other PageType, normal included, ends here and hides the layer.
            default:
                setVisibility(GONE);
                break;
        }
    }

    private void showMessage(String text) {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mMessageView.setVisibility(VISIBLE);
        mMessageView.setText(text);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // Raising the layer on every VISIBLE keeps it above content views that were added
            // after it.
            bringToFront();
        }
    }
}
