/*
 * Loads one web package entry page, taken from the "ykt_url" argument, into an X5 web view created
 * in code. initView builds the view and its settings, then links the layout's progress bar to it:
 * the bar is shown when a page starts, advanced by the chrome client's progress and hidden when
 * the page finishes. onDestroyView stops and destroys the web view before the superclass tears the
 * view down.
 */
package com.rallevel.resourcecenter.app.zjy.word.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.prinono.widget.webview.X5WebView;
import com.rallevel.resourcecenter.R;
import com.seltavex.libraryframework.base.BaseFragment;
import com.seltavex.libraryframework.constant.FinalValue;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Plays an H5 package (ziph) cell in a web view: ykt_url is the package's entry page. Its host
 * shows the cell's title.
 */
public class ZiphFragment extends BaseFragment {
    public static final String TAG = "ZiphFragment";

    private String mUrl;
    private X5WebView mX5WebView;
    private ProgressBar mLoading;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Only the "ykt_url" argument is read; nothing else about the cell reaches this
            // fragment.
            mUrl = getArguments().getString("ykt_url");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_link;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        FrameLayout frame = mRootView.findViewById(R.id.link_frame);
        mLoading = mRootView.findViewById(R.id.loading_progress);
        // Built with the activity as context and added to link_frame at full size, so the layout
        // only has to supply the frame.
        mX5WebView = new X5WebView(getActivity(), null);
        frame.addView(mX5WebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        WebSettings settings = mX5WebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // Wide view port together with overview mode scales the page to the web view's width
        // instead of showing it at desktop size.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mX5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                if (mLoading != null) {
                    mLoading.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (mLoading != null) {
                    mLoading.setVisibility(View.GONE);
                }
            }
        });
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                if (mLoading != null) {
                    // Progress arrives as a value from 0 to 100 and is copied straight into the
                    // bar.
                    mLoading.setProgress(progress);
                }
            }
        });
        // The empty check comes after setup, so a bad address leaves an empty, configured web view
        // plus a toast.
        if (TextUtils.isEmpty(mUrl)) {
            showToast("资源地址有误");
            return;
        }
        mX5WebView.loadUrl(mUrl, FinalValue.extraHeaders);
    }

    @Override
    public void onDestroyView() {
        if (mX5WebView != null) {
            // Any Throwable from stopping or destroying is logged and swallowed so
            // super.onDestroyView always runs, and the field is then nulled so nothing touches the
            // destroyed view.
            try {
                mX5WebView.stopLoading();
                mX5WebView.destroy();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            mX5WebView = null;
        }
        super.onDestroyView();
    }
}
