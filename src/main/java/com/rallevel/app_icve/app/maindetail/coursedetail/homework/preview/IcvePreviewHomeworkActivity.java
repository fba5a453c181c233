/*
 * Shows a homework for reading in an X5 web view that loads a bundled HTML page. onCreate binds
 * the views, reads the assignment id and title, builds the web view and then asks for the loading
 * page, which makes the presenter fetch the homework. On success the homework is serialized to
 * JSON into mHomeworkData before the page loads, and the page pulls it back through the "stu"
 * bridge. The previous and next buttons drive the page by calling its script functions. An empty
 * or missing question list shows the empty view instead of the page.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.preview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.prinono.widget.webview.X5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.IcveStuHomework;
import com.seltavex.compentservice.webViewClient.WebViewClientByReferer;
import com.seltavex.libraryframework.constant.FinalValue;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

/**
 * A question homework to read (extras assignmentId and title): the bundled preview page shows
 * its questions with the user's answers, read through the "stu" bridge.
 */
public class IcvePreviewHomeworkActivity extends BaseMvpActivity<IcvePreviewHomeworkPresenter> implements IcvePreviewHomeworkContract.View {
    private static final String URL = "file:///android_asset/html/icve_web_homework_preview.html";
    @BindView(R2.id.web_view)
    FrameLayout mViewParent;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.tv_submit_exam)
    TextView tvSubmitExam;
    private X5WebView mX5WebView;
    private String mAssignmentId;
    /**
     * The homework as JSON for the page; empty until it has loaded.
     */
    private String mHomeworkData = "";

    /**
     * Returns false; the fetch is started explicitly at the end of onCreate instead.
     */
    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.icve_activity_exam);
        ButterKnife.bind(this);
        // A missing extra leaves the id null, and it is passed to the presenter as is.
        mAssignmentId = getIntent().getStringExtra("assignmentId");
        initTopView();
        // The intent title shows while loading; a non-empty title from the server replaces it
        // later.
        mToolTitle.setText(getIntent().getStringExtra("title"));
        initView();
        // Must come after initView, because a quick success loads the page into mX5WebView.
        setCurrentPage(PageType.loading);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IcvePreviewHomeworkPresenter();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // The submit button of the shared exam layout is hidden, since this screen only reads.
        tvSubmitExam.setVisibility(View.GONE);
        // The web view is created in code and added to fill the FrameLayout bound as web_view.
        mX5WebView = new X5WebView(this, null);
        mViewParent.addView(mX5WebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings webSetting = mX5WebView.getSettings();
        // File access lets the asset page load; JavaScript and DOM storage let the page's script
        // run and keep its state.
        webSetting.setAllowFileAccess(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // Exposes a JavaScriptInterface instance to the page's scripts under the name stu.
        mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "stu");
        mX5WebView.setWebViewClient(new WebViewClientByReferer());
        // Returning true consumes long presses, so the web view's own long-press handling never
        // runs.
        mX5WebView.setOnLongClickListener(v -> true);
    }

    @Override
    public void getAssignmentPreviewSuccess(IcveStuHomework bean) {
        // Null data, null questions and an empty question list all end here with only the empty
        // view shown.
        if (bean.getData() == null || bean.getData().getQuestions() == null
                || bean.getData().getQuestions().isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            mViewParent.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(bean.getData().getAssignmentTitle())) {
            mToolTitle.setText(bean.getData().getAssignmentTitle());
        }
        // Stored before loadUrl so that the data is already there when the page calls
        // getHomeworkInfo.
        mHomeworkData = new Gson().toJson(bean.getData());
        tvEmpty.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        mViewParent.setVisibility(View.VISIBLE);
        mX5WebView.loadUrl(URL, FinalValue.extraHeaders);
    }

    @OnClick({R2.id.tv_last, R2.id.tv_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Each button only runs a page function through a javascript: URL; which question is shown
        // is left to the page.
        if (id == R.id.tv_last) {
            mX5WebView.loadUrl("javascript:lastQues()");
        } else if (id == R.id.tv_next) {
            mX5WebView.loadUrl("javascript:nextQues()");
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state does anything; other page types are ignored here.
        if (pageType == PageType.loading) {
            mPresenter.getAssignmentPreview(mAssignmentId);
        }
    }

    /**
     * 预览页面与html交互类
     */
    class JavaScriptInterface {

        @JavascriptInterface
        public String getHomeworkInfo() {
            return mHomeworkData;
        }

        @JavascriptInterface
        public void previewStatement(String url) {
            // A null or empty URL is ignored; otherwise the URL is handed to the resource center
            // route with ykt_type 3.
            if (!TextUtils.isEmpty(url)) {
                ARouter.getInstance().build("/resource_center/ResActivity")
                        .withString("ykt_url", url)
                        .withInt("ykt_type", 3)
                        .navigation();
            }
        }
    }
}
