/*
 * Shows a student's homework answers in a web view that loads a bundled HTML page. onCreate reads
 * the intent extras, builds the web view, then starts loading, and isConsult picks which presenter
 * request runs. Either success callback serializes the record to JSON into the data field and then
 * loads the page, which reads it back through the stu JavaScript bridge's getHomeworkInfo. The
 * bridge also asks the annex presenter to resolve files; the result either opens a video overlay
 * fragment in fr_video or routes to another screen. The previous/next buttons close that overlay
 * and call page functions.
 */
package com.rallevel.webcenter.app.zjy.student.preview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.nineGrid.BigPictureActivity;
import com.prinono.widget.webview.X5WebView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.bean.HtmlBean;
import com.rallevel.webcenter.bean.StuHomework;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexContract;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexPresenter;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.webViewClient.WebViewClientByReferer;
import com.seltavex.library_utils.JSONUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/web_center/NewHomeworkRecordActivity")
public class NewHomeworkRecordActivity extends BaseMvpActivity<NewHomeworkRecordPresenter> implements INewHomeworkRecordContract.View, GetAnnexContract.View  {

    private String mCourseOpenId;
    private String mHomeworkId;
    private String mHomeworkStuId;
    private String mOpenClassId;
    private String mHomeworkTitle;
    private GetAnnexPresenter annexPresenter;
    public  X5WebView mX5WebView;
    @BindView(R2.id.web_view)
    FrameLayout mViewParent;

    private WebSettings settings;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    @BindView(R2.id.tv_last)
    TextView tvLast;
    @BindView(R2.id.tv_next)
    TextView tvNext;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    private Fragment mFragment;
    @BindView(R2.id.fr_video)
    FrameLayout mFrVideo;
    /**
     * Bundled page that renders the record; it is loaded only after data has been filled, so its
     * getHomeworkInfo call finds the JSON.
     */
    private String url = "file:///android_asset/html/previewHomework_answer.html";
    /**
     * Read from the ykt_hw_isconsult extra; true routes loading to getStuPreviewFromExamEnd
     * instead of stuGetHkPreview.
     */
    private boolean isConsult = false;// 是否是会商
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_preview_stu_web);
        ButterKnife.bind(this);
        // Extras are read before initTopView and setCurrentPage because the title and both
        // requests use them; a missing extra leaves its field null, and isConsult false.
        mHomeworkId = getIntent().getStringExtra("ykt_homework_id");
        mCourseOpenId = getIntent().getStringExtra("ykt_course_open_id");
        mOpenClassId = getIntent().getStringExtra("ykt_open_class_id");
        mHomeworkTitle = getIntent().getStringExtra("ykt_name");
        mHomeworkStuId = getIntent().getStringExtra("ykt_homework_stu_id");
        isConsult = getIntent().getBooleanExtra("ykt_hw_isconsult", false);
        // The web view must exist before loading starts, since either success callback calls
        // loadUrl on it.
        initTopView();
        initView();
        setCurrentPage(PageType.loading);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new NewHomeworkRecordPresenter();
        annexPresenter = new GetAnnexPresenter();
        annexPresenter.setContext(this);
        annexPresenter.takeView(this);
    }

    /**
     * Returns false; the load is started by onCreate's own setCurrentPage(PageType.loading) call
     * once the web view is ready.
     */
    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText(mHomeworkTitle);
    }

    @Override
    public void initView() {
        initWebView();
    }

    @SuppressLint({"JavascriptInterface", "ClickableViewAccessibility", "SetJavaScriptEnabled"})
    private void initWebView() {
        // Creates and configures the web view only once; the bridge, clients and listeners below
        // are attached on every call.
        if (mX5WebView == null) {
            mX5WebView = new X5WebView(NewHomeworkRecordActivity.this, null);
            mViewParent.addView(mX5WebView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            com.tencent.smtt.sdk.WebSettings settings = mX5WebView.getSettings();
            settings.setAllowFileAccess(true);
            settings.setLayoutAlgorithm(
                    com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setSupportMultipleWindows(false);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setGeolocationEnabled(true);
            settings.setAppCacheMaxSize(Long.MAX_VALUE);

            settings.setAppCachePath(this.getDir("appcache",
                    0).getPath());
            settings.setDatabasePath(this.getDir("databases",
                    0).getPath());
            settings.setGeolocationDatabasePath(this.getDir(
                    "geolocation", 0).getPath());
            settings.setPluginState(com.tencent.smtt.sdk.WebSettings.PluginState.ON_DEMAND);
            X5WebView.setWebContentsDebuggingEnabled(false);
        }

        // Exposes JavaScriptInterface to page scripts under the name stu, the channel the page
        // uses to fetch the record and to request files and images.
        mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "stu");
        // 滚动条
        mX5WebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mX5WebView.setWebViewClient(new WebViewClientByReferer());
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Keeps the container hidden while the page loads and shows it once progress
                // reaches 100, so a half-drawn page is not seen.
                mViewParent.setVisibility(View.INVISIBLE);
                if (newProgress >= 100)
                    mViewParent.setVisibility(View.VISIBLE);

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The page sends messages through alert(); they are parsed as JSON instead of
                // shown, and cancel() closes the alert without a native dialog.
                parseHtmlMsg(message);
                result.cancel();
                return true;
            }
        });
        // 禁止长按事件
        mX5WebView.setOnLongClickListener(v -> {

            return true;
        });
        mX5WebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Requests focus on press and release so page inputs can take focus; returning
                // false leaves the touch to the web view itself.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;

                }
                return false;
            }
        });

    }
    /**
     * A JSON HtmlBean of type 1 or 2 with flag false shows its content as a toast; other types, a
     * null bean, or text that fails to parse (the exception is only printed) do nothing.
     */
    private void parseHtmlMsg(String params) {
        try {
            HtmlBean bean = JSONUtils.fromJson(params, HtmlBean.class);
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
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // Only the loading state triggers work: consult mode requests the exam-end preview,
        // otherwise the regular preview is requested with the current user id.
        switch (type) {
            case loading:
                if (isConsult) {
                    mPresenter.getStuPreviewFromExamEnd(mOpenClassId, mHomeworkId);
                }else {
                    mPresenter.stuGetHkPreview(mCourseOpenId, mOpenClassId, mHomeworkId, mHomeworkStuId, GlobalVariables.getUserId());
                }
                break;
        }
    }

    /**
     * A record still being synced shows a dialog whose confirm button closes the screen; otherwise
     * the data is stored as JSON before the page loads, then the previous/next bar is shown. A
     * null bean is ignored.
     */
    @Override
    public void stuGetHkPreviewSuccess(NewHomeworkRecordBean bean) {
        if (bean != null) {
            if (!bean.getData().getIsNeedSyncRecord()) {
                data = new Gson().toJson(bean.getData());
                mX5WebView.loadUrl(url);
                llBottom.setVisibility(View.VISIBLE);
            } else {
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("作答记录正在同步中")
                        .setContentText("请稍后查看")
                        .setConfirmText("退出")
                        .setConfirmClickListener(sweetAlertDialog -> {
                            sweetAlertDialog.dismiss();
                            finish();
                        })
                        .show();
            }

        }
    }

    /**
     * Failure path for both requests: shows the message in tvEmpty and hides the navigation bar
     * and web view.
     */
    @Override
    public void stuGetHkPreviewFaild(String msg) {
        tvEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText(msg);
        llBottom.setVisibility(View.GONE);
        if (mX5WebView!= null){
            mX5WebView.setVisibility(View.GONE);
        }
    }

    /**
     * When the response has cached data, its redisData JSON array is rebuilt into questions with
     * generated ids; otherwise the data is used as is.
     */
    @Override
    public void getStuPreviewFromExamEndSuccess(StuHomework bean) {
        StuHomework.HomeworkDetail detail = null;
        if (bean.isHasRedis()) {
            String rdata = bean.getData().getRedisData();
            List<StuHomework.HomeworkDetail.QuestionsBean> questions = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(rdata);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    StuHomework.HomeworkDetail.QuestionsBean re = new Gson().fromJson(obj.toString(), StuHomework.HomeworkDetail.QuestionsBean.class);
                    // Example: uniqueId U, orderBy 3 and index 0 give question id U_3_0 and sort
                    // 1, and its second sub-question gets U_3_0_1.
                    re.setPaperStuQuestionId(bean.getData().getUniqueId() + "_" + re.getOrderBy() + "_" + i);
                    re.setSort(i + 1);
                    for (int j = 0; j < re.getSubQuestionList().size(); j++) {
                        re.getSubQuestionList().get(j).setPaperStuSubQuestionId(bean.getData().getUniqueId() + "_" + re.getOrderBy() + "_" + i + "_" + j);
                    }
                    questions.add(re);
                }
                // detail is set only after the whole array parses, so a JSONException leaves it
                // null and the early return below skips loading.
                detail = bean.getData();
                detail.setQuestions(questions);
            } catch (JSONException e) {
                e.printStackTrace();

            }
        } else {
            detail = bean.getData();
        }
        if (detail == null) return;
        // Marks the serialized record as consult mode for the page.
        detail.setIsConsult(1);
        data = new Gson().toJson(detail);
        mX5WebView.loadUrl(url);
        llBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Record JSON handed to the page through getHomeworkInfo; null until a success callback fills
     * it.
     */
    private String data;

    @OnClick({R2.id.tv_last, R2.id.tv_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Any open video overlay is closed before the page moves to another question.
        closeVideoFloat();
        if (id == R.id.tv_last) {
            // 上一页
            mX5WebView.loadUrl("javascript:lastQues()");


        } else if (id == R.id.tv_next) {
            // 下一页
            mX5WebView.loadUrl("javascript:nextQues()");


        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web view's history and only leaves the screen when there is
        // none.
        if (keyCode == KeyEvent.KEYCODE_BACK && mX5WebView.canGoBack()) {  //表示按返回键 时的操作
            mX5WebView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Methods the page calls through the stu bridge; file and statement requests go to
     * annexPresenter, whose answer arrives in getFileInfoByUrlSuccess.
     */
    final class JavaScriptInterface {

        JavaScriptInterface() {
        }

        @JavascriptInterface
        public String getHomeworkInfo() {
            return data;
        }

        @JavascriptInterface
        public void log(String str) {
            KLog.e("###########", str);
        }

        @JavascriptInterface
        public void showFile(String str) {
            annexPresenter.getFileInfoByUrl(str);
        }

        /**
         * Does the same as showFile: resolves the URL through the annex presenter.
         */
        @JavascriptInterface
        public void previewStatement(String str) {
            annexPresenter.getFileInfoByUrl(str);
        }

        /**
         * 查看图片
         */
        @JavascriptInterface
        public void previewStatementImg(String url) {
            // Opens the picture viewer on a one-item list starting at index 0 with rotation off;
            // an empty or null URL is ignored.
            if (!TextUtils.isEmpty(url)) {
                ArrayList<String> urls = new ArrayList<>();
                urls.add(url);
                Bundle bundle = new Bundle();
                bundle.putSerializable("images", urls);
                bundle.putInt("current", 0);
                bundle.putBoolean("isNeedRotate", false);
                startActivity(new Intent(NewHomeworkRecordActivity.this, BigPictureActivity.class).putExtras(bundle));
            }
        }
    }
    @Override
    public void getFileInfoByUrlSuccess(BeanResource beanResource) {
        // video and mp3 play in the overlay; img, office and ppt open StuOfficeActivity when isH5
        // is 0 and StuH5PPTActivity otherwise; other categories are ignored.
        switch (beanResource.getCategory()) {
            case "video":
            case "mp3":
                openVideoFloat(beanResource);
                break;
            case "img":
            case "office":
            case "ppt":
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
    /**
     * Replaces whatever is in fr_video with a new video fragment from the resource service and
     * keeps it in mFragment so closeVideoFloat can remove it.
     */
    private void openVideoFloat(BeanResource beanResource) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFragment = ServiceFactory.getInstance().getResService().newWorkExamVideoFragment(beanResource);
        fragmentTransaction.replace(R.id.fr_video, mFragment);
        mFrVideo.setVisibility(View.VISIBLE);
        fragmentTransaction.commit();
    }
    /**
     * No-op when no overlay is open; otherwise leaves full-screen playback before removing the
     * fragment, then clears mFragment and hides the container so a second call does nothing.
     */
    private void closeVideoFloat() {
        if (mFragment == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        GSYVideoManager.backFromWindowFull(this);
        if (mFragment != null) {
            fragmentTransaction.remove(mFragment);
        }
        mFragment = null;
        mFrVideo.setVisibility(View.GONE);
        fragmentTransaction.commit();
    }
    /**
     * A back_video event posted on the bus closes the video overlay.
     */
    @Override
    public void onEventMainThread(MessageEvent onMessageEvent) {
        super.onEventMainThread(onMessageEvent);
        if (StringUtils.isEqual("back_video", onMessageEvent.getKey())) {
            closeVideoFloat();
        }
    }
}
