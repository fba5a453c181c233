/*
 * Hosts an X5 web view that opens the GGK home page with the saved app cookies, and exposes a
 * JavaScript bridge named messageHandlers. The bridge acts only while the current page shares
 * BASE_GGK_URL's scheme and host. It can trigger a re-login, go back, or open an external link.
 * Re-login clears CookieSp and asks GgkPresenter to log in. On success, loginAppSuccess copies the
 * cookies back into the web view and fires an AuthCookieUpdated event in the page. Back presses
 * walk the web history first, and session cookies are removed when the view is destroyed.
 */
package com.rallevel.app_ggk.app.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.prinono.widget.webview.X5WebView;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.rallevel.app_ggk.R;
import com.rallevel.app_ggk.R2;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.constant.FinalValue;
import com.seltavex.libraryframework.http.HttpConstant;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.CookieSp;

import org.json.JSONObject;

public class GgkFramgent extends BaseMvpFragment<GgkPresenter> implements IGgkContract.View{

    private static String TAG = "GgkFramgent";
    private X5WebView mX5WebView;
    private String mUrl = HttpConstant.BASE_GGK_URL+"mobile/home";
    /**
     * Written in onPageStarted and read in the bridge callback, which may run off the UI thread.
     * volatile lets the bridge see the latest value.
     */
    private volatile String mPageUrl;
    @BindView(R2.id.fl_content)
    FrameLayout mViewParent;
    @BindView(R2.id.loading)
    ProgressBar mLoading;

    public static GgkFramgent newInstance() {
        Bundle args = new Bundle();
        GgkFramgent fragment = new GgkFramgent();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GgkPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.ggk_activity_main;
    }

    @Override
    public void setCurrentPage(PageType currentPage) {

    }

    @Override
    public void initView() {
        intWebView();
    }


    /**
     * Registered under the name messageHandlers, so page script calls messageHandlers.postMessage
     * with a JSON string.
     */
    class JavaScriptInterface{
        @JavascriptInterface
        public void postMessage(String json){
            // Messages from pages on another host or scheme are dropped before any parsing.
            if(!isAppPage(mPageUrl)){
                return;
            }
            try {
                KLog.e(json);
                JSONObject message = new JSONObject(json);
                // Expects an object such as {"methods":"backapp"}. A missing key or invalid JSON
                // throws, the exception is caught below, and the message is ignored.
                String method = message.getString("methods");
                if("SetAuthCookie".equals(method)){
                    //调用接口登录
                    CookieSp.clear();
                    mPresenter.loginApp();
                }else if("backapp".equals(method)){
                    // The bridge may be called off the UI thread, so the back press is posted to
                    // the UI thread.
                    getActivity().runOnUiThread(getActivity()::onBackPressed);
                }else if("openBookLink".equals(method)){
                    // The "JSON" field holds a second JSON string, which is parsed again. Both
                    // "link" and "title" must be present or getString throws. A non-empty link is
                    // opened with ACTION_VIEW, and if no app can handle it the exception is caught
                    // below.
                    JSONObject bookJson = new JSONObject(message.getString("JSON"));
                    String link = bookJson.getString("link");
                    bookJson.getString("title");
                    if(TextUtils.isEmpty(link)){
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(link));
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares scheme and host without regard to case, ignoring path and port. A page on the same
     * host and scheme under any path passes, while the same host over a different scheme fails, as
     * does an empty URL.
     */
    private boolean isAppPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(HttpConstant.BASE_GGK_URL);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(page.getScheme());
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * The settings block runs only when the web view is first created. The client callbacks,
     * bridge, cookie sync and loadUrl run on every call.
     */
    private void intWebView() {
        if(mX5WebView == null){
            mX5WebView = new X5WebView(mContext, null);
            mViewParent.addView(mX5WebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT));
            // Consuming long clicks suppresses the web view's default long-press handling.
            mX5WebView.setOnLongClickListener(v -> true);
            WebSettings webSetting = mX5WebView.getSettings();
            webSetting.setAllowFileAccess(false);
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSetting.setSupportZoom(true);
            webSetting.setBuiltInZoomControls(true);
            webSetting.setUseWideViewPort(true);
            webSetting.setSupportMultipleWindows(false);
            webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSetting.setAppCacheEnabled(false);
            webSetting.setDomStorageEnabled(true);
            webSetting.setGeolocationEnabled(false);
            webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
            webSetting.setAppCachePath(getActivity().getDir("appcache", 0).getPath());
            webSetting.setGeolocationDatabasePath(getActivity().getDir("geolocation", 0)
                    .getPath());
            String version = CommonUtil.getVersion();
            // Appends " yktapp/" plus the app version, so version 1.2 gives "<default agent>
            // yktapp/1.2".
            String webUserAgent = webSetting.getUserAgentString()+" yktapp/"+version;
            webSetting.setUserAgentString(webUserAgent);
        }
        mX5WebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "messageHandlers");
        mX5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // The page URL is recorded as soon as loading starts, so bridge checks are made
                // against the page now loading.
                mPageUrl = s;
                if(mLoading != null){
                    mLoading.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if(mLoading != null){
                    // The bar is faded to transparent over 1000 ms rather than hidden.
                    mLoading.animate().setDuration(1000).alpha(0).start();
                }
            }
        });

        X5WebView.setWebContentsDebuggingEnabled(false);
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                if (mLoading != null) {
                    mLoading.setProgress(progress);
                }
            }
        });

        // Cookies are synced before loadUrl so the first request carries them, along with
        // FinalValue.extraHeaders.
        syncCookie(mContext,HttpConstant.BASE_GGK_URL);
        mX5WebView.loadUrl(mUrl,FinalValue.extraHeaders);
    }

    @Override
    public void loginAppSuccess() {
        syncCookie(mContext,HttpConstant.BASE_GGK_URL);
        // Re-syncs cookies from CookieSp, then dispatches a window event so page script can react
        // to the new login.
        mX5WebView.loadUrl("javascript:window.dispatchEvent(new CustomEvent('AuthCookieUpdated'));");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops session cookies from the shared web cookie store. On Lollipop and later this uses
        // the async removal plus flush, and on older versions CookieSyncManager.
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back navigates the web history while there is any, and only then falls through to the
        // default handling.
        if(mX5WebView != null && mX5WebView.canGoBack()){
            mX5WebView.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    /**
     * Clears session cookies first, then splits the saved string on ';' and sets each piece for
     * url. For example, "a=1;b=2" leads to setCookie(url,"a=1") and setCookie(url,"b=2"). An empty
     * saved string leaves the store cleared.
     */
    private void syncCookie(Context context, String url) {
        //同步 cookie
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        String cookies = CookieSp.get();
        if(!TextUtils.isEmpty(cookies)){
            String[] cookieList = cookies.split(";");
            cookieManager.setAcceptCookie(true);
            for(int i=0;i<cookieList.length;i++){
                cookieManager.setCookie(url, cookieList[i]);
            }
        }
    }

}
