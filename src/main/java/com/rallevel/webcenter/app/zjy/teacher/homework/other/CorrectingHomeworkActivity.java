/*
 * Drives a teacher's screen for marking one student's homework, where a bundled HTML page shows
 * the answers and the native side supplies data and actions. Loading starts with the presenter's
 * student-list request. getUnReadStuListSuccess then fills the toolbar menu and asks for a
 * preview, and getHomeworkPreviewSuccess stores the detail as JSON in data and loads the page,
 * which reads it back through the stu bridge. The page answers through alert() messages, handled
 * by parseHtmlMsg, and through bridge calls for scores, files and uploads. mHomework holds the
 * selected student's ids, so a menu pick must update it before submit or reject use it.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.nineGrid.BigPictureActivity;
import com.prinono.widget.uploadoss.OssUploadWDContract;
import com.prinono.widget.uploadoss.OssUploadWDPresenter;
import com.prinono.widget.webview.X5WebView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanZjyHomeworkBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.info.BeanHomeworkStuBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.returnhw.ReturnHwFragment;
import com.rallevel.webcenter.bean.HtmlBean;
import com.rallevel.webcenter.bean.StuHomeworkByPy;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexContract;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexPresenter;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.webViewClient.WebViewClientByReferer;
import com.seltavex.library_utils.JSONUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;
import com.seltavex.librarythirduse.choosefile.ChooseType;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for three presenters: marking, upload and annex lookup, all created in
 * initPresenter.
 */
public class CorrectingHomeworkActivity extends BaseMvpActivity<CorrectingHomeworkPresenter> implements View.OnClickListener, CorrectingHomeworkContract.IView, ActionMenuView.OnMenuItemClickListener, OssUploadWDContract.IView, GetAnnexContract.View {
    /**
     * Hosts the floating media player fragment and is hidden while none is shown.
     */
    @BindView(R2.id.fr_video)
    FrameLayout mFrVideo;

    private Toolbar mToolbar;
    private ActionMenuView mMenuView;
    /**
     * Holds the X5 view; its visibility follows page load progress.
     */
    private FrameLayout mWebView;
    /**
     * Created once in initWebView, then destroyed and nulled in onDestroy.
     */
    public X5WebView mX5WebView;
    private TextView tvReject, tvSubmit;
    private OssUploadWDPresenter ossUploadPresenter;

    private ChooseActionPopWindow chooseActionPopWindow;
    /**
     * Read from the intent; a student menu pick overwrites its homeworkStuId and stuId, so
     * afterwards they name that student.
     */
    private BeanZjyHomeworkBase.BeanHomework mHomework;
    /**
     * Students from the last list response; each menu item id is an index into this list.
     */
    private List<BeanHomeworkStuBase.BeanHomeworkStu> mStuList;
    private String url = "file:///android_asset/html/correctingHomework.html";
    /**
     * Index of the selected student, equal to its menu item id; starts from the ykt_position
     * extra.
     */
    private int mPosition;
    /**
     * Passed unchanged to getReadStuList.
     */
    private int mStatus;
    /**
     * Dismissed before the chooser opens and after an upload succeeds.
     */
    private SweetAlertDialog dialog;
    /**
     * JSON of the current student's homework detail, handed to the page by getHomeworkInfo.
     */
    private String data;
    /**
     * Last message parsed from a page alert.
     */
    private HtmlBean bean;
    // Set by 提交 until the page answers its getAutoQuesScore call.
    private boolean submitAsked;
    private GetAnnexPresenter annexPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_fragemnt_correcting_homework_tea);
        mHomework = getIntent().getParcelableExtra(BeanZjyHomeworkBase.BeanHomework.TAG);
        mPosition = getIntent().getIntExtra("ykt_position", 0);
        mStatus = getIntent().getIntExtra("ykt_status", 0);
        ButterKnife.bind(this);
        // mHomework must be read before initTopView, which uses its title. initView must run
        // before initWebView, which adds the X5 view into the container that initView finds.
        initTopView();
        initView();
        initWebView();
        // Starts the load chain by requesting the student list.
        setCurrentPage(PageType.loading);
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CorrectingHomeworkPresenter();
        // The upload and annex presenters both take this activity as context and view; onDestroy
        // drops their views.
        ossUploadPresenter = new OssUploadWDPresenter();
        ossUploadPresenter.takeView(this);
        ossUploadPresenter.setContext(this);
        annexPresenter = new GetAnnexPresenter();
        annexPresenter.setContext(this);
        annexPresenter.takeView(this);
    }

    @Override
    public void initTopView() {
        mToolbar = findViewById(R.id.toolbar);
        mMenuView = findViewById(R.id.action_menu);
        // Menu setup runs only when a toolbar exists, and mMenuView is then expected to be present
        // as well.
        if (mToolbar != null) {
            mToolbar.setTitle(mHomework.getTitle());
            setSupportActionBar(mToolbar);
            mToolbar.setNavigationOnClickListener(v -> onBackPressed());

            // empty_menu is inflated after the menu content here and again after each menu
            // rebuild.
            getMenuInflater().inflate(R.menu.empty_menu, mMenuView.getMenu());
            mMenuView.setOnMenuItemClickListener(this);
        }
    }

    @Override
    public void initView() {
        mWebView = findViewById(R.id.web_view);
        tvReject = findViewById(R.id.tv_reject);
        tvSubmit = findViewById(R.id.tv_submit);
        findViewById(R.id.tv_last).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);
        tvReject.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    /**
     * Creates and configures the X5 view only on the first call. The bridge and both clients below
     * are attached on every call.
     */
    private void initWebView() {
        if (mX5WebView == null) {
            mX5WebView = new X5WebView(this, null);
            // -1 is MATCH_PARENT for both width and height.
            mWebView.addView(mX5WebView, new FrameLayout.LayoutParams(-1, -1));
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
            webSetting.setGeolocationEnabled(false);
            webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
            // Mode 0 in getDir is MODE_PRIVATE.
            webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
            webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
            webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
            webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
            X5WebView.setWebContentsDebuggingEnabled(false);
        }

        // Page scripts reach JavaScriptInterface under the name stu.
        mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "stu");
        mX5WebView.setWebViewClient(new WebViewClientByReferer());
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // Keeps the container hidden until progress reaches 100, so a half-loaded page is
                // not shown.
                if (progress != 100) {
                    mWebView.setVisibility(View.GONE);
                } else {
                    mWebView.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(webView, progress);
            }

            @Override
            public boolean onJsAlert(WebView arg0, String arg1, String message, JsResult arg3) {
                parseHtmlMsg(message);
                arg3.cancel();
                return true;
            }
        });
    }

    /**
     * Keeps the last parsed message in bean. Types 1 and 2 toast only when flag is false; types 3
     * and 4 always toast; other types are ignored. The first message after 提交 is the page's answer
     * to getAutoQuesScore: a type 4 message holds the submission back, any other submits. If
     * parsing throws, the error is printed and bean keeps its previous value.
     */
    private void parseHtmlMsg(String msg) {
        try {
            bean = JSONUtils.fromJson(msg, HtmlBean.class);
            if (bean != null) {
                switch (bean.getType()) {
                    case 1:
                    case 2:
                        if (!bean.isFlag()) {
                            ToastUtil.showShort(bean.getContent());
                        }
                        break;
                    case 3:
                    case 4:
                        ToastUtil.showShort(bean.getContent());
                        break;
                    default:
                        break;
                }
                if (submitAsked) {
                    submitAsked = false;
                    // Example: after 提交, a type 4 reply shows its toast and leaves the homework
                    // unmarked, while a type 1 reply with flag true shows nothing but still
                    // submits.
                    if (bean.getType() != 4) {
                        submit();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a chooser for image, file, video or audio, anchored at the toolbar; the pick comes
     * back through onActivityResult.
     */
    private void openFileChooseProcess() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, getApplicationContext());
        chooseActionPopWindow.setChooseType(ChooseType.C_IMAGE_FILE_VIDEO_AUDIO);
        chooseActionPopWindow.setShowAll();
        chooseActionPopWindow.setImageChoose(true, false, 1);
        chooseActionPopWindow.setShowLocation(mToolbar);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only PageType.loading does any work here; other page types are ignored.
        switch (pageType) {
            case loading:
                mPresenter.getReadStuList(mHomework, mStatus);
                break;
        }
    }

    @Override
    public void getHomeworkPreviewSuccess(StuHomeworkByPy data1) {
        // While the record is still syncing, a non-cancelable warning appears whose only button
        // closes the screen, and the page is never loaded.
        if (data1.isNeedSyncRecord()) {
            SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("作答记录正在同步中")
                    .setContentText("请稍后查看")
                    .setConfirmText("退出")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            finish();
                        }
                    });
            dialog.setCancelable(false);
            dialog.show();
        } else {
            StuHomeworkByPy.HomeworkDetail detailBean = data1.getData();
            // Stored before loadUrl so that getHomeworkInfo has the detail when the page asks for
            // it.
            data = new Gson().toJson(detailBean);
            // A canRead of 0 hides reject and submit; any other value shows them.
            if (detailBean.getCanRead() == 0) {
                tvReject.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
            } else {
                tvReject.setVisibility(View.VISIBLE);
                tvSubmit.setVisibility(View.VISIBLE);
            }
            mX5WebView.loadUrl(url);
        }
    }

    @Override
    public void markingScoreSuccess(BeanBase base) {
        showMessage(base.getMsg());
        mMenuView.getMenu().removeItem(mPosition);
        getMenuInflater().inflate(R.menu.empty_menu, mMenuView.getMenu());
    }


    @Override
    public void getUnReadStuListSuccess(BeanHomeworkStuBase data) {
        // Rebuilds the menu with one item per student in group 17, using the list index as both id
        // and order, then adds the empty_menu items.
        mMenuView.getMenu().clear();
        mStuList = data.getHomeworkStuList();
        for (int i = 0; i < data.getHomeworkStuList().size(); i++) {
            mMenuView.getMenu().add(17, i, i, data.getHomeworkStuList().get(i).getStuName());
        }
        getMenuInflater().inflate(R.menu.empty_menu, mMenuView.getMenu());
        // Requests the preview with the ids already in mHomework, not with a list entry's ids.
        if (mStuList != null && mStuList.size() > 0) {
            mPresenter.getStuHomeworkPreview(mHomework.getCourseOpenId(), mHomework.getOpenClassId(), mHomework.getHomeworkId(), mHomework.getHomeworkStuId(), mHomework.getStuId());
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Closes any floating player first, then copies the picked student's ids into mHomework so
        // that submit and reject act on that student.
        closeVideoFloat();
        mPosition = item.getItemId();
        if (mStuList != null && mStuList.size() > 0) {
            mHomework.setHomeworkStuId(mStuList.get(mPosition).getHomeworkStuId());
            mHomework.setStuId(mStuList.get(mPosition).getStuId());
            mPresenter.getStuHomeworkPreview(mHomework.getCourseOpenId(), mHomework.getOpenClassId(), mHomework.getHomeworkId(), mStuList.get(mPosition).getHomeworkStuId(), mStuList.get(mPosition).getStuId());
        }
        return true;
    }

    @Override
    public void uploadStart() {

    }

    @Override
    public void uploading(int progress) {

    }

    @Override
    public void uploadSuccess(BeanUploadedValue beanUploadedValue, int index, int size) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (beanUploadedValue != null) {
            // The page receives url;md5;size;title;ossOriUrl; as one string with a trailing
            // semicolon.
            String payload = beanUploadedValue.getUrl() + ";" + beanUploadedValue.getMd5() + ";" + beanUploadedValue.getSize() + ";" + beanUploadedValue.getTitle() + ";" + beanUploadedValue.getOssOriUrl() + ";";
            // escape so the value stays inside the JS string literal
            payload = payload.replace("\\", "\\\\").replace("'", "\\'");
            // Example: the title it's becomes it\'s and a\b becomes a\\b. Backslashes are doubled
            // first, so the backslash added before each quote is not doubled again.
            mX5WebView.loadUrl("javascript:uploadSuccess('" + payload + "')");
        }
    }

    @Override
    public void uploadAllSuccess(String tips) {

    }

    @Override
    public void uploadCancelSuccess() {

    }

    @Override
    public void uploadError(String errMsg) {

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Each bar button closes the floating player before it acts.
        closeVideoFloat();
        if (i == R.id.tv_submit) {
            // The page answers this call asynchronously through alert(); parseHtmlMsg submits on
            // that answer unless it is a type 4 message.
            submitAsked = true;
            mX5WebView.loadUrl("javascript:getAutoQuesScore()");
        } else if (i == R.id.tv_last) {
            // lastQues and nextQues are page functions that move between questions.
            mX5WebView.loadUrl("javascript:lastQues()");
        } else if (i == R.id.tv_next) {
            mX5WebView.loadUrl("javascript:nextQues()");
        } else if (i == R.id.tv_reject) {
            Bundle bundle = new Bundle();
            // The return screen gets the homeworkStuId of the student currently in mHomework.
            bundle.putString("homeworkStuId", mHomework.getHomeworkStuId());
            startContainerActivity(ReturnHwFragment.class.getCanonicalName(), bundle);
        }
    }

    /**
     * Reached only from parseHtmlMsg after the page answers getAutoQuesScore. It passes a score of
     * 0 and does nothing while the student list is null or empty.
     */
    private void submit() {
        if (mStuList != null && mStuList.size() > 0) {
            mPresenter.markingStuHomework(mHomework.getCourseOpenId(), mHomework.getOpenClassId(), mHomework.getHomeworkId(), mHomework.getHomeworkTermTimeId(), mHomework.getHomeworkStuId(), mHomework.getStuId(), 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page's history and falls through to normal back handling only when
        // there is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mX5WebView.canGoBack()) {
            mX5WebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bridge the page calls as stu; each method forwards to a presenter or starts a screen.
     */
    final class JavaScriptInterface {
        @JavascriptInterface
        public String getHomeworkInfo() {
            // Returns null until the first preview succeeds.
            return data;
        }

        @JavascriptInterface
        public void saveStuHomeworkScore(String queId, float score, String stuOweId, String stuOweTermId) {
            // Saves a single question's score when the page reports it; submit later marks the
            // whole homework.
            mPresenter.saveStuHomeworkQuestionScore(queId, score, stuOweId, stuOweTermId);
        }

        @JavascriptInterface
        public void showFile(String fileUrl) {
            KLog.e("showFile: ", fileUrl);
            // showFile and previewStatement both resolve the URL through annexPresenter, and the
            // result arrives in getFileInfoByUrlSuccess.
            annexPresenter.getFileInfoByUrl(fileUrl);
        }

        @JavascriptInterface
        public void previewStatement(String statement) {
            KLog.e("previewStatement: ", statement);
            annexPresenter.getFileInfoByUrl(statement);
        }

        @JavascriptInterface
        public void previewStatementImg(String url) {
            // A null or empty url is ignored; otherwise a one-image viewer opens at index 0 with
            // rotation turned off.
            if (!TextUtils.isEmpty(url)) {
                ArrayList<String> urls = new ArrayList<>();
                urls.add(url);
                Bundle bundle = new Bundle();
                bundle.putSerializable("images", urls);
                bundle.putInt("current", 0);
                bundle.putBoolean("isNeedRotate", false);
                startActivity(new Intent(getApplicationContext(), BigPictureActivity.class).putExtras(bundle));
            }
        }

        @JavascriptInterface
        public void log(String info) {
            Log.d("###########", info);
        }

        @JavascriptInterface
        public void filePicker() {
            // The chooser is a popup window, so it is opened on the UI thread.
            runOnUiThread(() -> openFileChooseProcess());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results if the chooser was never opened in this activity; otherwise turns the
        // result into paths and uploads them.
        if (chooseActionPopWindow == null) {
            return;
        }
        ArrayList<String> paths = chooseActionPopWindow.getFilePath(this, requestCode, resultCode, data);
        ossUploadPresenter.simpleUploadFile(paths);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHomework = null;
        if (mWebView != null) {
            // The X5 view is removed from its container before it is destroyed.
            mWebView.removeAllViews();
        }
        if (mX5WebView != null) {
            mX5WebView.destroyDrawingCache();
            mX5WebView.destroy();
            mX5WebView = null;
        }
        if (ossUploadPresenter != null) {
            ossUploadPresenter.dropView();
            ossUploadPresenter = null;
        }
        if (chooseActionPopWindow != null) {
            chooseActionPopWindow.destory();
        }
        if (annexPresenter != null) {
            annexPresenter.dropView();
            annexPresenter = null;
        }
    }

    @Override
    public void getFileInfoByUrlSuccess(BeanResource bean) {
        // img, office and ppt open a document viewer with the answer card hidden: the native
        // viewer when isH5 is 0, otherwise the H5 one. mp3 and video play in the floating frame,
        // and other categories are ignored.
        switch (bean.getCategory()) {
            case "img":
            case "office":
            case "ppt":
                if (bean.getIsH5() == 0) {
                    ARouter.getInstance().build("/resource_center/StuOfficeActivity")
                            .withParcelable(BeanResource.TAG, bean)
                            //隐藏答题卡按钮
                            .withBoolean("ykt_video_show_answer_layout", false)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/resource_center/StuH5PPTActivity")
                            .withParcelable(BeanResource.TAG, bean)
                            //隐藏答题卡按钮
                            .withBoolean("ykt_video_show_answer_layout", false)
                            .navigation();
                }
                break;
            case "mp3":
            case "video":
                openVideoFloat(bean);
                break;
        }
    }

    /**
     * Player fragment shown in fr_video, or null when none is shown.
     */
    private Fragment mFragment;

    private void openVideoFloat(BeanResource bean) {
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFragment = ServiceFactory.getInstance().getResService().newWorkExamVideoFragment(bean);
        // replace keeps at most one player in fr_video; the fragment comes from the resource
        // service.
        mFragmentTransaction.replace(R.id.fr_video, mFragment);
        mFrVideo.setVisibility(View.VISIBLE);
        mFragmentTransaction.commit();
    }

    /**
     * Does nothing when no player is shown. Otherwise it leaves full screen through
     * GSYVideoManager before removing the fragment and hiding the frame.
     */
    private void closeVideoFloat() {
        if (mFragment == null) {
            return;
        }
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        GSYVideoManager.backFromWindowFull(this);
        if (mFragment != null) {
            mFragmentTransaction.remove(mFragment);
        }
        mFragment = null;
        mFrVideo.setVisibility(View.GONE);
        mFragmentTransaction.commit();
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // A back_video event closes the floating player.
        if (StringUtils.isEqual("back_video", event.getKey())) {
            closeVideoFloat();
        }
    }
}
