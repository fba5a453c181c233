/*
 * An X5 WebView that opens every link inside itself and turns on the settings the app's pages
 * share. The client and the settings are applied in the constructor, so callers that change either
 * afterwards replace these defaults.
 */
package com.prinono.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Tencent X5 web view with the settings every page of the app needs (JavaScript, DOM storage,
 * wide viewport, zoom) and links opened inside the view itself. Screens add their own clients and
 * settings on top.
 */
public class X5WebView extends WebView {

    /**
     * Loading the URL in the same view and returning true keeps the navigation here, rather than
     * handing it to the default handling.
     */
    private final WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Set before the settings, so the client is in place before any page can load.
        setWebViewClient(client);
        initWebViewSettings();
        // Makes the view returned by getView() clickable.
        getView().setClickable(true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings() {
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setDomStorageEnabled(true);
        // Every load goes to the network and nothing is read from the cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }
}
