/*
 * Flow: onCreate builds the web view, then the loading page starts the presenter's session check,
 * and signedIn copies the saved cookies and loads mUrl. A scanned exam arrives as a MessageEvent
 * and replaces mUrl; it is loaded at once if the user is signed in, or by signedIn later. A camera
 * request from the page runs from handleMessage through the camera, onActivityResult, the upload,
 * uploadSuccess and saveCamera to saveCameraSuccess, which fires a CameraCutSaved event in the
 * page. mCameraRequest stays set for that whole chain and is cleared on success or on any failure.
 */
package com.rallevel.app_ggk.app.e_exam.doexam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinono.widget.webview.X5WebView;
import com.rallevel.app_ggk.R;
import com.rallevel.app_ggk.R2;
import com.rallevel.app_ggk.app.e_exam.doexam.bean.HeadInfoBean;
import com.rallevel.app_ggk.app.e_exam.scan.ScanActivity;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.upload.OssUploadContract;
import com.seltavex.compentservice.upload.OssUploadPresenter;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.GetPhotoBySys;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.constant.FinalValue;
import com.seltavex.libraryframework.http.HttpConstant;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.CookieSp;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

import java.io.File;

/**
 * The e-exam site (route /ggk/EExamActivity) in an X5WebView. The session is checked first and
 * renewed by signing in when it is gone. "扫一扫" reads an exam's QR code and opens it. During an
 * exam the page asks, through the messageHandlers bridge, for camera snapshots: each is taken
 * with the camera, uploaded and saved for the exam.
 */
@Route(path = "/ggk/EExamActivity")
public class EExamActivity extends BaseMvpActivity<EExamPresenter> implements EExamContract.View, OssUploadContract.IView {
    /**
     * Bound by ButterKnife.bind in onCreate, which must run before initView adds the web view to
     * this frame.
     */
    @BindView(R2.id.fl_content)
    FrameLayout mViewParent;
    @BindView(R2.id.loading)
    ProgressBar mLoading;
    /**
     * Created in code in initView rather than from the layout.
     */
    private X5WebView mX5WebView;
    private OssUploadPresenter mUploadPresenter;
    /**
     * The page to open once signed in: the site's home, or a scanned exam.
     */
    private String mUrl = HttpConstant.BASE_EXAM_URL;
    /**
     * Set only in signedIn. Until then a scanned address is only stored in mUrl.
     */
    private boolean mSignedIn;
    /**
     * The exam the snapshot being taken belongs to; null while none is asked for.
     */
    private JSONObject mCameraRequest;
    /**
     * Chooses which save call the presenter makes for the snapshot being taken.
     */
    private boolean mRandomCamera;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ggk_activity_main);
        ButterKnife.bind(this);
        initTopView();
        mToolTitle.setText("在线考试");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("扫一扫");
        mRightButton.setOnClickListener(v -> {
            // Repeated fast taps open the scanner only once.
            if (CommonUtil.isNotFastClick()) {
                startActivity(new Intent(this, ScanActivity.class));
            }
        });
        initView();
        // Starts the session check. This must come after initView, because signedIn loads into
        // mX5WebView.
        setCurrentPage(PageType.loading);
    }

    /**
     * The session is checked once: coming back from the camera or the scanner keeps the page.
     */
    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    protected void initPresenter() {
        // mPresenter checks the session and saves snapshots. mUploadPresenter uploads the photo,
        // reports back through the OssUploadContract.IView callbacks below, and is detached in
        // onDestroy.
        mPresenter = new EExamPresenter();
        mUploadPresenter = new OssUploadPresenter();
        mUploadPresenter.takeView(this);
        mUploadPresenter.setContext(this);
    }

    @Override
    public void initView() {
        // X5WebView has already applied its own client and settings. The lines below override some
        // of them: file access is turned off, and setWebViewClient replaces its client.
        mX5WebView = new X5WebView(this, null);
        mViewParent.addView(mX5WebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Consuming every long click means the view's own long-press handling never runs.
        mX5WebView.setOnLongClickListener(v -> true);
        WebSettings webSetting = mX5WebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // For example, a stock agent becomes "<agent> yktapp/<version>". This full string is also
        // sent as the browser of each saved snapshot.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + " yktapp/" + CommonUtil.getVersion());
        // The name is the global the page calls: window.messageHandlers.postMessage(...).
        mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "messageHandlers");
        mX5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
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
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading page starts a session check; other page types do nothing here.
        if (pageType == PageType.loading) {
            mPresenter.getHeadInfo();
        }
    }

    @Override
    public void signedIn(HeadInfoBean headInfo) {
        mSignedIn = true;
        // The title gains the user's name only when the name is not empty.
        if (!TextUtils.isEmpty(headInfo.getDisplayName())) {
            mToolTitle.setText("在线考试 - " + headInfo.getDisplayName());
        }
        // The cookies are set for the site's base address before the load so that the request
        // carries the session. This holds even when mUrl is a scanned exam page.
        syncCookie(this, HttpConstant.BASE_EXAM_URL);
        mX5WebView.loadUrl(mUrl, FinalValue.extraHeaders);
    }

    /**
     * The exam a QR code names (ScanActivity posts only exam addresses).
     */
    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Events with other keys, or without a String payload, are passed to the base class only.
        if (FinalValue.scantext.equals(event.getKey()) && event.getObj() instanceof String) {
            mUrl = (String) event.getObj();
            // Before sign-in, signedIn loads the stored address once the session is valid.
            if (mSignedIn) {
                mX5WebView.loadUrl(mUrl, FinalValue.extraHeaders);
            }
        }
    }

    /**
     * The page reaches this as window.messageHandlers.postMessage(json); json names the action in
     * "methods" and its data, as JSON text, in "JSON".
     */
    class JavaScriptInterface {
        @JavascriptInterface
        public void postMessage(String json) {
            // Bridge calls arrive off the main thread. handleMessage touches views and fields, so
            // it is posted to the UI thread.
            runOnUiThread(() -> handleMessage(json));
        }
    }

    private void handleMessage(String json) {
        try {
            JSONObject message = new JSONObject(json);
            // A message looks like {"methods":"cameraCut","JSON":"{...}"}. A missing key throws,
            // and the exception is caught below.
            String method = message.getString("methods");
            if ("cameraCut".equals(method) || "randomCamera".equals(method)) {
                // One snapshot at a time: a request while one is taken is dropped.
                if (mCameraRequest != null) {
                    return;
                }
                // "JSON" holds JSON as text, so it is parsed a second time. If that parse throws,
                // mCameraRequest stays null and the page may ask again.
                mCameraRequest = new JSONObject(message.getString("JSON"));
                mRandomCamera = "randomCamera".equals(method);
                // The photo comes back through onActivityResult.
                GetPhotoBySys.openCameraSave(this);
            } else if ("scan".equals(method)) {
                startActivity(new Intent(this, ScanActivity.class));
            } else if ("backapp".equals(method)) {
                finish();
            }
        } catch (Exception e) {
            // A malformed message is only logged; the page gets no answer.
            KLog.e(e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests are ignored, and so is a camera result once the request has
        // been cleared.
        if (requestCode != GetPhotoBySys.OPEN_CAMERA_SUCCESS || mCameraRequest == null) {
            return;
        }
        String path = GetPhotoBySys.getImage(this, requestCode, resultCode, data);
        if (TextUtils.isEmpty(path)) {
            // No picture was taken: the page may ask again.
            mCameraRequest = null;
            showMessage("拍照失败");
            return;
        }
        // mCameraRequest stays set during the upload, so further camera requests from the page are
        // dropped until uploadSuccess or uploadError.
        mUploadPresenter.simpleExamUploadFile(new File(path));
    }

    /**
     * Upload start and progress are not shown.
     */
    @Override
    public void uploadStart() {
    }

    @Override
    public void uploading(int progress) {
    }

    @Override
    public void uploadSuccess(BeanUploadedValue success) {
        // Read into a local variable; if the request has been cleared, nothing is saved.
        JSONObject request = mCameraRequest;
        if (request == null) {
            return;
        }
        // optString gives "" for a missing id rather than throwing. The saved address is the
        // uploaded file's URL.
        mPresenter.saveCamera(request.optString("workExamStuId"), request.optString("workExamId"),
                mX5WebView.getSettings().getUserAgentString(), success.getUrl(), mRandomCamera);
    }

    @Override
    public void uploadError(String errMsg) {
        // Posted to the UI thread before the field and the toast are touched.
        runOnUiThread(() -> {
            mCameraRequest = null;
            showMessage(errMsg);
        });
    }

    @Override
    public void saveCameraSuccess() {
        // Cleared first, so the page's next camera request is accepted.
        mCameraRequest = null;
        // The same event is sent for both cameraCut and randomCamera snapshots.
        mX5WebView.loadUrl("javascript:window.dispatchEvent(new CustomEvent('CameraCutSaved'));");
    }

    @Override
    public void showMessage(String message) {
        // A failed step ends the snapshot being taken: the page may ask again.
        mCameraRequest = null;
        showToast(message);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the page history first and closes the screen only when there is none.
        if (mX5WebView != null && mX5WebView.canGoBack()) {
            mX5WebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy so no upload callback reaches this activity afterwards.
        if (mUploadPresenter != null) {
            mUploadPresenter.dropView();
            mUploadPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * Clears session cookies, then sets each ';'-separated entry of the saved cookies for url.
     */
    private void syncCookie(Context context, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        // On API 21 and above, removeSessionCookies with a null callback is followed by flush.
        // Older releases use removeSessionCookie and a CookieSyncManager sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.createInstance(context).sync();
        }
        // When nothing is saved, the cookies are still cleared and none are set.
        String cookies = CookieSp.get();
        if (!TextUtils.isEmpty(cookies)) {
            cookieManager.setAcceptCookie(true);
            // Each entry is set as it stands: "a=1; b=2" sets "a=1" and " b=2", leading space
            // included.
            for (String cookie : cookies.split(";")) {
                cookieManager.setCookie(url, cookie);
            }
        }
    }
}
