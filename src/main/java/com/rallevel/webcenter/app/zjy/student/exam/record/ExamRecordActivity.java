/*
 * Shows a student's finished exam in an embedded web page. The exam bean from the intent drives a
 * preview request through ExamRecordPresenter. On success, the response data is stored as a JSON
 * string in data, and the local page is loaded; the page reads that string back through the "stu"
 * JavaScript bridge. The bottom buttons call the page's question navigation functions. Attachment
 * requests from the page go through GetAnnexPresenter, and the result either plays inline in the
 * fr_video container or opens a resource viewer route. The inline player is closed before each
 * question change and on a "back_video" event.
 */
package com.rallevel.webcenter.app.zjy.student.exam.record;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.loading.LoadingHasAnim;
import com.prinono.widget.nineGrid.BigPictureActivity;
import com.prinono.widget.webview.X5WebView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.student.exam.BeanData;
import com.rallevel.webcenter.app.zjy.student.exam.BeanStuExamBase;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanWrongData;
import com.rallevel.webcenter.bean.HtmlBean;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexContract;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexPresenter;
import com.seltavex.compentservice.webViewClient.WebViewClientByReferer;
import com.seltavex.library_utils.JSONUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;

@Route(path = "/web_center/ExamRecordActivity")
public class ExamRecordActivity extends BaseMvpActivity<ExamRecordPresenter> implements
        ExamRecordContract.View,
        GetAnnexContract.View {

    /**
     * Local asset page loaded only after the preview data has arrived, so its calls to getExamInfo
     * find data filled.
     */
    private static final String url ="file:///android_asset/html/previewExam.html";

    private X5WebView mX5WebView;
    @BindView(R2.id.web_view)
    FrameLayout mViewParent;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.loading_progress)
    LoadingHasAnim loadingProgress;


    @BindView(R2.id.fr_video)
    FrameLayout mFrVideo;
    /**
     * Video fragment currently shown in mFrVideo, or null when none is open; closeVideoFloat
     * relies on this to know whether anything needs removing.
     */
    private Fragment mFragment;

    private BeanStuExamBase.BeanStuExam beanStuExam;

    /**
     * JSON of the preview response data, shared with the page through getExamInfo; it stays null
     * until getStuExamPreviewSuccess runs.
     */
    private String data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_preview_stu);
        ButterKnife.bind(this);
        // The extra may hold either a JSON string or a parcelable bean. Gson returns null for a
        // null string, which is what sends control to the parcelable fallback below.
        String json = getIntent().getStringExtra("ykt_bundle_data");
        beanStuExam = new Gson().fromJson(json, BeanStuExamBase.BeanStuExam.class);
        if (beanStuExam == null) {
            beanStuExam = getIntent().getParcelableExtra("ykt_bundle_data");
        }
        // The title bar is set up before initView, which starts the preview request using the same
        // beanStuExam.
        initTopView();
        initView();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        // Without a bean, the title and the wrong-question button are left unset.
        if (beanStuExam == null) {
            return;
        }
        mToolTitle.setText(beanStuExam.getTitle());
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("错题分析");
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exam, course and class ids are packed into a BeanWrongData, serialized to
                // JSON and passed as a string extra to the wrong-question list route.
                BeanWrongData beanWrongData = new BeanWrongData(2, beanStuExam.getExamId(),
                        beanStuExam.getCourseOpenId(), beanStuExam.getOpenClassId());

                ARouter.getInstance().build("/faceteach/WrongQuesListActivity")
                        .withString("BeanWrongData", new Gson().toJson(beanWrongData))
                        .navigation();
            }
        });
    }

    /**
     * Both presenters are created here, and setCurrentPage(loading) later calls mPresenter. The
     * annex presenter gets this activity as context and view, so file lookups report back to
     * getFileInfoByUrlSuccess.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new ExamRecordPresenter();
        annexPresenter = new GetAnnexPresenter();
        annexPresenter.setContext(this);
        annexPresenter.takeView(this);
    }

    /**
     * The web view and its bridge are set up before the request is sent, so it exists when the
     * success callback calls loadUrl.
     */
    @Override
    public void initView() {
        initWebView();
        setCurrentPage(PageType.loading);
    }

    @Override
    public void showMessage(String message) {
        // The empty-state text is only replaced while it is already showing; the toast appears in
        // every case.
        if (tvEmpty.getVisibility() == View.VISIBLE) {
            tvEmpty.setText(message);
        }
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // loading sends the preview request with the four ids from beanStuExam; error hides the
        // spinner and shows the empty text; every other page type is ignored.
        switch (pageType) {
            case loading:
                mPresenter.getStuExamPreview(beanStuExam.getCourseOpenId(),
                        beanStuExam.getOpenClassId(), beanStuExam.getExamId(),
                        beanStuExam.getExamStuId());
                break;
            case error:
                if (loadingProgress != null) {
                    loadingProgress.setVisibility(View.GONE);
                }
                if (tvEmpty != null) {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R2.id.tv_last, R2.id.tv_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Any open video is closed before moving to another question, so its player does not stay
        // over the next question.
        closeVideoFloat();
        if (id == R.id.tv_last) {
            mX5WebView.loadUrl("javascript:lastQues()");
        } else if (id == R.id.tv_next) {
            mX5WebView.loadUrl("javascript:nextQues()");
        }
    }

    private void initWebView() {
        loadingProgress.setVisibility(View.VISIBLE);
        // The web view and its settings are created only once. The bridge, clients and long-click
        // handler below are attached on every call.
        if (mX5WebView == null) {
            mX5WebView = new X5WebView(this, null);
            mViewParent.addView(mX5WebView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            WebSettings webSetting = mX5WebView.getSettings();
            webSetting.setAllowFileAccess(true);
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSetting.setSupportZoom(true);
            webSetting.setBuiltInZoomControls(true);
            webSetting.setUseWideViewPort(true);
            webSetting.setSupportMultipleWindows(false);
            webSetting.setAppCacheEnabled(true);
            webSetting.setDomStorageEnabled(true);
            webSetting.setJavaScriptEnabled(true);
            webSetting.setGeolocationEnabled(true);
            webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
            webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
            webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
            webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
            webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
            X5WebView.setWebContentsDebuggingEnabled(false);
        }
        // The page reaches the bridge methods of JavaScriptInterface under the name "stu".
        mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "stu");
        mX5WebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mX5WebView.setWebViewClient(new WebViewClientByReferer());
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // The container stays invisible while loading is in progress. For example,
                // progress 40 keeps it hidden, and progress 100 shows it and removes the spinner,
                // so no half-rendered page is displayed.
                mViewParent.setVisibility(View.INVISIBLE);
                if (i >= 100) {
                    mViewParent.setVisibility(View.VISIBLE);
                    loadingProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onJsAlert(WebView arg0, String arg1, String arg2, JsResult arg3) {

                // Alerts carry JSON messages from the page rather than text for the user.
                // Cancelling the result and returning true keeps the native alert dialog from
                // appearing.
                parseHtmlMsg(arg2);

                arg3.cancel();
                return true;
            }
        });
        // Returning true consumes every long press, so the web view's default long-press handling
        // never runs.
        mX5WebView.setOnLongClickListener(v -> true);
    }

    /**
     * Only types 1 and 2 with the flag false produce a toast of the content. For example, type 2
     * with the flag true shows nothing, and type 3 is ignored. Text that fails to parse is logged
     * and otherwise dropped.
     */
    private void parseHtmlMsg(String arg2) {
        try {
            HtmlBean htmlBean = JSONUtils.fromJson(arg2, HtmlBean.class);
            if (htmlBean != null) {
                switch (htmlBean.getType()) {
                    case 1:
                    case 2:
                        if (!htmlBean.isFlag()) {
                            ToastUtil.showShort(htmlBean.getContent());
                        }
                        break;
                    default:break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Methods the loaded page calls through the "stu" name; the results of file lookups come back
     * asynchronously through the annex presenter, not as return values.
     */
    final class JavaScriptInterface {
        @JavascriptInterface
        public String getExamInfo() {
            // Returns null if the page asks before the preview succeeded.
            return data;
        }


        @JavascriptInterface
        public void log(String content) {
            KLog.d("###########", content);
        }

        @JavascriptInterface
        public void showFile(final String id) {
            // showFile and previewStatement both resolve the id through the same annex lookup, so
            // both end in getFileInfoByUrlSuccess.
            annexPresenter.getFileInfoByUrl(id);
        }

        @JavascriptInterface
        public void previewStatement(final String id) {
            annexPresenter.getFileInfoByUrl(id);
        }

        @JavascriptInterface
        public void previewStatementImg(final String id) {
            // An empty id is ignored. Otherwise the viewer gets a one-item list, starts at index 0
            // and has rotation turned off.
            if (!TextUtils.isEmpty(id)){
                final ArrayList<String> urlList = new ArrayList<>();
                urlList.add(id);
                Bundle bun = new Bundle();
                bun.putSerializable("images", urlList);
                bun.putInt("current", 0);
                bun.putBoolean("isNeedRotate", false);
                startActivity(new Intent(getApplicationContext(),
                        BigPictureActivity.class).putExtras(bun));
            }
        }

    }

    @Override
    public void getStuExamPreviewSuccess(BeanData response) {
        // data is set before loadUrl so the page finds it when it calls getExamInfo. The bottom
        // navigation bar appears only once there is content to page through.
        data = new Gson().toJson(response.getData());
        mX5WebView.loadUrl(url);
        llBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void getStuExamPreviewFailed(String msg) {
        // On failure, the web view and navigation bar are hidden, and the message is shown in the
        // empty-state text instead.
        tvEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText(msg);
        llBottom.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
        if (mX5WebView != null) {
            mX5WebView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web view's own history and only falls through to the
        // activity when there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mX5WebView.canGoBack()) {
            mX5WebView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The web view is detached from its container before being destroyed. The field is nulled,
        // and so is the presenter field after dropView, so later callbacks see null.
        if (mViewParent != null) {
            mViewParent.removeAllViews();
        }
        if (mX5WebView != null) {
            mX5WebView.destroyDrawingCache();
            mX5WebView.destroy();
            mX5WebView = null;
        }
        if (annexPresenter != null) {
            annexPresenter.dropView();
            annexPresenter = null;
        }
        super.onDestroy();
    }

    private GetAnnexPresenter annexPresenter;

    @Override
    public void getFileInfoByUrlSuccess(BeanResource beanResource) {
        // "video" and "mp3" play inline; "ppt", "office" and "img" open StuOfficeActivity when
        // getIsH5() is 0 and StuH5PPTActivity for any other value; other categories do nothing.
        switch (beanResource.getCategory()) {
            case "video":
            case "mp3":
                openVideoFloat(beanResource);
                break;
            case "ppt":
            case "office":
            case "img":
                if (beanResource.getIsH5() == 0) {
                    ARouter.getInstance().build("/resource_center/StuOfficeActivity")
                            .withParcelable(BeanResource.TAG, beanResource)
                            .withBoolean("ykt_video_show_answer_layout", false)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/resource_center/StuH5PPTActivity")
                            .withParcelable(BeanResource.TAG, beanResource)
                            .withBoolean("ykt_video_show_answer_layout", false)
                            .navigation();
                }
                break;
            default:
                break;
        }
    }

    private void openVideoFloat(BeanResource beanResource) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps out any fragment already in fr_video, so opening a second file leaves a
        // single player. The new fragment is kept in mFragment for closeVideoFloat.
        mFragment = ServiceFactory.getInstance().getResService()
                .newWorkExamVideoFragment(beanResource);
        transaction.replace(R.id.fr_video, mFragment);
        mFrVideo.setVisibility(View.VISIBLE);
        transaction.commit();
    }

    private void closeVideoFloat() {
        // Does nothing when no video is open, so the navigation buttons can call it
        // unconditionally.
        if (mFragment == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The player is brought back from full-window mode before its fragment is removed.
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
        // A "back_video" event closes the inline player in the same way as a question change.
        if (StringUtils.isEqual("back_video", event.getKey())) {
            closeVideoFloat();
        }
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }
}
