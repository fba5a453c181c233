/*
 * Shows a preview of an exam's questions in an X5 web view that loads a bundled HTML page, with
 * buttons to step between questions and a pop-up list to switch between question sets. onCreate
 * reads the exam id and title from the intent, builds the top bar, the set list and the web view,
 * then calls setCurrentPage(loading) to ask ExamPreviewPresenter for data. On success the data is
 * stored as JSON in `data` and the local page is loaded; the page reads that JSON back through the
 * "stu" JavaScript bridge. The page also calls the bridge to open attachments or images.
 * Attachment details come back from GetAnnexPresenter and go either to a floating video fragment
 * or to an office or H5 viewer screen. Messages the page raises through alert() are parsed into
 * toasts.
 */
package com.rallevel.webcenter.app.zjy.teacher.preview.exam;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.loading.LoadingHasAnim;
import com.prinono.widget.nineGrid.BigPictureActivity;
import com.prinono.widget.popupwindow.CustomPopWindow;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.webview.X5WebView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.teacher.preview.PreviewHwBean;
import com.rallevel.webcenter.bean.HtmlBean;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexContract;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexPresenter;
import com.seltavex.compentservice.webViewClient.WebViewClientByReferer;
import com.seltavex.library_utils.JSONUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.MathUtil;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;

/**
 * ARouter path other modules use to open this screen, passing the extras "ykt_id" and "ykt_name".
 */
@Route(path = "/web_center/ExamPreviewActivity")
public class ExamPreviewActivity extends BaseMvpActivity<ExamPreviewPresenter>
        implements ExamPreviewContract.View, GetAnnexContract.View {


    @BindView(R2.id.web_view)
    FrameLayout mWebView;
    @BindView(R2.id.loading)
    LoadingHasAnim loading;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;

    /**
     * Read from the "ykt_id" extra and sent, together with exResId, with every preview request.
     */
    private String mExamId;
    private String mTitle;
    private X5WebView mX5WebView;
    /**
     * Bundled page reloaded after each successful fetch; it pulls its question data from `data`
     * through getHomeworkInfo.
     */
    private String url = "file:///android_asset/html/previewQuestion.html";
    /**
     * JSON of the last fetched DataBean, handed to the page on request; null until the first
     * successful fetch.
     */
    private String data;
    /**
     * Created in initPresenter and set to null in onDestroy; the bridge methods showFile and
     * previewStatement call it.
     */
    private GetAnnexPresenter annexPresenter;
    private CustomPopWindow popWindow;
    private BaseAdapter<String, BaseViewHolder> adapter;
    /**
     * Resource id of the chosen question set; null for the first request and set when the user
     * picks an entry in the pop-up list.
     */
    private String exResId;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R2.id.fr_video)
    FrameLayout mFrVideo;
    /**
     * The floating video fragment now on screen, or null; closeVideoFloat uses null to mean there
     * is nothing to close.
     */
    private Fragment mFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_exam_preview_tea);

        ButterKnife.bind(this);

        mExamId = getIntent().getStringExtra("ykt_id");
        mTitle = getIntent().getStringExtra("ykt_name");

        initTopView();
        initView();
        initWebView();

        // Triggers the first fetch, with exResId still null.
        setCurrentPage(PageType.loading);
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText(mTitle);

        // Any playing floating video is closed before the set list opens; the button itself stays
        // hidden until a fetch returns exactly ten sets.
        mRightButton.setOnClickListener(v -> {
            closeVideoFloat();
            if (popWindow != null)
                popWindow.showAsDropDown(mRightButton, 0, 0);
        });

        View popView = View.inflate(getApplicationContext(), R.layout.web_pop_list, null);
        RecyclerView rv = popView.findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new BaseAdapter<String, BaseViewHolder>(R.layout.web_pop_list_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // The label uses the row position plus one, so row 2 shows
                // MathUtil.numberToChinese(3) between 第 and 套, the third set.
                helper.setText(R.id.rv_text, "第" + MathUtil.numberToChinese(helper.getAdapterPosition() + 1) + "套");
            }
        };
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (popWindow != null)
                popWindow.dissmiss();
            // Ignores a click whose position lies past the current data, for example after the
            // list was replaced.
            if (position >= adapter1.getData().size())
                return;
            // Stores the chosen set's id, then re-runs the loading path so the preview is fetched
            // again for that set.
            exResId = (String) adapter1.getData().get(position);
            setCurrentPage(PageType.loading);
        });
        rv.setAdapter(adapter);
        popWindow = new CustomPopWindow.PopupWindowBuilder(getApplicationContext())
                .setView(popView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();
    }

    private void initWebView() {
        // The web view is created and configured only once; the bridge and clients below are
        // attached on every call.
        if (mX5WebView == null) {
            mX5WebView = new X5WebView(this, null);
            mWebView.addView(mX5WebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            WebSettings webSettings = mX5WebView.getSettings();
            webSettings.setAllowFileAccess(true); // 可以读取文件缓存，file://协议的文档
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);   // 支持内容重新布局
            webSettings.setSupportZoom(true);  // 支持缩放
            webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件。
            webSettings.setUseWideViewPort(true); // 使用宽视窗（大多数网页被设计为宽视窗）
            webSettings.setSupportMultipleWindows(false); // 不支持多窗口
            webSettings.setAppCacheEnabled(true);     // 开启 Application Caches 功能
            webSettings.setDomStorageEnabled(true);    // 开启 DOM storage 功能
            webSettings.setJavaScriptEnabled(true); //设置是否允许 JavaScript
            webSettings.setGeolocationEnabled(true); // 设置是否启用地理定位。
            webSettings.setAppCacheMaxSize(Long.MAX_VALUE);  // 设置Application Caches 缓存目录的最大空间
            webSettings.setAppCachePath(getDir("appcache", 0).getPath()); // 缓存路径
            webSettings.setDatabasePath(getDir("databases", 0).getPath()); // 设置数据库存储路径，可以让Javascript有一个存放数据的地方
            webSettings.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());   // 设置地理数据库路径
            webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);//启用插件支持
        }
        // Registers the bridge under the name "stu", so page scripts call stu.getHomeworkInfo(),
        // stu.showFile() and the others.
        mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "stu");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int flag = this.getApplicationInfo().flags;      //获取当前应用的flag属性
            if (0 != (flag &= ApplicationInfo.FLAG_DEBUGGABLE)) {
                WebView.setWebContentsDebuggingEnabled(false);
            }
        }

        mX5WebView.setWebViewClient(new WebViewClientByReferer());
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Until the page reports 100% progress, the loading animation is shown and the web
                // container is hidden; at 100 the two swap.
                if (newProgress != 100) {
                    loading.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                } else {
                    loading.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(webView, newProgress);
            }


            // The page's alert() is used as a message channel: the text goes to parseHtmlMsg, and
            // the result is cancelled with true returned so no native dialog appears.
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                parseHtmlMsg(message);
                result.cancel();
                return true;
            }

        });

    }

    @Override
    protected void initPresenter() {
        mPresenter = new ExamPreviewPresenter();
        // The attachment presenter takes this activity as its view, so file lookups started from
        // the bridge return to getFileInfoByUrlSuccess.
        annexPresenter = new GetAnnexPresenter();
        annexPresenter.setContext(this);
        annexPresenter.takeView(this);
    }

    @Override
    public void initView() {

    }


    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType page) {
        // Only the loading state starts a request; it sends the current exam id and selected set
        // id, and all other states do nothing.
        switch (page) {
            case loading:
                mPresenter.getPreviewExam(mExamId,exResId);
                break;
            default:
                break;
        }
    }

    @OnClick({R2.id.tv_last, R2.id.tv_next})
    public void onViewClicked(View view) {
        int id1 = view.getId();
        // Any floating video is closed before moving; the buttons then call the page's own
        // lastQues() and nextQues() functions.
        closeVideoFloat();
        if (id1 == R.id.tv_last) {
            mX5WebView.loadUrl("javascript:lastQues()");
        } else if (id1 == R.id.tv_next) {
            mX5WebView.loadUrl("javascript:nextQues()");
        }
    }

    final class JavaScriptInterface {

        @JavascriptInterface
        public String getHomeworkInfo() {
            // Gives the page the JSON stored by getPreviewExamSuccess, or null if no fetch has
            // succeeded yet.
            return data;
        }

        @JavascriptInterface
        public void log(String log) {
            KLog.d("###########", log);
        }


        /**
         * 查看资源
         *
         * @param resourceId
         */
        @JavascriptInterface
        public void showFile(String resourceId) {
            annexPresenter.getFileInfoByUrl(resourceId);
        }

        @JavascriptInterface
        public void previewStatement(String resId) {
            // A missing JavaScript value arrives as the literal string "undefined", so no lookup
            // is made for it.
            if ("undefined".equals(resId))
                return;
            annexPresenter.getFileInfoByUrl(resId);
        }

        /*
         * 图片预览
         * */
        @JavascriptInterface
        public void previewStatementImg(String imgUrl) {
            // Null or empty URLs are ignored; otherwise the picture viewer opens with a one-item
            // list, starting at index 0 and with rotation turned off.
            if (!TextUtils.isEmpty(imgUrl)) {
                ArrayList<String> urls = new ArrayList<>();
                urls.add(imgUrl);
                Bundle bundle = new Bundle();
                bundle.putSerializable("images", urls);
                bundle.putInt("current", 0);
                bundle.putBoolean("isNeedRotate", false);
                startActivity(new Intent(getApplicationContext(), BigPictureActivity.class).putExtras(bundle));
            }
        }
    }

    /**
     * 解析h5返回信息
     */
    private void parseHtmlMsg(String json) {
        try {
            // Types 1 and 2 show their content only when flag is false, types 3 and 4 always show
            // it, and other types are ignored; a parse error is caught and only printed.
            HtmlBean bean = JSONUtils.fromJson(json, HtmlBean.class);
            if (bean == null)
                return;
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getPreviewExamSuccess(PreviewHwBean data) {
        // The JSON must be stored before the page loads, because the page reads it through
        // getHomeworkInfo as it starts.
        this.data = new Gson().toJson(data.getData());
        mX5WebView.loadUrl(url);
        PreviewHwBean.DataBean dataBean = data.getData();
        // The set selector is filled in only when the list holds exactly ten resource ids;
        // otherwise the right button keeps its earlier state.
        if (dataBean == null || dataBean.getResIdList() == null || dataBean.getResIdList().size() != 10)
            return;
        // Finds the position of the current set: if examResId is third in the list, i is 2 and the
        // label uses numberToChinese(3); an id not in the list gives -1 and numberToChinese(0).
        int i = dataBean.getResIdList().indexOf(dataBean.getExamResId());
        mRightButton.setText("第" + MathUtil.numberToChinese(i + 1) + "套");
        mRightButton.setVisibility(View.VISIBLE);
        adapter.setNewData(dataBean.getResIdList());
    }

    @Override
    public void getPreviewExamFailed(String msg) {
        // On failure the message is shown and the loading and web views give way to the
        // empty-state text.
        showMessage(msg);
        loading.setVisibility(View.GONE);
        mX5WebView.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void getFileInfoByUrlSuccess(BeanResource resource) {
        // Video and audio play in the floating fragment; office, ppt and img open
        // StuOfficeActivity when isH5 is 0 and StuH5PPTActivity otherwise; other categories do
        // nothing.
        switch (resource.getCategory()) {
            case "video":
            case "mp3":
                openVideoFloat(resource);
                break;
            case "office":
            case "ppt":
            case "img":
                if (resource.getIsH5() == 0) {
                    ARouter.getInstance()
                            .build("/resource_center/StuOfficeActivity")
                            .withParcelable(BeanResource.TAG, resource)
                            .withBoolean("ykt_video_show_answer_layout", false)
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/resource_center/StuH5PPTActivity")
                            .withParcelable(BeanResource.TAG, resource)
                            .withBoolean("ykt_video_show_answer_layout", false)
                            .navigation();
                }
                break;
        }
    }

    private void openVideoFloat(BeanResource resource) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        mFragment = ServiceFactory.getInstance().getResService().newWorkExamVideoFragment(resource);
        // replace swaps out any video fragment already in the fr_video container, so only one
        // plays at a time.
        fragmentTransaction.replace(R.id.fr_video, mFragment);
        mFrVideo.setVisibility(View.VISIBLE);
        fragmentTransaction.commit();
    }

    private void closeVideoFloat() {
        if (mFragment == null)
            return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Leaves full-screen playback before the fragment is removed and its container hidden.
        GSYVideoManager.backFromWindowFull(this);
        if (mFragment != null)
            fragmentTransaction.remove(mFragment);
        mFragment = null;
        mFrVideo.setVisibility(View.GONE);
        fragmentTransaction.commit();
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // A "back_video" event from the video fragment closes the floating player.
        if (StringUtils.isEqual("back_video", event.getKey())) {
            closeVideoFloat();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (annexPresenter != null) {
            // Detaches this activity from the attachment presenter so later results are not
            // delivered to it.
            annexPresenter.dropView();
            annexPresenter = null;
        }
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }
}
