/*
 * Wraps one web view and turns each Java call into a javascript: URL loaded into the page. Nothing
 * is returned directly: every answer arrives later, asynchronously, through the page's JavaScript
 * interface.
 */
package com.rallevel.resourcecenter.widget;

import com.tencent.smtt.sdk.WebView;

/**
 * Drives the courseware player page shown in a web view. Each call runs the page's function of
 * the same name; the page answers through the "H5Listenner" JavaScript interface that the screen
 * adds (setLoaded, getTotalSlides, getCurrentSlide, getCurAnimateIndexJava).
 */
public class WebViewControl {

    /**
     * This may be null, and then every call does nothing.
     */
    private final WebView mWebView;

    public WebViewControl(WebView webView) {
        mWebView = webView;
    }

    /**
     * The page answers setLoaded(true) once the document is ready, setLoaded(false) before.
     */
    public void isLoaded() {
        run("isLoaded()");
    }

    /**
     * The page answers getTotalSlides(count).
     */
    public void getTotalSlides() {
        run("getTotalSlides()");
    }

    /**
     * The page answers getCurrentSlide(slide, animationStep); slides count from 1.
     */
    public void getCurrentSlide() {
        run("getCurrentSlide()");
    }

    /**
     * The page answers getCurAnimateIndexJava(step).
     */
    public void getCurAnimateIndex() {
        run("getCurAnimateIndex()");
    }

    public void nextSlide() {
        run("nextSlide()");
    }

    public void prevSlide() {
        run("prevSlide()");
    }

    /**
     * Goes to slide page, counting from 1.
     */
    public void toPage(int page) {
        // The number is written straight into the script text, so toPage(3) runs "toPage(3)".
        run("toPage(" + page + ")");
    }

    private void run(String script) {
        if (mWebView != null) {
            // Loading a javascript: address runs the script in the page that is currently loaded.
            // No value comes back here, so the page must answer through the interface.
            mWebView.loadUrl("javascript:" + script);
        }
    }
}
