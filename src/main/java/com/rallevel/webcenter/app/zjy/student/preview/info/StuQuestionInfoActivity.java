/*
 * Shows one question's details inside an X5 web view that renders a local HTML page. onCreate
 * reads two records from the intent, initView triggers the presenter request, and on success the
 * question is serialized to JSON and the page is loaded; the page pulls that JSON through the
 * "stu" JavaScript bridge. The bridge also lets the page open attached materials, which the annex
 * presenter resolves into a resource that is sent to a document viewer or played in a floating
 * video fragment, and open a single image full screen. The toolbar button closes any floating
 * player and opens the answer-history screen.
 */
package com.rallevel.webcenter.app.zjy.student.preview.info;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.loading.LoadingHasAnim;
import com.prinono.widget.nineGrid.BigPictureActivity;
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
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.bean.WrongQuesBean;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanWrongData;
import com.rallevel.webcenter.app.zjy.teacher.preview.question.SigleQuestionBean;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexContract;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexPresenter;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Registered under this path so other screens can open it through ARouter.
 */
@Route(path = "/web_center/StuQuestionInfoActivity")
public class StuQuestionInfoActivity extends BaseMvpActivity<QuestionInfoPresenter> implements QuestionInfoContract.View, GetAnnexContract.View {

    @BindView(R2.id.web_view)
    FrameLayout webView;
    @BindView(R2.id.loading)
    LoadingHasAnim loading;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    @BindView(R2.id.fr_video)
    FrameLayout mFrVideo;
    private WebSettings settings;
    /**
     * Local asset page that renders the question; it is loaded only once the question data has
     * arrived.
     */
    private String url = "file:///android_asset/html/wrongQuestion.html";
    /**
     * Question JSON handed to the page by the bridge; null until getQuestionInfoSuccess runs.
     */
    private String data;
    public X5WebView mX5WebView;
    /**
     * Supplies the question ID for the request and is passed on to the history screen.
     */
    private WrongQuesBean wrongQuesInfo;
    /**
     * Supplies the open-class ID, ID and type for the request, and is passed on to the history
     * screen.
     */
    private BeanWrongData mData;
    /**
     * Player fragment currently shown in fr_video, or null when none is open; closeVideoFloat uses
     * this to decide whether anything needs removing.
     */
    private Fragment mFragment;
    private GetAnnexPresenter annexPresenter;
    private int source;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_question_info);
        ButterKnife.bind(this);
        // The two records arrive either as JSON strings or as Parcelable and Serializable extras;
        // a non-empty BeanWrongData string selects the JSON form for both, so a caller must send
        // both in the same form.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("BeanWrongData"))) {
            String beanWrongData = getIntent().getStringExtra("BeanWrongData");
            String wrongQuesInfo = getIntent().getStringExtra("WrongQuesBean");
            mData = new Gson().fromJson(beanWrongData, BeanWrongData.class);
            this.wrongQuesInfo = new Gson().fromJson(wrongQuesInfo, WrongQuesBean.class);
        } else {
            mData = getIntent().getParcelableExtra("BeanWrongData");
            this.wrongQuesInfo = (WrongQuesBean) getIntent().getSerializableExtra("WrongQuesBean");
        }

        // Defaults to 0 when the extra is absent.
        source = getIntent().getIntExtra("source",0);
        initTopView();
        // initView starts the request, so mData and wrongQuesInfo must already be set here; if
        // either is null, setCurrentPage throws a NullPointerException.
        initView();
        initWebView();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText("题目信息");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("作答记录");
        // Closes any floating player before leaving, then passes both records as JSON strings
        // under the same keys that onCreate reads.
        mRightButton.setOnClickListener(v -> {
            closeVideoFloat();
            ARouter.getInstance().build("/faceteach/StuWrongQuesHistoryActivity")
                    .withString("WrongQuesBean", new Gson().toJson(wrongQuesInfo))
                    .withString("BeanWrongData", new Gson().toJson(mData))
                    .navigation();
        });
    }

    private void initWebView() {
        // The web view is created and configured only once; repeat calls only reset the long-click
        // listener.
        if (null == mX5WebView) {
            mX5WebView = new X5WebView(this, null);
            webView.addView(mX5WebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            settings = mX5WebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDomStorageEnabled(true);
            // Network images stay blocked until onPageFinished lifts the block, so the page text
            // renders before images load.
            settings.setBlockNetworkImage(true);
            mX5WebView.setBackgroundResource(R.color.transparent);
            mX5WebView.setWebChromeClient(new MyWebChromeClient());
            mX5WebView.setWebViewClient(new MyWebViewClient());
            // Exposed to the page's script as the global object stu.
            mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "stu");
            if (Build.VERSION.SDK_INT >= 19) {
                if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                    WebView.setWebContentsDebuggingEnabled(false);
                }
            }
        }
        // Returning true consumes every long press, so the web view's own long-press handling,
        // such as text selection, does not run.
        mX5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new QuestionInfoPresenter();
        annexPresenter = new GetAnnexPresenter();
        annexPresenter.setContext(this);
        annexPresenter.takeView(this);
    }

    @Override
    public void initView() {
        setCurrentPage(PageType.loading);
    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state does anything: it requests the question using wrongQuesInfo's
        // question ID together with mData's open-class ID, ID and type, and relies on mPresenter
        // having been set by initPresenter.
        switch (pageType) {
            case loading:
                mPresenter.getQuestionInfo(wrongQuesInfo.getQuestionId(), mData.getOpenClassId(), mData.getId(), mData.getType());
                break;
        }
    }

    @Override
    public void getQuestionInfoSuccess(SigleQuestionBean resultBean) {
        // Only the questionInfo part of the bean is serialized; the page is then loaded from the
        // asset and reads this string through the bridge.
        data = new Gson().toJson(resultBean.getQuestionInfo());
        mX5WebView.loadUrl(url);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web view's own history and leaves the activity only when
        // there is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mX5WebView.canGoBack()) {
            mX5WebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getFileInfoByUrlSuccess(BeanResource resource) {
        // Receives the resource resolved from a previewStatement call. Office, ppt and img
        // resources open the native viewer when isH5 is 0 and the H5 viewer otherwise; video and
        // mp3 play in the floating fragment; any other category is ignored.
        switch (resource.getCategory()) {
            case "office":
            case "ppt":
            case "img":
                if (resource.getIsH5() == 0) {
                    ARouter.getInstance().build("/resource_center/StuOfficeActivity")
                            .withParcelable(BeanResource.TAG, resource)
                            .withBoolean("ykt_video_show_answer_layout", false)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/resource_center/StuH5PPTActivity")
                            .withParcelable(BeanResource.TAG, resource)
                            .withBoolean("ykt_video_show_answer_layout", false)
                            .navigation();
                }
                break;
            case "video":
            case "mp3":
                openVideoFloat(resource);
                break;
        }
    }

    private void openVideoFloat(BeanResource resource) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Because the container's content is replaced, opening a second resource swaps out the
        // previous player instead of stacking on top of it.
        mFragment = ServiceFactory.getInstance().getResService().newWorkExamVideoFragment(resource);
        transaction.replace(R.id.fr_video, mFragment);
        mFrVideo.setVisibility(View.VISIBLE);
        transaction.commit();
    }

    private void closeVideoFloat() {
        // Nothing is open, so repeated calls do nothing.
        if (mFragment == null) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Leaves any full-screen playback window before the fragment is removed.
        GSYVideoManager.backFromWindowFull(this);
        if (mFragment != null) {
            transaction.remove(mFragment);
        }
        mFragment = null;
        mFrVideo.setVisibility(View.GONE);
        transaction.commit();
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if (StringUtils.isEqual("back_video", event.getKey())) {
            closeVideoFloat();
        }

    }

    class JavaScriptInterface {
        @JavascriptInterface
        public String getQuestionInfo() {
            // Returns null if the question has not arrived yet.
            return data;
        }

        @JavascriptInterface
        public void log(String msg) {
            KLog.d("###########", msg);
        }

        /**
         * Passes the URL to the annex presenter, whose result comes back through
         * getFileInfoByUrlSuccess.
         */
        @JavascriptInterface
        public void previewStatement(String url) {
            //预览材料
            annexPresenter.getFileInfoByUrl(url);
        }

        /**
         * An empty or null URL is ignored; otherwise the single URL becomes a one-item list shown
         * in BigPictureActivity at index 0, with rotation turned off.
         */
        @JavascriptInterface
        public void previewStatementImg(String url) {
            //预览图片
            if (!TextUtils.isEmpty(url)) {
                ArrayList<String> imagePath = new ArrayList<>();
                imagePath.add(url);
                Bundle bundle = new Bundle();
                bundle.putSerializable("images", imagePath);
                bundle.putInt("current", 0);
                bundle.putBoolean("isNeedRotate", false);
                startActivity(new Intent(StuQuestionInfoActivity.this, BigPictureActivity.class).putExtras(bundle));
            }
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            return super.shouldOverrideUrlLoading(webView, s);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // When loading finishes, the empty view is hidden, the image block set in initWebView
            // is lifted and the container is shown.
            tvEmpty.setVisibility(View.GONE);
            mX5WebView.getSettings().setBlockNetworkImage(false);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onReceivedError(WebView view, int i, String s, String s1) {
            // On a load error, the page container is swapped for the empty-state text.
            webView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            super.onReceivedError(view, i, s, s1);
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Requests whose URL matches this pattern are fetched here with a fixed Referer
            // header; all other requests go through the default handling.
            String regex = "(.*)icve(.com)(.*)";
            if (url.matches(regex)) {
                try {
                    URL u = new URL(url);
                    HttpURLConnection urlConnection = (HttpURLConnection) u.openConnection();
                    urlConnection.setRequestProperty("Referer", "https://file.icve.com.cn");
                    urlConnection.setRequestMethod("GET");
                    String encoding = null;
                    // The value of the Content-Encoding header is used when present, otherwise the
                    // name of the platform default charset.
                    if (urlConnection.getContentEncoding() != null) {
                        encoding = urlConnection.getContentEncoding();
                    } else {
                        encoding = Charset.defaultCharset().displayName();
                    }
                    String contentType = urlConnection.getContentType();
                    InputStream inputStream = urlConnection.getInputStream();
                    return new WebResourceResponse(contentType, encoding, inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            return super.shouldInterceptRequest(mX5WebView, url);
        }
    }


    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The container stays hidden while loading and reappears only at 100; for example, at
            // 60 it is GONE.
            if (newProgress != 100) {
                webView.setVisibility(View.GONE);
            } else {
                webView.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }


        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Cancelling and returning true suppresses every alert the page raises, so no dialog
            // appears and the script continues.
            result.cancel();
            return true;
        }
    }
}
