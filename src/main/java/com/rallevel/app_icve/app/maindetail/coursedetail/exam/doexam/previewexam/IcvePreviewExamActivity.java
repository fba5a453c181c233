/*
 * Shows a read-only preview of one exam inside an embedded web page. onCreate reads examId, builds
 * and configures the web view, then setCurrentPage(loading) asks the presenter for the exam. On
 * success, the exam data is stored as JSON in data and the bundled HTML page is loaded. The page
 * pulls that JSON back through the "stu" JavaScript bridge. The previous and next buttons call
 * script functions in the page, and the page reports messages back through alert calls, which
 * parseHtmlMsg turns into toasts.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.previewexam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.nineGrid.BigPictureActivity;
import com.prinono.widget.webview.X5WebView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.HtmlBean;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.bean.IcveExamBean;
import com.seltavex.compentservice.webViewClient.WebViewClientByReferer;
import com.seltavex.library_utils.JSONUtils;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.constant.FinalValue;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IcvePreviewExamActivity extends BaseMvpActivity<IcvePreviewExamPresenter> implements IIcvePreviewExamContract.View {
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.tv_submit_exam)
    TextView tvSubmitExam;
    /**
     * Taken from the "examId" intent extra; it is null when the caller did not supply one.
     */
    private String examId;
    @BindView(R2.id.web_view)
    FrameLayout mViewParent;
    /**
     * JSON of the exam's DataBean; it is set before the page is loaded so getExamInfo has
     * something to return, and it is null until then.
     */
    private String data;
    /**
     * Local asset page; the web view needs file access enabled to open it.
     */
    private static final String url = "file:///android_asset/html/icve_web_exam_preview.html";
    public X5WebView mX5WebView;
    private List<IcveExamBean.DataBean.QuestionsBean> list;

    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.icve_activity_exam);
        ButterKnife.bind(this);
        examId = getIntent().getStringExtra("examId");
        initTopView();
        initView();
        // Must come after initView so that mX5WebView exists when getExamPreviewSuccess calls
        // loadUrl.
        setCurrentPage(PageType.loading);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IcvePreviewExamPresenter();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
    }

    @Override
    public void initView() {

        // The preview has no submission, so the submit button is hidden.
        tvSubmitExam.setVisibility(View.GONE);
        initWebView();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }


    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state does anything; it triggers the fetch for examId, and other page
        // types are ignored.
        switch (pageType) {
            case loading:
                mPresenter.getExamPreview(examId);
                break;

        }
    }

    @OnClick({R2.id.tv_last, R2.id.tv_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_last) {
            // Question navigation lives in the page script; these buttons only call its lastQues
            // and nextQues functions.
            mX5WebView.loadUrl("javascript:lastQues()");
        } else if (id == R.id.tv_next) {
            mX5WebView.loadUrl("javascript:nextQues()");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWebView() {
        // The web view is created and configured only once, but the bridge, clients and listeners
        // below are attached on every call.
        if (mX5WebView == null) {
            mX5WebView = new X5WebView(this, null);
            mViewParent.addView(mX5WebView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            WebSettings webSetting = mX5WebView.getSettings();
            webSetting.setAllowFileAccess(true);
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSetting.setSupportZoom(true);
            webSetting.setBuiltInZoomControls(true);
            webSetting.setUseWideViewPort(true);
            webSetting.setSupportMultipleWindows(false);
            webSetting.setAppCacheEnabled(true);
            webSetting.setDomStorageEnabled(true);
            // Needed both for the page's own script and for its calls into the "stu" bridge.
            webSetting.setJavaScriptEnabled(true);
            webSetting.setGeolocationEnabled(false);
            webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
            webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
            webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
            webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0)
                    .getPath());
            webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
            X5WebView.setWebContentsDebuggingEnabled(false);
        }
        // The page reaches getExamInfo, isNetUse and the preview methods under the name "stu", so
        // this name must match the page script.
        mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "stu");
        mX5WebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mX5WebView.setWebViewClient(new WebViewClientByReferer());
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // The container stays hidden while the page loads and appears only at full
                // progress; for example, 40 hides it and 100 shows it.
                mViewParent.setVisibility(View.INVISIBLE);
                if (newProgress >= 100) {
                    mViewParent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                // Alert text is used as a message channel: the message is parsed as JSON and
                // cancelled, and returning true stops any native dialog from appearing.
                parseHtmlMsg(s1);
                jsResult.cancel();
                return true;
            }
        };
        mX5WebView.setWebChromeClient(chromeClient);
        // Consumes long presses so the web view's default long-press handling never runs.
        mX5WebView.setOnLongClickListener(v -> true);
        mX5WebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP: {
                        // Gives the web view focus on touch so that inputs in the page can take
                        // focus; returning false still lets the web view handle the touch itself.
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Parses an alert message as HtmlBean. Only types 1 and 2 with flag false show their content
     * as a toast; other types are ignored, and malformed JSON is caught and printed.
     */
    private void parseHtmlMsg(String msg) {
        try {
            HtmlBean bean = JSONUtils.fromJson(msg, HtmlBean.class);
            if (bean != null) {
                switch (bean.getType()) {
                    case 1:
                    case 2:
                        if (!bean.isFlag()) {
                            ToastUtil.showShort(bean.getContent());
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getExamPreviewSuccess(IcveExamBean bean) {
        // Serialized from DataBean with Gson, so the JSON keys are the bean's field names, such as
        // QuestionId and SelectContent.
        data = new Gson().toJson(bean.getData());
        list = bean.getData().getQuestions();
        mToolTitle.setText(bean.getData().getExamTitle());
        // With no questions, the page is never loaded: the empty text is shown and the web
        // container removed from layout.
        if (bean.getData().getQuestions().size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            mViewParent.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            mViewParent.setVisibility(View.VISIBLE);
            // Loaded with the shared extra headers; the page then calls getExamInfo to render the
            // questions.
            mX5WebView.loadUrl(url, FinalValue.extraHeaders);
        }
    }

    class JavaScriptInterface {

        @JavascriptInterface
        public String getExamInfo() {
            return data;
        }


        @JavascriptInterface
        public boolean isNetUse() {
            // Returns whether an active network is available; when it is not, it shows a "no
            // network, save failed" toast and returns false. requireNonNull throws if no
            // ConnectivityManager is available.
            Context context = IcvePreviewExamActivity.this.getApplicationContext();
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = Objects.requireNonNull(cm).getActiveNetworkInfo();
            if (ni != null && ni.isAvailable()) {
                return true;
            } else {
                ToastUtil.showShort("当前没有网络,保存失败！");
                return false;
            }
        }

        @JavascriptInterface
        public void previewStatement(String url) {
            if (!TextUtils.isEmpty(url)) {
                // Opens the given url through the router with type 3; null or empty urls are
                // ignored.
                ARouter.getInstance().build("/resource_center/ResActivity")
                        .withString("ykt_url", url)
                        .withInt("ykt_type", 3)
                        .navigation();
            }
        }

        @JavascriptInterface
        public void previewStatementImg(String url) {
            if (!TextUtils.isEmpty(url)) {
                // Opens the big-picture viewer with this single image at index 0 and rotation
                // turned off.
                List<Object> images = new ArrayList<>();
                images.add(url);
                Bundle bundle = new Bundle();
                bundle.putSerializable("images", (Serializable) images);
                bundle.putInt("current", 0);
                bundle.putBoolean("isNeedRotate", false);
                startActivity(new Intent(getApplicationContext(), BigPictureActivity.class).putExtras(bundle));
            }
        }
    }
}
