/*
 * Loads one question's details and shows them in an embedded web view. onCreate reads the
 * wrong-question records from the intent and initView calls setCurrentPage(loading), which sends
 * the question, class and record ids to the presenter. getQuestionInfoSuccess stores the question
 * info as JSON in `data` and loads a bundled page, which reads that JSON back through the "stu"
 * script bridge. The page can call previewStatement to look up an attachment; the annex
 * presenter's result either plays media in a fragment floating over fr_video or opens an office or
 * H5 viewer screen. setCurrentPage needs mPresenter, mData and wrongQuesInfo already set.
 */
package com.rallevel.webcenter.app.zjy.teacher.preview.question;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

@Route(path = "/web_center/QuestionInfoActivity")
public class QuestionInfoActivity extends BaseMvpActivity<QuestionInfoPresenter>
        implements QuestionInfoContract.View, GetAnnexContract.View{

    /**
     * Container that the X5 web view is added into, not the web view itself; it is hidden and
     * shown as loading progresses.
     */
    @BindView(R2.id.web_view)
    FrameLayout webView;
    @BindView(R2.id.loading)
    LoadingHasAnim loading;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    @BindView(R2.id.fr_video)
    FrameLayout mFrVideo;
    /**
     * Bundled page, loaded only after question info arrives; its script pulls the question through
     * getQuestionInfo on the bridge.
     */
    private String url = "file:///android_asset/html/wrongQuestion.html";

    /**
     * Created once in initWebView and added to the webView container at full size.
     */
    private X5WebView mX5WebView;
    private WebSettings settings;

    /**
     * JSON of the question info; it stays null until getQuestionInfoSuccess, so an earlier bridge
     * call returns null.
     */
    private String data;
    private BeanWrongData mData;
    private WrongQuesBean wrongQuesInfo;
    /**
     * Read from the intent with default 0 and only passed on to the answer-record screen.
     */
    private int source;
    private GetAnnexPresenter annexPresenter;
    /**
     * The floating video fragment on screen, or null when none; closeVideoFloat treats null as
     * nothing to close.
     */
    private Fragment mFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_question_info);

        ButterKnife.bind(this);
        // Accepts two intent forms: if "BeanWrongData" holds a non-empty string, both records are
        // parsed from JSON; otherwise they are read as Parcelable and Serializable extras. A
        // missing record stays null, and setCurrentPage dereferences both.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("BeanWrongData"))){
            String wrongDataJson = getIntent().getStringExtra("BeanWrongData");
            String wrongQuesJson = getIntent().getStringExtra("WrongQuesBean");
            mData = new Gson().fromJson(wrongDataJson,BeanWrongData.class);
            wrongQuesInfo = new Gson().fromJson(wrongQuesJson,WrongQuesBean.class);
        }else {
            mData = getIntent().getParcelableExtra("BeanWrongData");
            wrongQuesInfo = (WrongQuesBean) getIntent().getSerializableExtra("WrongQuesBean");
        }
        source = getIntent().getIntExtra("source", 0);
        // initView starts the request before initWebView builds the view; getQuestionInfoSuccess
        // later uses mX5WebView.
        initTopView();
        initView();
        initWebView();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText("题目信息");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("作答记录");
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the floating player, bringing it out of full screen first, before the
                // next screen opens.
                closeVideoFloat();
                // Both records go out as JSON strings, the form that onCreate's first branch
                // parses.
                ARouter.getInstance().build("/faceteach/StuQuesActivity")
                        .withString("BeanWrongData",new Gson().toJson(mData))
                        .withInt("source",source)
                        .withString("WrongQuesBean",new Gson().toJson(wrongQuesInfo))
                        .navigation();
            }
        });
    }

    private void initWebView() {
        // The guard stops repeated calls from stacking a second web view in the container; only
        // the long-click listener is set again.
        if (mX5WebView == null) {
            mX5WebView = new X5WebView(this, null);
            webView.addView(mX5WebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            settings = mX5WebView.getSettings();
            // 启用JavaScript
            settings.setJavaScriptEnabled(true);
            // 禁止缩放
            settings.setSupportZoom(false);
            // 隐藏原生的缩放控件
            settings.setBuiltInZoomControls(false);
            // Wide viewport plus overview mode lays the page out at its viewport width and scales
            // it to fit the screen.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDomStorageEnabled(true);
            // 页面加载完成前先不加载网络图片
            settings.setBlockNetworkImage(true);
            mX5WebView.setBackgroundResource(R.color.transparent);
            mX5WebView.setWebChromeClient(new MyWebChromeClient());
            mX5WebView.setWebViewClient(new MyWebViewClient());
            // Page scripts reach the inner class as the global "stu", e.g. stu.getQuestionInfo().
            mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "stu");
            // A static switch, so it applies to every web view in the process.
            WebView.setWebContentsDebuggingEnabled(false);

        }
        // Returning true consumes long presses, so the default long-press handling never runs.
        mX5WebView.setOnLongClickListener(view -> true);
    }

    class JavaScriptInterface {
        JavaScriptInterface() {
        }

        @JavascriptInterface
        public String getQuestionInfo() {
            return data;
        }

        @JavascriptInterface
        public void log(String log1) {
            KLog.d("###########",log1);
        }

        @JavascriptInterface
        public void previewStatement(String url) {
            // The lookup result comes back through getFileInfoByUrlSuccess.
            annexPresenter.getFileInfoByUrl(url);
        }

    }

    @Override
    protected void initPresenter() {
        mPresenter = new QuestionInfoPresenter();
        // The annex presenter gets this activity as context and view so its result reaches
        // getFileInfoByUrlSuccess.
        annexPresenter = new GetAnnexPresenter();
        annexPresenter.setContext(this);
        annexPresenter.takeView(this);
    }

    @Override
    public void initView() {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType loading) {
        switch (loading) {
            case loading:
                // Only the loading case does anything: it sends the question id plus the class id,
                // record id and type from mData; other PageType values are ignored.
                mPresenter.getQuestionInfo(wrongQuesInfo.getQuestionId(), mData.getOpenClassId(), mData.getId(), mData.getType());
                break;
        }
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    public void getQuestionInfoSuccess(SigleQuestionBean bean) {
        // Only the question-info part is serialized, and each success reloads the page, so the
        // page reads the newest JSON.
        data = new Gson().toJson(bean.getQuestionInfo());
        mX5WebView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web view's history first; only with no history left does the
        // activity handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mX5WebView.canGoBack()) {
                mX5WebView.goBack();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void getFileInfoByUrlSuccess(BeanResource resource) {
        // Routes by category. For example, "mp3" plays in the floating fragment, and "img" with
        // isH5 0 opens StuOfficeActivity while any other isH5 opens StuH5PPTActivity. Unlisted
        // categories do nothing.
        switch (resource.getCategory()) {
            case "video":
            case "mp3":
                openVideoFloat(resource);
                break;
            case "ppt":
            case "office":
            case "img":
                if (resource.getIsH5() == 0) {
                    ARouter.getInstance().build("/resource_center/StuOfficeActivity")
                            .withParcelable(BeanResource.TAG, resource)
                            .withBoolean("ykt_video_show_answer_layout", false)
                            .navigation();
                    // This break skips the H5 route when the office screen was chosen.
                    break;
                }
                ARouter.getInstance().build("/resource_center/StuH5PPTActivity")
                        .withParcelable(BeanResource.TAG, resource)
                        .withBoolean("ykt_video_show_answer_layout", false)
                        .navigation();
                break;
        }
    }

    private void openVideoFloat(BeanResource resource) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        mFragment = ServiceFactory.getInstance().getResService()
                .newWorkExamVideoFragment(resource);
        // replace swaps out any fragment already in fr_video, so a new video takes the place of
        // the old one and mFragment tracks the newest.
        ft.replace(R.id.fr_video, mFragment);
        mFrVideo.setVisibility(View.VISIBLE);
        ft.commit();
    }
    private void closeVideoFloat() {
        // With nothing open, visibility and full-screen state are left alone.
        if (mFragment == null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        GSYVideoManager.backFromWindowFull(this);
        if (null != mFragment) {
            ft.remove(mFragment);
        }
        mFragment = null;
        mFrVideo.setVisibility(View.GONE);
        ft.commit();
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // A "back_video" event closes the floating video; other keys get only the base handling.
        if (StringUtils.isEqual("back_video", event.getKey())) {
            closeVideoFloat();
        }

    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String s) {
            return super.shouldOverrideUrlLoading(view, s);
        }

        @Override
        public void onPageFinished(WebView view, String s) {
            super.onPageFinished(view, s);
            // On finish the empty text is hidden, network images are unblocked and the container
            // is shown.
            tvEmpty.setVisibility(View.GONE);
            mX5WebView.getSettings().setBlockNetworkImage(false);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String s, Bitmap bitmap) {
            super.onPageStarted(view, s, bitmap);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // On error the container is hidden and the empty text is shown.
            webView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // matches needs the whole URL to match, hence the leading and trailing (.*); the
            // unescaped dot matches any one character between "icve" and "com".
            if (url.matches("(.*)icve(.com)(.*)")) {
                try {
                    URL reqUrl = new URL(url);
                    // Fetches the resource directly with a Referer header and hands the body to
                    // the web view with the server's content type. It uses the Content-Encoding
                    // header as the encoding, or the default charset name when that header is
                    // absent.
                    HttpURLConnection conn = (HttpURLConnection) reqUrl.openConnection();
                    //设置请求头referer
                    conn.setRequestProperty("Referer", "https://file.icve.com.cn");
                    conn.setRequestMethod("GET");
                    String encoding = conn.getContentEncoding();
                    if (encoding == null) {
                        encoding = Charset.defaultCharset().displayName();
                    }
                    String mimeType = conn.getContentType();

                    InputStream inputStream = conn.getInputStream();
                    //内部通过mimeType来判断资源类型
                    return new WebResourceResponse(mimeType, encoding, inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Returning null on any exception lets the web view load the request itself.
                    return null;
                }

            }
            // Non-matching URLs use default handling, passed the activity's web view rather than
            // the view argument.
            return super.shouldInterceptRequest(mX5WebView, url);
        }

    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The container is hidden until progress reaches 100; for example, it is hidden at 40
            // and shown at 100.
            if (newProgress != 100) {
                webView.setVisibility(View.GONE);
            } else {
                webView.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            //屏蔽网页弹窗
            result.cancel();
            // Cancelling the result and returning true marks the alert handled, so no dialog is
            // shown.
            return true;
        }
    }
}
