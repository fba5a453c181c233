/*
 * Shows an external link in an X5WebView and offers a toolbar button that opens the same address
 * in the system browser after a confirm dialog. The link and the resource come from the arguments,
 * where BeanResource.TAG may hold a JSON string or a Parcelable. When Constant.getRole() returns 1
 * it builds a BeanPush and tracks seconds. onResume starts a one-second timer from the time saved
 * per cell in Constant, onPause writes it back, and onDestroy, only with the title bar hidden,
 * sends the total through PushPresenter. onDestroy tears the web view down before the push.
 */
package com.rallevel.resourcecenter.app.zjy.link;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.webview.X5WebView;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.bean.StuCellBean;
import com.seltavex.compentservice.commonInterface.push.BeanPush;
import com.seltavex.compentservice.commonInterface.push.PushPresenter;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.TcpUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.base.BaseFragment;
import com.seltavex.libraryframework.constant.FinalValue;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

public class LinkFragment extends BaseFragment {

    @BindView(R2.id.link_frame)
    FrameLayout mViewParent;
    @BindView(R2.id.loading_progress)
    ProgressBar mLoading;
    private X5WebView mX5WebView;
    /**
     * Defaults to true; false hides the toolbar and is also the only case in which onDestroy sends
     * study time.
     */
    private boolean showTitle;
    //外链地址
    private String mUrl;
    //标题
    private String mTitle;
    private String mOpenClassId;
    //课程id
    private String mCourseOpenId;

    private BeanResource mBeanResource;
    /**
     * Source of push data and cell ids; it follows mBeanResource when the arguments held JSON.
     */
    private BeanResource mZjyResource;

    private BeanPush mBeanPush;

    //学生学习时长（秒）
    private long mStudyTime = 0;
    /**
     * Saved per-cell entry from Constant; null when nothing was stored for this cell, and then the
     * count is not saved on pause.
     */
    private StuCellBean stuCellBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null and mUrl is never set.
        if (getArguments() == null) {
            return;
        }
        mCourseOpenId = getArguments().getString("ykt_course_open_id");
        mOpenClassId = getArguments().getString("ykt_open_class_id");
        // The BeanResource.TAG key is read twice. Here it is read as a Parcelable for the push
        // data; below it is read as a JSON string or a Parcelable for the link address, and a
        // JSON string also supplies the push data.
        mZjyResource = getArguments().getParcelable(BeanResource.TAG);
        showTitle = getArguments().getBoolean("showTitleBar", true);
        mTitle = getArguments().getString("ykt_course_title");

        String json = getArguments().getString(BeanResource.TAG);
        if (!TextUtils.isEmpty(json)){
            mBeanResource = new Gson().fromJson(getArguments().getString(BeanResource.TAG),BeanResource.class);
            mZjyResource = mBeanResource;
        }else {
            mBeanResource = getArguments().getParcelable(BeanResource.TAG);
        }

        // mUrl stays null when neither read produced a resource.
        if (mBeanResource != null){
            mUrl = mBeanResource.getLinkUrl();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_link;
    }

    @Override
    public void initTopView(View topView) {
        super.initTopView(topView);
        if (showTitle) {
            // Order matters: a non-empty ykt_course_title overrides the resource title.
            if (mBeanResource != null) {
                mToolbarTitle.setText(mBeanResource.getTitle());
            }
            if (!TextUtils.isEmpty(mTitle)){
                mToolbarTitle.setText(mTitle);
            }
        } else {
            mToolbar.setVisibility(View.GONE);
        }

        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("浏览器");
        mRightButton.setOnClickListener(v -> {
            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("提示")
                    .setContentText("正在跳转至系统浏览器，确认还是取消")
                    .setConfirmClickListener(sDialog -> {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        // With no address the dialog just closes; otherwise the dismiss in finally
                        // runs whether the browser opened or no activity could handle the VIEW
                        // intent.
                        if (!TextUtils.isEmpty(mUrl)){
                            try {
                                intent.setData(Uri.parse(mUrl));
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            } finally {
                                sDialog.dismiss();
                            }
                        }else {
                            sDialog.dismiss();
                        }

                    }).setCancelText("取消").show();
        });

    }

    @Override
    public void initView() {
        // Only here is mBeanPush created, so for any other role createRecordTime, onPause and
        // onDestroy skip all timing.
        if (Constant.getRole() == 1){
            mBeanPush = new BeanPush(mCourseOpenId, mOpenClassId, mZjyResource.getCellId(), mZjyResource.getCellLogId(),mZjyResource.getStuCellPicCount(),
                    mZjyResource.getStuStudyNewlyPicNum(), mZjyResource.getToken(),"","","");

            updateConstantCode();
        }
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Settings are applied once, when the view is first made and added to mViewParent; the
        // clients and the load below run on every call.
        if (mX5WebView == null) {
            mX5WebView = new X5WebView(getActivity(), null);
            mViewParent.addView(mX5WebView,new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            WebSettings settings = mX5WebView.getSettings();
            settings.setAllowFileAccess(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            // 自适应屏幕
            settings.setUseWideViewPort(true);
            settings.setSupportMultipleWindows(false);
            settings.setAppCacheEnabled(false);

            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setGeolocationEnabled(false);
            settings.setAppCacheMaxSize(Long.MAX_VALUE);
            // getDir with mode 0 makes or reuses a private app directory for each store.
            settings.setAppCachePath(getActivity().getDir("appcache", 0)
                    .getPath());
            settings.setDatabasePath(getActivity().getDir("databases", 0)
                    .getPath());
            settings.setGeolocationDatabasePath(getActivity().getDir(
                    "geolocation", 0).getPath());
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }
        mX5WebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mX5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap pic) {
                super.onPageStarted(webView, url, pic);
                // The null check covers callbacks that arrive after the binding has cleared
                // mLoading.
                if (mLoading != null){
                    mLoading.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (mLoading != null){
                    mLoading.setVisibility(View.GONE);
                }
            }
        });
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                if (mLoading != null){
                    // i is the load progress the web view reports, passed straight to the bar.
                    mLoading.setProgress(i);
                }
            }
        });
        // Loads with FinalValue.extraHeaders added to the request.
        mX5WebView.loadUrl(mUrl, FinalValue.extraHeaders);

    }

    private void updateConstantCode() {
        TcpUtil.getInstance().TcpUtilConnect();
    }

    private void createRecordTime() {
        // Runs on every onResume, so a count saved by onPause resumes: 30 stored seconds, then
        // 10.5 s on screen giving 11 ticks, makes 41 at the next pause.
        stuCellBean = Constant.mapGetStu(mZjyResource.getCellId());
        if (mBeanPush != null){
            if (stuCellBean != null){
                // With no saved entry the count is not reset, so it continues from its current
                // value.
                mStudyTime = stuCellBean.getStudyTime();
            }
            // Bound to PAUSE, so each resume's timer stops at the next pause and timers do not
            // overlap.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(Integer.MAX_VALUE)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .compose(this.bindUntilEvent(FragmentEvent.PAUSE))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long value) throws Exception {
                            mStudyTime++;
                            KLog.e(mStudyTime);
                        }
                    });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBeanPush != null){
            if (stuCellBean != null){
                // Writes the count back under the cell id so the next createRecordTime starts from
                // it.
                stuCellBean.setStudyTime(mStudyTime);
                Constant.mapStuPut(mZjyResource.getCellId(),stuCellBean);
            }
            KLog.e(mStudyTime);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        createRecordTime();
    }

    @Override
    public void onDestroy() {
        // Teardown sits in a try/catch of Throwable so a failing step cannot skip super.onDestroy
        // in finally: stop loading, detach child views, client and cookie sync, destroy, drop the
        // reference, then empty the container.
        try {
            try {
                if (mX5WebView != null) {
                    mX5WebView.stopLoading();
                    mX5WebView.removeAllViewsInLayout();
                    mX5WebView.removeAllViews();
                    mX5WebView.setWebViewClient(null);
                    CookieSyncManager.getInstance().stopSync();
                    mX5WebView.destroy();
                    mX5WebView = null;
                    mViewParent.removeAllViews();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } finally {
            super.onDestroy();
        }


        // Sent after super.onDestroy and only with the title bar hidden; setStuStudyNewlyPicNum
        // gets 0 and setStuCellPicCount the resource's value before the time, stamp and key are
        // set.
        if (!showTitle  && Constant.getRole() == 1&& mBeanPush != null){
            mBeanPush.setStuCellPicCount(mZjyResource.getStuCellPicCount());
            mBeanPush.setStuCellViewTime(mStudyTime);
            mBeanPush.setStuStudyNewlyPicNum(0);
            // If dateToStamp throws, answerTime stays null and is passed on as it is.
            String answerTime = null;
            try {
                answerTime = CommonUtil.dateToStamp();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String secretKey = CommonUtil.getSecretKey(answerTime,mZjyResource.getCellId());
            mBeanPush.setStuId(Constant.getUserId());
            mBeanPush.setAnswerTime(answerTime);
            mBeanPush.setSecretKey(secretKey);
            PushPresenter.newStuProcessCellLog(mBeanPush);
        }
    }
}
