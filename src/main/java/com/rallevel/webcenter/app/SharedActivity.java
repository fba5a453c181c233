/*
 * Shows a web page in an X5WebView inside the fl_content frame. The page can ask the app to share
 * a link, and the user can save an inline base64 image from it. onCreate reads the URL, title and
 * title-bar flag from the launching Intent before calling initTopView and then initView, because
 * both use those values. The page calls back through a JavaScript object registered as
 * messageHandlers, whose postMessage sends a JSON Share request to shareMessage. A long press on a
 * data:image picture asks for storage permissions and, after the user confirms, savePicture
 * decodes it into a file. Back walks the web history before closing the screen, and onDestroy
 * tears the web view down.
 */
package com.rallevel.webcenter.app;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.webview.X5WebView;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.seltavex.compentservice.utils.shared.UmengShareUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.base.BaseActivity;
import com.seltavex.libraryframework.constant.FinalValue;
import com.seltavex.libraryframework.rxpermissions2.RxPermissions;
import com.seltavex.libraryframework.utils.Cache_Url;
import com.seltavex.libraryframework.utils.RxUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.json.JSONObject;

@Route(path = "/web_center/SharedActivity")
public class SharedActivity extends BaseActivity {

    @BindView(R2.id.fl_content)
    FrameLayout mViewParent;
    @BindView(R2.id.loading)
    ProgressBar mLoading;

    /**
     * Created once by initWebView and set back to null in onDestroy, so onKeyDown relies on
     * initView having already run.
     */
    X5WebView mX5WebView;
    /**
     * Page address from the ykt_url extra, loaded by initWebView and also handed to the system
     * browser; it stays null when the extra is absent.
     */
    private String mUrl;
    private String mTitle;
    /**
     * Defaults to true when the showTitleBar extra is missing; false makes initTopView go full
     * screen and hide the toolbar.
     */
    private boolean showTitle = true;

    /**
     * ButterKnife.bind has to follow setContentView so the bound views exist, and the extras are
     * read before initTopView and initView because both read these fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_common_webview_header);
        ButterKnife.bind(this);
        mUrl = getIntent().getStringExtra("ykt_url");
        mTitle = getIntent().getStringExtra("ykt_course_title");
        showTitle = getIntent().getBooleanExtra("showTitleBar", true);
        initTopView();
        initView();

    }

    @Override
    public void initView() {
        initWebView();
    }

    /**
     * Without a title bar this returns early, so neither the title nor the browser button is set
     * up. Otherwise an empty title extra keeps whatever title the base class set. The right button
     * opens a confirmation dialog, and confirming hands mUrl to the system as an ACTION_VIEW
     * intent.
     */
    @Override
    protected void initTopView() {
        super.initTopView();
        if (!showTitle) {
            fullScreen(this);
            mToolbar.setVisibility(View.GONE);

            return;
        }
        if (!TextUtils.isEmpty(mTitle)) {
            mToolTitle.setText(mTitle);
        }
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("浏览器");
        mRightButton.setOnClickListener(view -> {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("提示")
                    .setContentText("正在跳转至系统浏览器，确认还是取消")
                    .setConfirmClickListener(sweetAlertDialog -> {
                        // 跳转至系统浏览器
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // With no address, the dialog is only closed and no activity is started
                        // with empty data.
                        if (TextUtils.isEmpty(mUrl)) {
                            sweetAlertDialog.dismiss();
                            return;
                        }
                        Uri content_url = Uri.parse(mUrl);
                        intent.setData(content_url);
                        startActivity(intent);
                        sweetAlertDialog.dismiss();
                    })
                    .setCancelText("取消")
                    .show();

        });
    }

    /**
     * Builds and configures the web view only on the first call. The JavaScript bridge, the
     * clients and the long-press handler are attached on every call, and each call ends by loading
     * mUrl with the shared extra headers.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "ClickableViewAccessibility"})
    private void initWebView() {
        if (mX5WebView == null) {
            mX5WebView = new X5WebView(this, null);
            mViewParent.addView(mX5WebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // This setting is static, so it turns off remote debugging of page contents for every
            // web view in the process, not just this one.
            X5WebView.setWebContentsDebuggingEnabled(false);
            WebSettings webSetting = mX5WebView.getSettings();
            webSetting.setAllowFileAccess(true);
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSetting.setSupportZoom(true);         //支持内置缩放控件
            webSetting.setBuiltInZoomControls(true);   //设置缩放控件
            webSetting.setUseWideViewPort(true);   //自适应分辨率
            // With multiple windows off, links that target a new window load in this same view.
            webSetting.setSupportMultipleWindows(false);
            webSetting.setAppCacheEnabled(false);
            //是否开启本地DOM存储
            webSetting.setDomStorageEnabled(true);
            webSetting.setJavaScriptEnabled(true);
            webSetting.setGeolocationEnabled(false);
            webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
            //设置 Application Caches 缓存目录
            String appCachePath = getDir("appcache", 0).getPath();
            webSetting.setAppCachePath(appCachePath);
            //设置数据库路径
            webSetting.setDatabasePath(getDir("databases", 0).getPath());
            //设置定位数据库路径
            webSetting.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
            webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        }
        mX5WebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Scripts reach postMessage through the name messageHandlers, so that name has to match
        // what the page calls.
        mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "messageHandlers");
        //1.设置客户端
        mX5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                mLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The bar is faded to zero alpha over one second, not set to GONE, so it keeps its
                // place in the layout.
                mLoading.animate().setDuration(1000).alpha(0).start();
            }
        });
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Progress arrives as 0 to 100, which matches the ProgressBar's default maximum.
                mLoading.setProgress(i);
            }
        });
        // Only reacts to images whose source is an inline data:image URI; a null hit, another hit
        // type or an empty source falls through. It always returns false, so the web view's own
        // long-press handling still runs.
        mX5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                WebView.HitTestResult result = mX5WebView.getHitTestResult();
                if (result == null) {
                    return false;
                }
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    String src = result.getExtra();
                    KLog.e(src);
                    if (TextUtils.isEmpty(src)) return false;
                    if (!src.startsWith("data:image")) return false;
                    // 请求读写权限
                    RxPermissions mRxPermissions = new RxPermissions(SharedActivity.this);
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    // The request runs asynchronously through the shared scheduler and error
                    // transformers. The save dialog appears only when both permissions are
                    // granted, and nothing is shown on denial.
                    mRxPermissions.request(permissions)
                            .compose(RxUtils.schedulersTransformer())
                            .compose(RxUtils.exceptionTransformer())
                            .subscribe(aBoolean -> {
                                if (aBoolean) {

                                    new SweetAlertDialog(SharedActivity.this, SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("保存图片到本地")
                                            .setConfirmClickListener(sweetAlertDialog -> {
                                                savePicture(src);
                                                sweetAlertDialog.dismissWithAnimation();
                                            })
                                            .setCancelText("取消")
                                            .show();
                                }
                            });
                    KLog.e(src);
                }
                return false;
            }
        });

        //加载地址
        mX5WebView.loadUrl(mUrl, FinalValue.extraHeaders);
    }

    /**
     * Keeps the text after the first comma of the data URI, so data:image/png;base64,abc becomes
     * abc. That text is base64-decoded and written to a new file under Cache_Url.BLACKBOARD,
     * creating the folder first. With no comma, indexOf gives -1 and the whole string is decoded.
     * Returns false if writing throws, true otherwise.
     */
    private boolean savePicture(String src) {
        //分割掉 data:image/jpeg;base64, 字符
        src = src.substring(src.indexOf(",") + 1, src.length());

        String picture_path = Cache_Url.BLACKBOARD;

        File destDir = new File(picture_path);
        if (!destDir.exists()) destDir.mkdirs();

        // Each file is named with the current time in milliseconds followed by zjbg.png, which
        // keeps repeated saves apart.
        File file = new File(picture_path, System.currentTimeMillis() + "zjbg.png");
        final String picture_name = file.toString();
        /**
         * 由于BASE64先需要解码之后才能保存为文件类型(图片)，否则保存的比如图片而会打不开
         */
        //转码成字节流
        byte[] bytes = Base64.decode(src, Base64.DEFAULT);
        for (int i = 0; i < bytes.length; ++i) {
            if (bytes[i] < 0) {
                bytes[i] += 256;
            }
        }

        try {
            //创建文件输出流准备写入

            OutputStream outStream = new FileOutputStream(picture_name);
            //写入
            outStream.write(bytes);
            outStream.flush();
            //关闭
            outStream.close();


        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            //通知相册更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));

            sendBroadcast(intent);
        }
        // The toast is posted to the UI thread, so the success message shows even if this runs on
        // another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SharedActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        });
        return true;
    }

    /**
     * Drops the request silently if url, title or desc is empty, while an empty imgUrl still goes
     * through. A url that does not start with http shows a toast instead; https passes this check.
     */
    private void shareMessage(String imgUrl, String url, String title, String desc) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title) || TextUtils.isEmpty(desc))
            return;
        if (!url.startsWith("http")) {
            showToast("分享地址不正确");
            return;
        }

        new UmengShareUtils().shared(this, imgUrl, url, title, desc);
    }

    /**
     * Expects a message such as
     * {"methods":"Share","params":{"imageUrl":"…","url":"…","title":"…","describe":"…"}}. Any
     * other methods value is ignored. A missing key makes getString throw, and that exception is
     * caught and only printed.
     */
    class JavaScriptInterface {

        @JavascriptInterface
        public void postMessage(String msg) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                String methods = jsonObject.getString("methods");
                JSONObject params = jsonObject.getJSONObject("params");
                KLog.e(params);
                if (params == null) return;
                if ("Share".equals(methods)) {
                    shareMessage(params.getString("imageUrl"), params.getString("url"), params.getString("title"), params.getString("describe"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //监听事件，是否可以回到WebView的上一级页面，如果可以，则返回上一级页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the page has history. Once there is none, the activity handles
        // Back as usual and closes.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mX5WebView.canGoBack()) {
                mX5WebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets the result too, so it can finish a share flow that went through
        // another activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The web view is stopped, unhooked from its client and destroyed before the reference is
        // dropped and the frame emptied. Any Throwable is caught, so super.onDestroy in finally
        // always runs.
        try {
            if (mX5WebView != null) {
                mX5WebView.stopLoading();
                mX5WebView.removeAllViewsInLayout();
                mX5WebView.removeAllViews();
                mX5WebView.setWebViewClient(null);
                // createInstance comes before getInstance so the sync manager exists even if
                // nothing set it up earlier.
                CookieSyncManager.createInstance(this.getApplicationContext());
                CookieSyncManager.getInstance().stopSync();
                mX5WebView.destroy();
                mX5WebView = null;
                mViewParent.removeAllViews();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }
}
