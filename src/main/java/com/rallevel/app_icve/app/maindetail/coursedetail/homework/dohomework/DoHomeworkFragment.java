/*
 * Runs a homework assignment inside a local HTML page hosted in an X5 web view, and the page and
 * the fragment call each other. Loading fetches the assignment through the presenter, turns its
 * data into JSON and loads the page, which can read that JSON through getHomeworkInfo and sends
 * each answer to submitQuestion. The fragment drives the page with javascript: urls for paging and
 * autoSubmitQues. Save and submit record a state after the user confirms; from then on
 * uploadFailQues sends the assignment info, and its success closes the page. A timer started once
 * per web client counts study seconds into the toolbar title.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.dohomework;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.nineGrid.BigPictureActivity;
import com.prinono.widget.webview.X5WebView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.HtmlBean;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.IcveStuHomework;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.answersheet.AnswerSheet;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.answersheet.AnswerSheetFragment;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.webViewClient.WebViewClientByReferer;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.JSONUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.NetworkUtils;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.constant.FinalValue;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 做作业页面
 */

public class DoHomeworkFragment extends BaseMvpFragment<DoHomeworkPresenter> implements DoHomeworkContract.IView {
    @BindView(R.id.web_view)
    FrameLayout mWebView;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_last)
    TextView mTvLast;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.loading)
    ProgressBar mLoading;
    public final static String TAG = "DoHomeworkFragment";
    private long mStudyTime = 0;    //当前已学习时间
    private String homeworkData = "";
    private String assignmentId = "";
    private String title = "";
    /**
     * Holds the latest answer for each question id as reported by the page; a repeated id replaces
     * its old answer instead of adding an entry.
     */
    Map<String, String> backupsQuestions = new HashMap<>();
    private SweetAlertDialog mDialog;
    private int state = -1;      //保存状态（-1=未上传，0=未提交，1=已提交）

    public X5WebView mX5WebView;
    public final static String URL = "file:///android_asset/html/icve_web_homework.html";
    /**
     * Message 1 opens the answer sheet for this assignment; the toolbar button posts it 170 ms
     * late, which gives the page's autoSubmitQues call time to run before the sheet opens.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bundle mBundle = new Bundle();
                mBundle.putString("assignmentId", assignmentId);
                startContainerActivity(AnswerSheetFragment.class.getCanonicalName(), mBundle);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Answer sheets are cleared before this assignment starts, and again when the page exits
        // through ykt_exit_page.
        AnswerSheet.clearAnswerSheets();
        // Requires arguments that carry assignmentId and title; title fills the toolbar until the
        // study timer replaces it.
        assignmentId = getArguments().getString("assignmentId");
        title = getArguments().getString("title");
        NetworkUtils.onInitContext(mContext);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DoHomeworkPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.icve_web_fragment_do_homework;
    }

    @Override
    public void initView() {
        // Reset here because the view can be rebuilt after onDestroyView, which also discards the
        // web view.
        mStudyTime = 0;
        initWebView();
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText(title);
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("答题卡");
        mRightButton.setOnClickListener(view1 -> {
            // The answer sheet needs the network, checked through ConnectivityManager and not
            // through checkInternet.
            if (!isNetworkNormal()) {
                showMessage("网络异常,请检查网络设置！");
                return;
            }
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            mX5WebView.loadUrl("javascript:autoSubmitQues()");
            handler.sendEmptyMessageDelayed(1, 170);
        });
    }

    private void initWebView() {
        // The web view is created and configured only when absent; onDestroyView nulls it, so each
        // new view hierarchy gets a fresh one, while the interface and clients below are set on
        // every call.
        if (mX5WebView == null) {
            mX5WebView = new X5WebView(mContext, null);
            mWebView.addView(mX5WebView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            WebSettings settings = mX5WebView.getSettings();
            settings.setAllowFileAccess(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setSupportMultipleWindows(false);
            settings.setAppCacheEnabled(true);
            //允许HTML5的一些特性
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setGeolocationEnabled(false);
            settings.setAppCacheMaxSize(Long.MAX_VALUE);
            settings.setAppCachePath(mContext.getDir("appcache", 0).getPath());
            settings.setDatabasePath(mContext.getDir("databases", 0).getPath());
            settings.setGeolocationDatabasePath(mContext.getDir("geolocation", 0).getPath());
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
            X5WebView.setWebContentsDebuggingEnabled(false);
        }
        // The page reaches these methods through the JavaScript object stu.
        mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "stu");
        mX5WebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mX5WebView.setWebViewClient(new WebViewClientByReferer());
        // 不设置webChromeClient无法弹出dialog
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            // Holds the study timer so it starts only once per client, even though
            // onProgressChanged can report 100 more than once.
            Disposable sDisposable = null;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mLoading.setProgress(newProgress);
                KLog.e(newProgress);
                if (newProgress >= 100) {
                    mLoading.setVisibility(View.INVISIBLE);
                    if (sDisposable != null) {
                        return;
                    }
                    // Ticks every second after a one-second delay and is disposed when the
                    // fragment's view is destroyed; each tick adds one second to mStudyTime.
                    sDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                            .take(Integer.MAX_VALUE)
                            .compose(RxUtils.schedulersTransformer())
                            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                            .compose(RxUtils.exceptionTransformer())
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object aLong) throws Exception {
                                    mStudyTime = mStudyTime + 1;
                                    // Seconds become milliseconds for the formatter, e.g. 65
                                    // seconds gives 65000; the formatted text replaces the toolbar
                                    // title.
                                    int elapsedMillis = (int) mStudyTime * 1000;
                                    String elapsedText = DateTimeFormatUtil.formatTimeLegth(elapsedMillis);
                                    mToolbarTitle.setText(elapsedText + "");
                                }
                            });
                }
            }

            // The page reports results through alert(): the message is parsed as JSON, and the
            // alert is cancelled and consumed, so no dialog appears.
            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                parseHtmlMsg(s1);
                jsResult.cancel();
                return true;
            }
        });
        //隐藏长按弹框
        mX5WebView.setOnLongClickListener(view -> true);
    }


    /**
     * Type 1 and type 2 messages with a false flag show their content, and through showMessage
     * this also closes any open dialog; other types, null results and parse errors are ignored.
     */
    private void parseHtmlMsg(String message) {
        try {
            HtmlBean htmlBean = JSONUtils.fromJson(message, HtmlBean.class);
            if (htmlBean == null)
                return;
            switch (htmlBean.getType()) {
                case 1:
                    //刷新 隐藏等待窗口
                    if (!htmlBean.isFlag()) {
                        //提示 失败
                        showMessage(htmlBean.getContent());

                    }
                    break;
                case 2:
                    //提交作业前同步题目是否成功
                    if (!htmlBean.isFlag()) {
                        //提示 失败
                        showMessage(htmlBean.getContent());

                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAssignmentPreviewSuccess(IcveStuHomework icveStuHomework) {
        // The data is stored as JSON for getHomeworkInfo before the page loads, so it is ready
        // when the page asks for it.
        homeworkData = new Gson().toJson(icveStuHomework.getData());
        mX5WebView.loadUrl(URL, FinalValue.extraHeaders);
    }

    /**
     * Once save or submit has been confirmed, each saved answer also sends the assignment info
     * again.
     */
    @Override
    public void saveHomeworkQuestionAnswerSuccess(String assignmentId, String questionId, String answer) {
        //保存之后，手动同步数据（防止只作答不保存）
        uploadFailQues();
    }

    @Override
    public void saveAssignmentInfoSuccess(String msg) {
        // Broadcasts ykt_exit_page so listeners close the homework, then shows the result and
        // finishes this activity.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("ykt_exit_page");
        EventBus.getDefault().post(messageEvent);

        showMessage(msg);
        getActivity().finish();
    }


    /**
     * Every message also dismisses the last dialog, so a result or error that arrives while the
     * progress dialog is up closes it.
     */
    @Override
    public void showMessage(String msg) {
        showToast(msg);
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }

    @Override
    public void setCurrentPage(PageType type) {
        switch (type) {
            case loading:
                // Only the loading page type fetches the assignment, and this fetch starts the
                // whole load chain.
                mPresenter.getAssignmentPreview(assignmentId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if ("movePage".equals(event.getKey())) {
            // The event object goes in as a quoted string argument, e.g. obj 3 runs movePage('3').
            mX5WebView.loadUrl("javascript:movePage('" + event.getObj().toString() + "')");
        } else if ("ykt_exit_page".equals(event.getKey())) {
            AnswerSheet.clearAnswerSheets();
            getActivity().finish();
        }
    }

    @OnClick({R.id.tv_last, R.id.tv_save, R.id.tv_submit, R.id.tv_next})
    public void onViewClicked(View view) {
        // Runs before every button action, so once a state is set, any tap sends the assignment
        // info again.
        uploadFailQues();
        int id = view.getId();
        if (id == R.id.tv_last) {
            mX5WebView.loadUrl("javascript:lastQues()");
        } else if (id == R.id.tv_submit) {
            submit(1);
        } else if (id == R.id.tv_next) {
            mX5WebView.loadUrl("javascript:nextQues()");
        } else if (id == R.id.tv_save) {
            submit(0);
        }
    }

    private boolean checkInternet() {
        return NetworkUtils.haveInternet();
    }

    /**
     * @param submitType 提交状态，0为保存，1为提交
     */
    private void submit(final int submitType) {
        //执行js方法
        mX5WebView.loadUrl("javascript:autoSubmitQues()");
        // With no internet no dialog opens and state keeps its value, though the page has already
        // been told to run autoSubmitQues.
        if (!checkInternet()) {
            showMessage("网络异常");
            return;
        }
        String toastMsg;
        if (submitType == 0) {
            toastMsg = "是否保存作业？";
        } else {
            toastMsg = "确认提交作业吗？";
        }
        // The dialog is stored so showMessage can dismiss it when a result or error arrives.
        mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        mDialog.setTitleText("提示")
                .setContentText(toastMsg)
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.showCancelButton(false)
                            .showContentText(false)
                            .setTitleText("请稍候……")
                            .changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                    // Setting state is what lets uploadFailQues send anything, here and on every
                    // later answer save or button tap.
                    state = submitType;
                    sweetAlertDialog.show();
                    uploadFailQues();
                })
                .setCancelText("取消")
                .setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss())
                .show();
    }

    /**
     * Study seconds captured at onStop and restored by onResume.
     */
    private long stopTime = 0; //页面停止时的学习时间

    @Override
    public void onStop() {
        super.onStop();
        stopTime = mStudyTime;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer keeps ticking until the view is destroyed, so seconds counted while stopped
        // are dropped: stopped at 120, ticked to 180 in the background, the count resumes from
        // 120. A zero on either side leaves the count as it is.
        if (mStudyTime != 0 && stopTime != 0) {
            mStudyTime = stopTime;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending answer-sheet message so it cannot start an activity after the fragment
        // is gone.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void onDestroyView() {
        // The web view is detached from its container before it is destroyed and released.
        if (mWebView != null) {
            mWebView.removeAllViews();
        }
        if (mX5WebView != null) {
            mX5WebView.destroyDrawingCache();
            mX5WebView.destroy();
            mX5WebView = null;
        }
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back always asks for confirmation and returns true to consume the press; confirming
        // finishes the activity without saving the assignment.
        mX5WebView.loadUrl("javascript:autoSubmitQues()");
        mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        mDialog.setTitleText("警告").setContentText("尚未保存作业，请确认是否退出？").setConfirmText(getString(R.string.confirm))
                .setCancelText(getString(R.string.cancel)).setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismiss();
            getActivity().finish();
        })
                .setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss()).show();
        return true;
    }

    /**
     * Methods the page calls through the stu object.
     */
    class JavaScriptInterface {
        @JavascriptInterface
        public String getHomeworkInfo() {
            KLog.e("###########", homeworkData);
            return homeworkData;
        }

        @JavascriptInterface
        public void log(String data) {
            KLog.e("###########", data);
        }

        /**
         * 提交单题答案
         *
         * @param questionId 问题ID
         * @param answer     问题答案
         * @param index      页面传入的整数参数（未使用）
         */
        @JavascriptInterface
        public void submitQuestion(final String questionId, final String answer, int index) {
            if (backupsQuestions.isEmpty() || !backupsQuestions.containsKey(questionId)) {
                backupsQuestions.put(questionId, answer);
            } else {
                //如果之前存在set
                backupsQuestions.remove(questionId);
                backupsQuestions.put(questionId, answer);
            }
            // A missing network only shows a message; the answer is still passed to the presenter.
            if (!checkInternet()) {
                showMessage("网络异常");
            }
            mPresenter.saveHomeworkQuestionAnswer(assignmentId, questionId, answer);
        }

        @JavascriptInterface
        public void filePicker() {
        }


        @JavascriptInterface
        public void previewStatement(String url) {
            // Empty urls are ignored; unlike the attachment list, no ykt_type is passed.
            if (!TextUtils.isEmpty(url)) {
                ARouter.getInstance()
                        .build("/resource_center/ResActivity")
                        .withString("ykt_url", url)
                        .navigation();
            }
        }

        @JavascriptInterface
        public void previewStatementImg(String url) {
            if (!TextUtils.isEmpty(url)) {
                // Opens the image viewer on a one-item list at index 0, with rotation turned off.
                ArrayList<String> stringArrayListExtra = new ArrayList<>();
                stringArrayListExtra.add(url);
                Bundle data = new Bundle();
                data.putSerializable("images", stringArrayListExtra);
                data.putInt("current", 0);
                data.putBoolean("isNeedRotate", false);
                startActivity(new Intent(NetworkUtils.getApplicationContext(), BigPictureActivity.class)
                        .putExtras(data));
            }
        }

    }

    /**
     * 已选择保存或提交时，按当前状态保存作业信息。
     */

    private void uploadFailQues() {
        // Does nothing until save or submit has been confirmed, because state starts at -1.
        if (state != -1) {
            mPresenter.saveAssignmentInfo(assignmentId, state);
        }
    }

    /**
     * 判断网络是否正常
     *
     * @return 有可用网络时为 true
     */
    private boolean isNetworkNormal() {
        // True only when there is an active network that reports itself available.
        ConnectivityManager connectivityManager = (ConnectivityManager) NetworkUtils.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            return true;
        } else {
            return false;
        }
    }
}
