/*
 * Shows an ICVE document, PPT or picture resource in a web view inside the link layout.
 * newInstance stores the resource in the arguments and onCreate reads it back. initTopView sets
 * the toolbar title, and initView picks the address through getShownUrl, builds the web view and
 * loads the page while a progress bar tracks each page. onDestroyView stops and destroys the web
 * view before the base class tears down the view.
 */
package com.rallevel.resourcecenter.app.icve.word;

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
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.libraryframework.base.BaseFragment;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * An ICVE document, PPT or picture in a web view: its H5 player page when it has one, else its
 * preview (for a picture the original file).
 */
public class IcveBaseOfficeFragment extends BaseFragment {
    public static final String TAG = "IcveBaseOfficeFragment";

    /**
     * Read from the arguments in onCreate; it is null when the fragment was created without them,
     * and then nothing is shown.
     */
    private BeanResource mResource;
    private X5WebView mX5WebView;
    private ProgressBar mLoading;

    /**
     * Passes the resource as a parcelable argument, so it is still there when the system recreates
     * the fragment.
     */
    public static IcveBaseOfficeFragment newInstance(BeanResource resource) {
        Bundle args = new Bundle();
        args.putParcelable(BeanResource.TAG, resource);
        IcveBaseOfficeFragment fragment = new IcveBaseOfficeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mResource = getArguments().getParcelable(BeanResource.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_link;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        // Without a resource the toolbar title stays as the layout left it.
        if (mResource != null) {
            mToolbarTitle.setText(mResource.getTitle());
        }
    }

    /**
     * The address shown, or null when the resource has none.
     */
    public String getShownUrl() {
        if (mResource == null) {
            return null;
        }
        // An H5 player page takes priority over any preview.
        if (!TextUtils.isEmpty(mResource.getH5PreviewUrl())) {
            return mResource.getH5PreviewUrl();
        }
        // Without urls there is nothing left to fall back on.
        if (mResource.getUrls() == null) {
            return null;
        }
        // For category img the original file is preferred when set; any other case falls back to
        // the plain preview, which may itself be null or empty.
        if ("img".equals(mResource.getCategory()) && !TextUtils.isEmpty(mResource.getUrls().getPreview_oss_ori())) {
            return mResource.getUrls().getPreview_oss_ori();
        }
        return mResource.getUrls().getPreview();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        FrameLayout frame = mRootView.findViewById(R.id.link_frame);
        mLoading = mRootView.findViewById(R.id.loading_progress);
        String url = getShownUrl();
        // For a null or empty address a toast is shown and no web view is created, so mX5WebView
        // stays null and onDestroyView has nothing to release.
        if (TextUtils.isEmpty(url)) {
            showToast("不支持查看");
            return;
        }
        // The web view is created in code and added to link_frame to fill it, rather than taken
        // from the layout.
        mX5WebView = new X5WebView(getActivity(), null);
        frame.addView(mX5WebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        WebSettings settings = mX5WebView.getSettings();
        // JavaScript and DOM storage are on. Wide viewport with overview mode fits the page to the
        // screen width, and zoom with built-in controls lets the user enlarge it.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        mX5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // The progress bar shows at each page start and hides at that page's finish, so it
                // follows every navigation inside the view.
                if (mLoading != null) {
                    mLoading.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (mLoading != null) {
                    mLoading.setVisibility(View.GONE);
                }
            }
        });
        mX5WebView.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        // Stop and destroy are wrapped so that a throw cannot escape the fragment's teardown; the
        // field is cleared either way, so the view is never touched again.
        if (mX5WebView != null) {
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
