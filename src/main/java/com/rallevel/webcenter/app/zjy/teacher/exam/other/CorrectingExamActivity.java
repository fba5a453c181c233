/*
 * Drives a teacher's marking screen for one exam. It fetches the students whose papers are waiting
 * to be read, adds one toolbar menu entry per student, and loads the chosen student's paper into a
 * bundled HTML page inside an X5 web view. The page and the activity talk in both directions: the
 * page pulls the paper JSON through the "stu" bridge, sends back question scores, file previews
 * and upload requests, and reports notices through alert() calls, while the activity drives the
 * page with javascript: URLs. mPosition is the shared index into mStuList that the menu, submit
 * and reject actions all rely on.
 */
package com.rallevel.webcenter.app.zjy.teacher.exam.other;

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
import com.rallevel.webcenter.app.zjy.student.exam.BeanData;
import com.rallevel.webcenter.app.zjy.teacher.exam.BeanExamBase;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanExamStuBase;
import com.rallevel.webcenter.bean.HtmlBean;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexContract;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexPresenter;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.utils.CommonUtil;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view of three presenters at once (the marking presenter in mPresenter, the upload
 * presenter and the attachment-lookup presenter), each of which answers through the callbacks
 * implemented here.
 */
public class CorrectingExamActivity extends BaseMvpActivity<CorrectingExamPresenter> implements View.OnClickListener, ActionMenuView.OnMenuItemClickListener, CorrectingExamContract.IView, OssUploadWDContract.IView, GetAnnexContract.View {
    private static final int FILE_CHOOSER_RESULT_CODE = 1;
    @BindView(R2.id.fr_video)
    FrameLayout mFrVideo;
    private Toolbar mToolbar;
    private TextView tvReject;
    private TextView tvSubmit;
    public X5WebView mX5WebView;
    private FrameLayout mWebView;
    /**
     * mPosition is both the index into mStuList and the menu item id of the selected student,
     * because each student item is added with its list index as its id; mStatus is passed
     * unchanged to the student-list request.
     */
    private int mPosition, mStatus;
    /**
     * data holds the current student's paper as JSON, which getExamInfo returns to the page; url
     * is the bundled page that every preview reloads.
     */
    private String data, url = "file:///android_asset/html/correctingExam.html";
    private BeanExamBase.BeanExam examInfo;
    private ActionMenuView mMenuView;
    /**
     * Holds the students from the last list request and stays null until that request succeeds,
     * which is why each use checks for null and size.
     */
    private List<BeanExamStuBase.BeanExamStu> mStuList;
    //set to 1 when the submit button is pressed
    private int flag = 0;
    private ChooseActionPopWindow chooseActionPopWindow;
    private OssUploadWDPresenter ossUploadPresenter;
    private SweetAlertDialog dialog;
    private HtmlBean bean;
    private GetAnnexPresenter annexPresenter;
    private Fragment mFragment;

    /**
     * The steps run in dependency order: the exam extra is read before initTopView sets the title
     * from it, binding fills mFrVideo, initView finds the container that initWebView attaches to,
     * and setCurrentPage(loading) needs mPresenter. Example: without a ykt_position extra,
     * mPosition is 0 and the first listed student opens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_correcting_tea);
        examInfo = getIntent().getParcelableExtra(BeanExamBase.BeanExam.TAG);
        mPosition = getIntent().getIntExtra("ykt_position", 0);
        mStatus = getIntent().getIntExtra("ykt_status", 0);
        ButterKnife.bind(CorrectingExamActivity.this);
        initTopView();
        initView();
        initWebView();
        setCurrentPage(PageType.loading);
    }

    /**
     * Both extra presenters take this activity as their view, so upload and attachment results
     * come back to the callbacks below.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new CorrectingExamPresenter();
        ossUploadPresenter = new OssUploadWDPresenter();
        ossUploadPresenter.takeView(CorrectingExamActivity.this);
        ossUploadPresenter.setContext(this);
        annexPresenter = new GetAnnexPresenter();
        annexPresenter.setContext(this);
        annexPresenter.takeView(this);
    }

    @Override
    public void initTopView() {
        mToolbar = findViewById(R.id.toolbar);
        mMenuView = findViewById(R.id.action_menu);
        mToolbar.setTitle(examInfo.getTitle());
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        //添加空的menu
        getMenuInflater().inflate(R.menu.empty_menu, mMenuView.getMenu());
        mMenuView.setOnMenuItemClickListener(this);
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
     * The web view is created only once, but the bridge and both clients are set on every call.
     * File access and JavaScript are turned on because the page is loaded from the app's assets
     * and calls back through the bridge.
     */
    private void initWebView() {
        if (mX5WebView == null) {
            mX5WebView = new X5WebView(this, null);
            mWebView.addView(mX5WebView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            WebSettings mWebSettings = mX5WebView.getSettings();
            mWebSettings.setAllowFileAccess(true);
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            mWebSettings.setSupportZoom(true);
            mWebSettings.setBuiltInZoomControls(true);
            mWebSettings.setUseWideViewPort(true);
            mWebSettings.setSupportMultipleWindows(false);
            //设置是否允许webview使用缓存
            mWebSettings.setAppCacheEnabled(true);
            // 设置适应Html5 的一些方法
            mWebSettings.setDomStorageEnabled(true);
            mWebSettings.setJavaScriptEnabled(true);
            mWebSettings.setGeolocationEnabled(false);
            mWebSettings.setAppCacheMaxSize(Long.MAX_VALUE);
            mWebSettings.setAppCachePath(this.getDir("appcache", 0).getPath());
            mWebSettings.setDatabasePath(this.getDir("databases", 0).getPath());
            mWebSettings.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
            mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
            X5WebView.setWebContentsDebuggingEnabled(false);
        }
        // The page reaches the methods of JavaScriptInterface through the global name stu.
        mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "stu");
        mX5WebView.setWebViewClient(new WebViewClientByReferer());
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Keeps the container hidden until progress reaches 100, so a half-rendered paper
                // is never shown.
                if (i != 100) {
                    mWebView.setVisibility(View.GONE);
                } else {
                    mWebView.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(webView, i);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts serve as a message channel, not as dialogs: the text is parsed as JSON,
                // and cancelling the result ends the page's alert call without showing any native
                // dialog.
                parseHtmlMsg(message);
                result.cancel();
                return true;
            }
        });
    }

    /**
     * Expects JSON that maps to HtmlBean. Input that fails to parse is caught and only its stack
     * trace is printed, and a null result does nothing.
     */
    private void parseHtmlMsg(String message) {
        try {
            bean = JSONUtils.fromJson(message, HtmlBean.class);
            if (bean != null) {
                // Types 1 and 2 show their content only when the bean's flag is false, types 3 and
                // 4 always show it, and every other type is ignored. Example: a type 2 message
                // with flag true shows nothing, while a type 3 message shows a toast.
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
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the picker popup, anchored to the toolbar, for images, files, video or audio; the
     * choice comes back through onActivityResult.
     */
    private void openFileChooseProcess() {
        if (dialog != null) {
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

    /**
     * Only the loading state does any work: it requests the student list for this exam, and the
     * answer arrives in getExamReadStuListSuccess.
     */
    @Override
    public void setCurrentPage(PageType page) {
        switch (page) {
            case loading:
                mPresenter.getExamReadStuList(examInfo.getCourseOpenId(), examInfo.getOpenClassId(), examInfo.getExamId(), examInfo.getExamTermTimeId(),mStatus);
                break;
        }
    }

    /**
     * Student items carry their list index as their id, so the tapped id becomes the new mPosition
     * and that student's paper is requested. Any playing attachment is closed first.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        closeVideoFloat();
        mPosition = menuItem.getItemId();
        if (mStuList != null && mStuList.size() > 0)
            getStuExamPreview(mStuList.get(mPosition));
        return true;
    }

    /**
     * Stores the paper as JSON for the page's getExamInfo call and shows the reject and submit
     * buttons only when the paper can be read (a canRead of 0 hides both). It then reloads the
     * local page, which pulls the new JSON.
     */
    @Override
    public void getStuExamPreviewSuccess(BeanData.DataBean data) {
        this.data = new Gson().toJson(data);
        if (data.getCanRead() == 0) {
            tvReject.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.GONE);
        } else {
            tvReject.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.VISIBLE);
        }
        mX5WebView.loadUrl(url);
    }

    /**
     * Rebuilds the student menu from scratch; clearing it first prevents duplicate items when the
     * list is fetched again.
     */
    @Override
    public void getExamReadStuListSuccess(BeanExamStuBase data) {
        mMenuView.getMenu().clear();
        mStuList = data.getExamStuList();
        for (int i = 0; i < data.getExamStuList().size(); i++) {
            // Each item uses group 17 with id i and order i. Because the id equals the list index,
            // lookups such as mStuList.get(mPosition) depend on it. Example: the third student
            // gets id 2.
            mMenuView.getMenu().add(17, i, i, data.getExamStuList().get(i).getStuName());
        }
        //添加空的menu
        getMenuInflater().inflate(R.menu.empty_menu, mMenuView.getMenu());
        // Opens the student at mPosition, which must be a valid index into the new list.
        if (mStuList != null && mStuList.size() > 0) {
            getStuExamPreview(mStuList.get(mPosition));
        }
    }

    /**
     * Requests one student's paper; the answer arrives in getStuExamPreviewSuccess.
     */
    private void getStuExamPreview(BeanExamStuBase.BeanExamStu stu) {
        mPresenter.getStuExamPreviewNew(stu.getExamStuId(), examInfo.getOpenClassId(), examInfo.getCourseOpenId(), examInfo.getExamId(), stu.getStuId());
    }

    /**
     * Removing by id drops only this student's item. The other items keep their ids, and mStuList
     * is left unchanged, so those ids still point at the right entries.
     */
    @Override
    public void rejectExamSuccess(BeanBase data) {
        showMessage(data.getMsg());
        mMenuView.getMenu().removeItem(mPosition);
        getMenuInflater().inflate(R.menu.empty_menu, mMenuView.getMenu());
    }

    /**
     * Handles the menu the same way as after a reject, here for a paper that was marked.
     */
    @Override
    public void markingStuExamSuccess(BeanBase data) {
        showMessage(data.getMsg());
        mMenuView.getMenu().removeItem(mPosition);
        getMenuInflater().inflate(R.menu.empty_menu, mMenuView.getMenu());
    }

    @Override
    public void uploading(int progress) {

    }

    @Override
    public void uploadStart() {
    }

    @Override
    public void uploadError(String message) {

    }

    @Override
    public void uploadAllSuccess(String successMsg) {

    }

    /**
     * Hands the uploaded file to the page as one string holding the url, md5, size, title and
     * original OSS url, each followed by a semicolon.
     */
    @Override
    public void uploadSuccess(BeanUploadedValue data, int currentIndex, int total) {
        if (dialog != null)
            dialog.dismiss();
        // One JSON-quoted string ('%' escaped too, as the javascript: URL is percent-decoded), so
        // quotes in a file's title stay inside it.
        if (data != null)
            mX5WebView.loadUrl("javascript:uploadSuccess(" + new Gson().toJson(data.getUrl() + ";" + data.getMd5() + ";" + data.getSize() + ";" + data.getTitle() + ";" + data.getOssOriUrl() + ";").replace("%", "\\u0025") + ")");
    }

    @Override
    public void uploadCancelSuccess() {

    }

    /**
     * Any attachment player is closed before each button's action runs.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        closeVideoFloat();
        if (i == R.id.tv_submit) {
            // Ignores rapid repeat taps, so one press sends one marking request.
            if (!CommonUtil.isNotFastClick())
                return;
            flag = 1;
            // Calls the page's getAutoQuesScore, then submits the current student's marking with 0
            // as the end score.
            mX5WebView.loadUrl("javascript:getAutoQuesScore()");
            if (mStuList != null && mStuList.size() > 0) {
                mPresenter.markingStuExam(examInfo.getOpenClassId(), examInfo.getExamId(), examInfo.getExamTermTimeId(), mStuList.get(mPosition).getExamStuId(), mStuList.get(mPosition).getStuId(), 0);
            }
        } else if (i == R.id.tv_last) {
            mX5WebView.loadUrl("javascript:lastQues()");
        } else if (i == R.id.tv_next) {
            mX5WebView.loadUrl("javascript:nextQues()");
        } else if (i == R.id.tv_reject) {
            // Rejecting needs confirmation; only the confirm button sends the request for the
            // current student.
            new SweetAlertDialog(CorrectingExamActivity.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("提示")
                    .setContentText("确定退回此次考试")
                    .setCancelText("取消")
                    .setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss())
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        if (mStuList != null && mStuList.size() > 0)
                            mPresenter.rejectExam(mStuList.get(mPosition).getExamStuId());
                    }).show();
        }
    }

    /**
     * Handles a result only after the picker popup has been opened. The popup turns the result
     * into file paths, those paths are uploaded, and uploadSuccess passes each finished file to
     * the page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (chooseActionPopWindow == null)
            return;
        ArrayList<String> listpath = chooseActionPopWindow.getFilePath(this, requestCode, resultCode, intent);
        ossUploadPresenter.simpleUploadFile(listpath);
    }

    /**
     * Back first steps through the web view's own history and leaves the screen only when there is
     * no history left.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mX5WebView.canGoBack()) {
            mX5WebView.goBack();
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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

    /**
     * Routes an attachment by its category. Images, office files and ppt open a full-screen
     * viewer: the plain office viewer when isH5 is 0, the H5 viewer otherwise. Video and mp3 play
     * in the floating fragment, and any other category does nothing.
     */
    @Override
    public void getFileInfoByUrlSuccess(BeanResource bean) {
        switch (bean.getCategory()) {
            case "img":
            case "office":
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
            case "video":
            case "mp3":
                openVideoFloat(bean);
                break;
            case "ppt":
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
     * 打开浮窗播放器
     */
    private void openVideoFloat(BeanResource bean) {
        // Replacing the container's content means a newer attachment takes the place of one
        // already playing.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFragment = ServiceFactory.getInstance().getResService().newWorkExamVideoFragment(bean);
        fragmentTransaction.replace(R.id.fr_video, mFragment);
        mFrVideo.setVisibility(View.VISIBLE);
        fragmentTransaction.commit();
    }


    /**
     * Does nothing when no player is open. Otherwise it first leaves any full-screen video window,
     * then removes the fragment and hides its container.
     */
    private void closeVideoFloat() {
        if (mFragment == null)
            return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        GSYVideoManager.backFromWindowFull(this);
        if (mFragment != null)
            fragmentTransaction.remove(mFragment);
        mFragment = null;
        mFrVideo.setVisibility(View.GONE);
        fragmentTransaction.commit();
    }

    /**
     * A back_video event closes the floating player.
     */
    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if (StringUtils.isEqual("back_video", event.getKey())) {
            closeVideoFloat();
        }
    }

    /**
     * Returns false; loading is started by the setCurrentPage call at the end of onCreate.
     */
    @Override
    protected boolean autoLoading() {
        return false;
    }

    /**
     * Holds the methods the page calls through the stu object; each one needs the
     * JavascriptInterface annotation to be visible to the page.
     */
    final class JavaScriptInterface {
        JavaScriptInterface() {
        }

        @JavascriptInterface
        public void log(String str) {
            Log.d("###########", str);
        }

        /**
         * 主观题分数
         */
        @JavascriptInterface
        public void saveStuExamScore(String currQid, float score, String remark, String completeAnswer) {
            // Forwards one question's score, remark and answer data from the page to the
            // presenter.
            mPresenter.saveStuExamQuestionScore(currQid, score, remark, completeAnswer);
        }

        @JavascriptInterface
        public void showFile(String url) {
            annexPresenter.getFileInfoByUrl(url);
        }

        /**
         * Skips the literal text "undefined"; any other value is looked up by the attachment
         * presenter.
         */
        @JavascriptInterface
        public void previewStatement(String url) {
            if ("undefined".equals(url))
                return;
            annexPresenter.getFileInfoByUrl(url);
        }

        /**
         * Shows a single image in the picture viewer, starting at index 0 with rotation off; an
         * empty or null url is ignored.
         */
        @JavascriptInterface
        public void previewStatementImg(String url) {
            if (TextUtils.isEmpty(url))
                return;
            List<String> imgList = new ArrayList<>();
            imgList.add(url);
            Bundle imgBundle = new Bundle();
            imgBundle.putSerializable("images", (Serializable) imgList);
            imgBundle.putInt("current", 0);
            imgBundle.putBoolean("isNeedRotate", false);
            startActivity(new Intent(getApplicationContext(), BigPictureActivity.class).putExtras(imgBundle));
        }

        @JavascriptInterface
        public void filePicker() {
            KLog.e("filepicker");
            // Bridge calls do not arrive on the UI thread, so the popup is opened through
            // runOnUiThread.
            runOnUiThread(() -> openFileChooseProcess());
        }

        @JavascriptInterface
        public String getExamInfo() {
            // Returns the JSON stored by the last getStuExamPreviewSuccess, or null before any
            // paper has loaded.
            return data;
        }

    }
}
