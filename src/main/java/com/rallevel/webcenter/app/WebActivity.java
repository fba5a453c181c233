/*
 * Loads a web page in an X5WebView inside fl_content and lets the page's file inputs pick a photo.
 * onCreate reads the URL, title and title-bar flag from the Intent, along with a BeanResource sent
 * as a JSON string or a Parcelable, and then sets up the toolbar and the web view in that order.
 * When the page asks for a file, onShowFileChooser stores the page's callback in valueCallback and
 * opens a photo popup. onActivityResult later answers that callback with a compressed photo, a
 * cropped image URI or an empty array.
 */
package com.rallevel.webcenter.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.webview.X5WebView;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.utils.GetPhotoBySys;
import com.seltavex.compentservice.utilsnew.PpwSelectPhoto;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.base.BaseActivity;
import com.seltavex.libraryframework.constant.FinalValue;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@Route(path = "/web_center/WebActivity")
public class WebActivity extends BaseActivity {

    @BindView(R2.id.fl_content)
    FrameLayout mViewParent;
    @BindView(R2.id.loading)
    ProgressBar mLoading;

    private X5WebView mX5WebView;
    private String mUrl;
    private String mTitle;
    /**
     * Optional; its title shows in the toolbar only when no ykt_course_title extra is given.
     */
    private BeanResource mBeanResource;
    private boolean showTitle = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_common_webview_header);
        ButterKnife.bind(this);
        mUrl = getIntent().getStringExtra("ykt_url");
        mTitle = getIntent().getStringExtra("ykt_course_title");
        showTitle = getIntent().getBooleanExtra("showTitleBar", true);
        // A non-empty JSON string under BeanResource.TAG takes priority; otherwise the same key is
        // read as a Parcelable, which leaves the field null when nothing is there.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(BeanResource.TAG)))
            mBeanResource = new Gson().fromJson(getIntent().getStringExtra(BeanResource.TAG), BeanResource.class);
        else {
            mBeanResource = getIntent().getParcelableExtra(BeanResource.TAG);
        }

        initTopView();
        initView();

    }

    @Override
    public void initView() {
        initWebView();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        // Unlike SharedActivity, this only hides the toolbar and does not switch to full screen.
        if (!showTitle) {
            mToolbar.setVisibility(View.GONE);

            return;
        }
        if (mBeanResource != null) {
            mToolTitle.setText(mBeanResource.getTitle());
        }
        // The title extra is applied after the resource title, so it wins when both are present.
        if (!TextUtils.isEmpty(mTitle)) {
            mToolTitle.setText(mTitle);
        }
        // INVISIBLE hides the button but keeps its space in the toolbar.
        mRightButton.setVisibility(View.INVISIBLE);
        mRightButton.setText("浏览器");
        mRightButton.setOnClickListener(view -> {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("提示")
                    .setContentText("正在跳转至系统浏览器，确认还是取消")
                    .setConfirmClickListener(sweetAlertDialog -> {
                        // 跳转至系统浏览器
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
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
     * Same one-time settings as SharedActivity, but with no JavaScript bridge and no long-press
     * saving. The chrome client also handles file chooser requests, and every call ends by loading
     * mUrl with the shared extra headers.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    private void initWebView() {
        if (mX5WebView == null) {
            mX5WebView = new X5WebView(this, null);
            mViewParent.addView(mX5WebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            X5WebView.setWebContentsDebuggingEnabled(false);
            WebSettings webSetting = mX5WebView.getSettings();
            webSetting.setAllowFileAccess(true);
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSetting.setSupportZoom(true);         //支持内置缩放控件
            webSetting.setBuiltInZoomControls(true);   //设置缩放控件
            webSetting.setUseWideViewPort(true);   //自适应分辨率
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
                // The bar fades to zero alpha instead of being removed from the layout.
                mLoading.animate().setDuration(1000).alpha(0).start();
            }
        });
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                mLoading.setProgress(i);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                openFileChooserImpl(valueCallback);
                return true;
            }
        });


        //加载地址
        mX5WebView.loadUrl(mUrl, FinalValue.extraHeaders);
    }

    //监听事件，是否可以回到WebView的上一级页面，如果可以，则返回上一级页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the page has history; otherwise the activity handles it normally.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mX5WebView.canGoBack()) {
                mX5WebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Tears the web view down before dropping the reference. Errors are swallowed so
        // super.onDestroy in finally always runs.
        try {
            if (mX5WebView != null) {
                mX5WebView.stopLoading();
                mX5WebView.removeAllViewsInLayout();
                mX5WebView.removeAllViews();
                mX5WebView.setWebViewClient(null);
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

    /**
     * Holds the page's pending file-chooser callback from openFileChooserImpl until an answer is
     * sent; null means no request is waiting.
     */
    ValueCallback<Uri[]> valueCallback = null;

    /**
     * Saves the callback and shows the PpwSelectPhoto popup under the toolbar title. If the popup
     * is dismissed while a callback is still stored, the page receives null and the field is
     * cleared.
     */
    private void openFileChooserImpl(ValueCallback<Uri[]> valueCallback) {
        this.valueCallback = valueCallback;
        PpwSelectPhoto ppwSelectPhoto = new PpwSelectPhoto(this);
        ppwSelectPhoto.showAsDropDown(mToolTitle);
        ppwSelectPhoto.setPopDismissListener(new PpwSelectPhoto.popDismissListener() {
            @Override
            public void dismiss() {
                KLog.e("dismiss");
                if (WebActivity.this.valueCallback != null) {
                    WebActivity.this.valueCallback.onReceiveValue(null);
                    WebActivity.this.valueCallback = null;
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1000、2000：拍照或相册选图；3000：裁剪
        if (requestCode == 1000 || requestCode == 2000) {
            // The picture path is resolved before the callback check, so GetPhotoBySys sees every
            // camera or gallery result.
            String picturePath = GetPhotoBySys.getImage(this, requestCode, resultCode, data);
            if (valueCallback == null) return;
            // On success the chosen file is compressed with Luban, and the compressed file's URI
            // is passed to the page.
            if (resultCode == RESULT_OK) {
                //压缩图片
                Luban.with(this)
                        .load(new File(picturePath))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                KLog.e(file.getAbsolutePath());
                                Uri uri = Uri.fromFile(file);
                                if (uri != null) {
                                    valueCallback.onReceiveValue(new Uri[]{uri});
                                }
                                // Cleared after answering so a later result or a popup dismissal
                                // cannot answer the same request twice.
                                valueCallback = null;
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        })
                        .launch();
            } else if (resultCode == RESULT_CANCELED) {
                // A cancel sends an empty array; any result code other than RESULT_OK or
                // RESULT_CANCELED sends nothing.
                valueCallback.onReceiveValue(new Uri[]{});
            }
        } else if (requestCode == 3000) {
            if (valueCallback == null) return;
            if (resultCode == RESULT_OK) {
                // On RESULT_OK the crop URI is read from data.getData(); a null URI skips the
                // answer but still clears the callback.
                Uri uri = data.getData();
                if (uri != null) {
                    valueCallback.onReceiveValue(new Uri[]{uri});
                }
                valueCallback = null;
            } else {
                // Any crop result other than RESULT_OK answers the page with an empty array.
                valueCallback.onReceiveValue(new Uri[]{});
            }
        }
    }

}
