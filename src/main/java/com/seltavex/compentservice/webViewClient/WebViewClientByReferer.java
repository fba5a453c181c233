/*
 * A WebViewClient for the smtt WebView that takes over every http or https link and reloads it in
 * the same view with a Referer of HttpConstant.BASE_ZJY_URL.
 */
package com.seltavex.compentservice.webViewClient;

import com.seltavex.libraryframework.http.HttpConstant;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens every link of the page in the same WebView with the platform's Referer, which the exam
 * and homework pages check.
 */
public class WebViewClientByReferer extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Other schemes, and a null url, return false and leave the WebView's own handling.
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return false;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", HttpConstant.BASE_ZJY_URL);
        view.loadUrl(url, headers);
        return true;
    }
}
