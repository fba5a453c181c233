/*
 * Previews a single question in an X5 web view that loads a bundled HTML page, and opens the
 * attachments the page asks for. The page reads the question from the intent extra "data" through
 * the JavaScript bridge "stu". It calls previewStatement with an attachment URL, which
 * GetAnnexPresenter resolves. getFileInfoByUrlSuccess then plays audio or video in a fragment over
 * fr_video, or routes office, ppt and image files to another screen. A "back_video" event removes
 * that fragment. onCreate must bind views and read data before initWebView, because the bridge and
 * the web clients use them.
 */
package com.rallevel.webcenter.app.zjy.teacher.preview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.webview.X5WebView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexContract;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexPresenter;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

/**
 *  预览时，预览附件的实现
 */
@Route(path = "/web_center/QuestionSinglePreviewActivity")
public class QuestionSinglePreviewActivity extends BaseMvpActivity<GetAnnexPresenter> implements GetAnnexContract.View {


    /**
     * Raw question payload from the launching intent; getQuestionInfo returns it to the page
     * unchanged, and it is null if the extra is missing.
     */
    private String data;

    private WebSettings settings;
    private FrameLayout frame;
    public X5WebView mX5WebView;
    /**
     * A local asset page, so the initial load needs no network.
     */
    private String url = "file:///android_asset/html/"+"SinglePreviewQuestion.html";
    private TextView tvEmpty;
    @BindView(R2.id.fr_video)
    FrameLayout mFrVideo;
    /**
     * The video fragment now shown, or null when no overlay is open; closeVideoFloat checks it so
     * that a repeated close does nothing.
     */
    private Fragment mFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_singlequestion_info);
        // Binding must come before any use of mFrVideo, which ButterKnife fills; the other views
        // are looked up by hand in initView.
        ButterKnife.bind(this);
        data = getIntent().getStringExtra("data");
        initTopView();
        // initView must run before initWebView, because the web view is added to frame and the
        // clients toggle frame and tvEmpty.
        initView();
        initWebView();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GetAnnexPresenter();
    }

    @Override
    public void setCurrentPage(PageType pageType) {
    }

    @Override
    public void initTopView() {
        super.initTopView();
        mToolTitle.setText("题目信息");

    }

    @Override
    public void initView() {
        frame = findViewById(R.id.web_view);
        tvEmpty = findViewById(R.id.tv_empty);
    }

    private void initWebView() {
        // The null check stops a second call from adding another web view to frame; settings and
        // the bridge are applied only when the view is created.
        if (mX5WebView == null) {
            mX5WebView = new X5WebView(this, null);
            frame.addView(mX5WebView, new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            settings = mX5WebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(false);
            // 设置内置的缩放控件，若为false，则该WebView不可缩放
            settings.setBuiltInZoomControls(false);

            //扩大比例的缩放
            settings.setUseWideViewPort(true);
            //自适应屏幕
            settings.setLoadWithOverviewMode(true);

            //打开本地存储供JS调用
            settings.setDomStorageEnabled(true);
            // Network images stay blocked while the page loads and are unblocked in
            // onPageFinished.
            settings.setBlockNetworkImage(true);
            mX5WebView.setBackgroundResource(R.color.transparent);
            mX5WebView.setWebChromeClient(new MyWebChromeClient());
            mX5WebView.setWebViewClient(new MyWebViewClient());
            // The page reaches JavaScriptInterface under this name, e.g. stu.getQuestionInfo().
            mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "stu");
        }
        WebView.setWebContentsDebuggingEnabled(false);
        // Consuming long clicks suppresses the web view's default long-press behaviour.
        mX5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        // The page is loaded on every call, even when the web view already existed.
        mX5WebView.loadUrl(url);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web view's history, and the activity handles it only when there is
        // no history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mX5WebView.canGoBack()) {
            mX5WebView.goBack();//返回上个页面
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }

    }
    /**
     * 根据url获取附件，回调方法
     */
    @Override
    public void getFileInfoByUrlSuccess(BeanResource bean) {
        // Categories not listed are ignored, and a null category throws NullPointerException from
        // the String switch.
        switch (bean.getCategory()) {

            case "mp3":
            case "video":
                openVideoFloat(bean);
                break;
            case "office":
            case "ppt":
            case "img":
                // isH5 equal to 0 picks the native office viewer, and any other value, e.g. 1,
                // picks the H5 viewer; both hide the answer layout.
                if (bean.getIsH5() == 0) {
                    ARouter.getInstance().build("/resource_center/StuOfficeActivity")
                            .withParcelable(BeanResource.TAG, bean)
                            .withBoolean("ykt_video_show_answer_layout", false)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/resource_center/StuH5PPTActivity")
                            .withParcelable(BeanResource.TAG, bean)
                            .withBoolean("ykt_video_show_answer_layout", false)
                            .navigation();
                }
                break;

        }
    }

    /**
     * 打开视频
     */
    private void openVideoFloat(BeanResource resource) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps out any fragment already in fr_video, so a second attachment takes the
        // place of the first instead of stacking on it.
        mFragment = ServiceFactory.getInstance().getResService().newWorkExamVideoFragment(resource);
        transaction.replace(R.id.fr_video, mFragment);
        mFrVideo.setVisibility(View.VISIBLE);
        transaction.commit();
    }

    /**
     * 关闭视频
     */
    private void closeVideoFloat() {
        // This guard makes repeated back_video events harmless.
        if (mFragment == null)
            return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Any full-screen player window is exited before the fragment is removed.
        GSYVideoManager.backFromWindowFull(this);
        if (mFragment != null)
            transaction.remove(mFragment);
        mFragment = null;
        mFrVideo.setVisibility(View.GONE);
        transaction.commit();
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        String key = event.getKey();
        // Only the back_video key is handled here; other events get just the base handling.
        if (StringUtils.isEqual("back_video", key)) {
            closeVideoFloat();
        }
    }
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            return super.shouldOverrideUrlLoading(webView, s);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Once the page loads, the placeholder is hidden, images are allowed and the page is
            // shown.
            tvEmpty.setVisibility(View.GONE);
            mX5WebView.getSettings().setBlockNetworkImage(false);
            frame.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            // On a load error the page is hidden and the empty-state text is shown instead.
            frame.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            super.onReceivedError(webView, i, s, s1);
        }


        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
            // Requests whose URL matches this pattern are fetched here with a fixed Referer
            // header, and the stream is returned as the response; all other requests use default
            // loading.
            if (s.matches("(.*)icve(.com)(.*)")) {
                try {
                    URL url = new URL(s);
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestProperty("Referer", "https://file.icve.com.cn");
                    urlConnection.setRequestMethod("GET");
                    String encoding = urlConnection.getContentEncoding();
                    String mimeType = urlConnection.getContentType();
                    InputStream inputStream = urlConnection.getInputStream();
                    // When the server sends no content encoding, the platform default charset name
                    // is used.
                    encoding = (encoding == null ? Charset.defaultCharset().displayName() : encoding);
                    return new WebResourceResponse(mimeType,encoding,inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Returning null on any failure lets the web view load the URL itself.
                    return null;
                }
            } else {
                return super.shouldInterceptRequest(mX5WebView, s);
            }
        }
    }


    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int i) {
            // The page stays hidden until progress reaches 100; for example, 60 hides it and 100
            // shows it.
            if (i != 100) {
                frame.setVisibility(View.GONE);
            } else {
                frame.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(webView, i);
        }

        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            // Page alerts are dismissed without a dialog, and returning true marks them as
            // handled.
            jsResult.cancel();
            return true;
        }
    }
    class JavaScriptInterface {
        @JavascriptInterface
        public void previewStatement(String url) {
            // Bridge calls arrive off the main thread, and the result comes back through
            // getFileInfoByUrlSuccess.
            mPresenter.getFileInfoByUrl(url);
        }
        @JavascriptInterface
        public String getQuestionInfo() {
            return data;
        }
        @JavascriptInterface
        public void log(String s){
            Log.d("###########",s);
        }
    }
}
