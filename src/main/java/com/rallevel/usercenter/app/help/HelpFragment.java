/*
 * Shows the help site in a WebView: initView turns on JavaScript, sets a plain WebViewClient and
 * loads HELP_URL. Back presses step through the page history first, and onDestroyView releases the
 * WebView.
 */
package com.rallevel.usercenter.app.help;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.seltavex.libraryframework.base.BaseFragment;

/**
 * 帮助: the help centre's page, in the same site as the help links of the course screens. Links
 * open inside this page.
 */
public class HelpFragment extends BaseFragment {

    /**
     * The fixed address loaded each time the view is built.
     */
    public static final String HELP_URL = "https://help.example/help-doc/";

    @BindView(R2.id.web_view)
    WebView mWebView;

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_help;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("帮助");
    }

    @Override
    public void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(HELP_URL);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first walks back through the help pages, then leaves the screen.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        // The WebView is released before the base class's own onDestroyView runs.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroyView();
    }
}
