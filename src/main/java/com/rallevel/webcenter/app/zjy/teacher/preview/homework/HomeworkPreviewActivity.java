/*
 * Shows a teacher-side preview of one homework inside a WebView that loads a local HTML page and
 * hands it the homework as JSON. onCreate reads homeworkId and homeworkTitle from the intent,
 * builds the toolbar and a pop-up menu of sets, and sets up the WebView. It then calls
 * setCurrentPage(PageType.loading), which asks HomeworkPreviewPresenter for the homework; on
 * success the JSON is stored in data and the page is loaded, and the page pulls the JSON back
 * through the "stu" JavaScript object. Page script also reports alerts, file links and images, and
 * file links go to GetAnnexPresenter, whose result either opens a video fragment over the page or
 * navigates to another screen. Choosing a set in the menu stores its id in hkResId and fetches
 * again with it.
 */
package com.rallevel.webcenter.app.zjy.teacher.preview.homework;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.teacher.preview.PreviewHwBean;
import com.rallevel.webcenter.bean.HtmlBean;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexContract;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexPresenter;
import com.seltavex.library_utils.JSONUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.MathUtil;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;

@Route(path = "/web_center/HomeworkPreviewActivity")
public class HomeworkPreviewActivity extends BaseMvpActivity<HomeworkPreviewPresenter> implements HomeworkPreviewContract.View, GetAnnexContract.View {
    @BindView(R2.id.web_view)
    WebView webView;
    @BindView(R2.id.loading)
    LoadingHasAnim loading;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    @BindView(R2.id.tv_last)
    TextView tvLast;
    @BindView(R2.id.tv_next)
    TextView tvNext;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.fr_video)
    FrameLayout mFrVideo;
    /**
     * Local asset page loaded on every successful fetch; it reads the homework through
     * getHomeworkInfo and provides the lastQues() and nextQues() functions the bottom buttons
     * call.
     */
    private String url = "file:///android_asset/html/previewQuestion.html";
    private String homeworkTitle;
    private String homeworkId;
    private WebSettings settings;
    /**
     * Homework JSON returned to the page by getHomeworkInfo; it must be set before the page loads,
     * which is why getPreviewHomeworkSuccess assigns it before calling loadUrl.
     */
    private String data;

    private BaseAdapter<String, BaseViewHolder> adapter;

    private CustomPopWindow popWindow;
    /**
     * Id of the set chosen in the pop-up menu; it is null until the user picks one, so the first
     * request passes null alongside homeworkId.
     */
    private String hkResId;
    private GetAnnexPresenter annexPresenter;
    /**
     * Video fragment currently shown in mFrVideo, or null when none is open; closeVideoFloat
     * checks it to decide whether there is anything to remove.
     */
    private Fragment mFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_homework_preview_tea);
        ButterKnife.bind(this);
        homeworkTitle = getIntent().getStringExtra("homeworkTitle");
        homeworkId = getIntent().getStringExtra("homeworkId");
        // initTopView and initView run before the first request because the success callback fills
        // the menu adapter and loads the WebView they set up.
        initTopView();
        initView();
        setCurrentPage(PageType.loading);
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    private void initWebView() {
        settings = webView.getSettings();
        //允许js代码
        settings.setJavaScriptEnabled(true);
        //关闭webview放大放小功能
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);//开启dom一存储
        // Network images stay blocked while the page loads; onPageFinished lifts the block so
        // images are fetched after the page is in place.
        settings.setBlockNetworkImage(true);
        webView.setBackgroundResource(R.color.transparent);
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new MyWebViewClient());
        // Page script reaches the JavaScriptInterface methods through a global object named stu.
        webView.addJavascriptInterface(new JavaScriptInterface(), "stu");
        WebView.setWebContentsDebuggingEnabled(false);
        // Consuming every long click means no text selection or context menu starts in the
        // WebView.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText(homeworkTitle);
        // Any open video is closed before the set menu drops down under the right button.
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeVideoFloat();
                if (popWindow != null) popWindow.showAsDropDown(mRightButton, 0, 0);
            }
        });
        View view = View.inflate(getApplicationContext(), R.layout.web_pop_list, null);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new BaseAdapter<String, BaseViewHolder>(R.layout.web_pop_list_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // The label is built from the 1-based row position, not from the item's id, so row
                // 0 gets numberToChinese(1).
                helper.setText(R.id.rv_text, "第" + MathUtil.numberToChinese(helper.getAdapterPosition() + 1) + "套");
            }
        };
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                if (popWindow != null) popWindow.dissmiss();
                // Ignores a click on a row index beyond the current data list.
                if (position >= adapter.getData().size()) return;
                hkResId = (String) adapter.getData().get(position);
                // Fetches the homework again with the newly chosen set id; the page reloads when
                // that result arrives.
                setCurrentPage(PageType.loading);
            }
        });
        rvList.setAdapter(adapter);
        // The pop-up is built once; its rows stay empty until getPreviewHomeworkSuccess supplies a
        // list of exactly ten set ids.
        popWindow = new CustomPopWindow.PopupWindowBuilder(getApplicationContext())
                .setView(view)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HomeworkPreviewPresenter();

        // A second presenter handles file lookups for the links the page reports through showFile
        // and previewStatement.
        annexPresenter = new GetAnnexPresenter();
        annexPresenter.setContext(this);
        annexPresenter.takeView(this);
    }

    @Override
    public void initView() {
        initWebView();
        // INVISIBLE rather than GONE keeps the bottom bar's space in the layout until a homework
        // is loaded.
        llBottom.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state does anything: it fetches with the current homeworkId and
        // hkResId; other page types are ignored.
        switch (pageType) {
            case loading:
                mPresenter.getPreviewHomework(homeworkId, hkResId);
                break;
        }
    }

    @OnClick({R2.id.tv_last, R2.id.tv_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Moving between questions first closes any floating video, then calls the page's own
        // navigation functions.
        closeVideoFloat();
        if (id == R.id.tv_last) {
            webView.loadUrl("javascript:lastQues()");
        } else if (id == R.id.tv_next) {
            webView.loadUrl("javascript:nextQues()");
        }
    }

    @Override
    public void getPreviewHomeworkSuccess(PreviewHwBean bean) {
        // Serializes only the data part of the response; the page later reads it as a string
        // through getHomeworkInfo.
        data = new Gson().toJson(bean.getData());
        webView.loadUrl(url);
        llBottom.setVisibility(View.VISIBLE);
        PreviewHwBean.DataBean dataBean = bean.getData();
        // The set menu and its button are only set up when the list holds exactly ten ids;
        // otherwise the homework still shows but the right button is left as it was.
        if (dataBean == null || dataBean.getResIdList() == null || dataBean.getResIdList().size() != 10)
            return;
        // Example: if hkResId is the third id in the list, indexOf gives 2 and the button label
        // uses numberToChinese(3).
        int position = dataBean.getResIdList().indexOf(dataBean.getHkResId());
        mRightButton.setText("第" + MathUtil.numberToChinese(position + 1) + "套");
        mRightButton.setVisibility(View.VISIBLE);
        adapter.setNewData(dataBean.getResIdList());
    }

    @Override
    public void getPreviewHomeworkFailed(String msg) {
        // Hides the loading view and the WebView and shows the empty text; the message is not
        // shown and the bottom bar keeps its current visibility.
        loading.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
    }


    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Ends loading: hides the loading and empty views, lets network images load from now
            // on, and shows the WebView.
            loading.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            webView.getSettings().setBlockNetworkImage(false);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // A load error swaps the WebView for the empty text, the same as a failed fetch.
            loading.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public @Nullable
        WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Only URLs matching this host pattern are fetched here; every other URL takes the
            // default WebView path.
            if (!url.matches("(.*)icve(.com)(.*)")) return super.shouldInterceptRequest(webView, url);
            try {
                URL u = new URL(url);
                KLog.e("blank", u);
                HttpURLConnection urlConnection = (HttpURLConnection) u.openConnection();
                // Fetching by hand lets a fixed Referer header go with the request.
                urlConnection.setRequestProperty("Referer", "https://file.icve.com.cn");
                urlConnection.setRequestMethod("GET");
                // Any non-200 status is handled as a redirect: the Location header is followed
                // once, with the same Referer and method.
                if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    String location = urlConnection.getHeaderField("Location");
                    urlConnection = (HttpURLConnection) new URL(location).openConnection();
                    urlConnection.setRequestProperty("Referer", "https://file.icve.com.cn");
                    urlConnection.setRequestMethod("GET");
                }
                // Falls back to the platform's default charset name when the response gives no
                // content encoding.
                String encoding = urlConnection.getContentEncoding() != null ? urlConnection.getContentEncoding() : Charset.defaultCharset().displayName();
                String mimeType = urlConnection.getContentType();
                InputStream data = urlConnection.getInputStream();
                KLog.e("blank", urlConnection.getResponseMessage());
                // The response hands the connection's body stream straight to the WebView.
                return new WebResourceResponse(mimeType, encoding, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning null after an exception lets the WebView load the URL itself.
            return null;
        }
    }

    /**
     * Methods that page script calls as stu.*; the WebView runs them on a background thread, not
     * on the UI thread.
     */
    final class JavaScriptInterface {

        @JavascriptInterface
        public void log(String msg) {
            KLog.d("###########", msg);
        }

        @JavascriptInterface
        public void showFile(String url) {
            annexPresenter.getFileInfoByUrl(url);
        }

        @JavascriptInterface
        public void previewStatement(String url) {
            // Skips the literal string "undefined", which is what arrives when the page passes an
            // undefined value.
            if ("undefined".equals(url)) return;
            annexPresenter.getFileInfoByUrl(url);
        }

        @JavascriptInterface
        public void previewStatementImg(String url) {
            // Opens BigPictureActivity with a one-image list, starting at index 0 and with
            // rotation turned off.
            if (TextUtils.isEmpty(url)) return;
            ArrayList<String> mImgList = new ArrayList<>();
            mImgList.add(url);
            Bundle bundle = new Bundle();
            bundle.putSerializable("images", mImgList);
            bundle.putInt("current", 0);
            bundle.putBoolean("isNeedRotate", false);
            startActivity(new Intent(getApplicationContext(), BigPictureActivity.class).putExtras(bundle));
        }

        @JavascriptInterface
        public String getHomeworkInfo() {
            // Returns the JSON stored by the last successful fetch, or null if no fetch has
            // succeeded yet.
            return data;
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        //js端加载进度回调
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Any progress below 100 hides the WebView behind the loading view; reaching 100
            // reverses that.
            if (newProgress != 100) {
                loading.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            } else {
                loading.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Page alerts carry JSON messages for the app; cancelling the result and returning
            // true means no native alert dialog appears.
            parseHtmlMsg(message);
            result.cancel();
            return true;
        }

        private void parseHtmlMsg(String message) {
            try {
                HtmlBean h = JSONUtils.fromJson(message, HtmlBean.class);
                if (h != null) {
                    // Types 1 and 2 show their content only when flag is false; types 3 and 4
                    // always show it; other types and messages that fail to parse are ignored.
                    switch (h.getType()) {
                        case 1:
                        case 2:
                            if (!h.isFlag()) ToastUtil.showShort(h.getContent());
                            break;
                        case 3:
                        case 4:
                            ToastUtil.showShort(h.getContent());
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getFileInfoByUrlSuccess(BeanResource res) {
        // Video and mp3 open in the floating player; office, ppt and img go to a viewer chosen by
        // isH5, where 0 routes to StuOfficeActivity and any other value to StuH5PPTActivity; any
        // other category does nothing.
        switch (res.getCategory()) {
            case "video":
            case "mp3":
                openVideoFloat(res);
                break;
            case "office":
            case "ppt":
            case "img":
                if (res.getIsH5() == 0) {
                    ARouter.getInstance().build("/resource_center/StuOfficeActivity")
                            .withParcelable(BeanResource.TAG, res)
                            .withBoolean("ykt_video_show_answer_layout", false)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/resource_center/StuH5PPTActivity")
                            .withParcelable(BeanResource.TAG, res)
                            .withBoolean("ykt_video_show_answer_layout", false)
                            .navigation();
                }
                break;
        }
    }

    private void openVideoFloat(BeanResource resource) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Keeps the new fragment so closeVideoFloat can remove it; a second call replaces whatever
        // fragment the container already held.
        mFragment = ServiceFactory.getInstance().getResService().newWorkExamVideoFragment(resource);
        transaction.replace(R.id.fr_video, mFragment);
        mFrVideo.setVisibility(View.VISIBLE);
        transaction.commit();
    }

    private void closeVideoFloat() {
        if (mFragment == null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Leaves the player's full-window mode before the fragment that hosts it is removed.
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
        // A back_video event from elsewhere in the app closes the floating player.
        if (StringUtils.isEqual("back_video", event.getKey()))
            closeVideoFloat();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the annex presenter so its callbacks no longer reach a
        // destroyed view.
        if (annexPresenter != null) {
            annexPresenter.dropView();
            annexPresenter = null;
        }
    }
}
