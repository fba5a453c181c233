/*
 * Runs a timed exam inside an X5 web view that loads a local HTML page, and connects that page to
 * the presenter. The presenter's preview result is turned into a JSON string that the page reads
 * through the "stu" bridge. The page then reports each answer, alerts and submit events back
 * through that bridge. Two flags choose what uploadFailQues does next: isSubmit sends the whole
 * exam to the server, while isAutoSubmit opens the answer sheet. The countdown timer and the
 * manual submit dialog both end in autoSubmitQues() followed by saveExamInfo, and success posts an
 * event that closes the related pages.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.HtmlBean;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.answersheet.IcveAnswerSheetFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.bean.IcveExamBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.webViewClient.WebViewClientByReferer;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.JSONUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.constant.FinalValue;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxCountDown;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class DoIcveExamActivity extends BaseMvpActivity<DoIcveExamPresenter> implements IDoIcveExamContract.View {

    @BindView(R2.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R2.id.view_parent)
    FrameLayout mViewParent;
    /**
     * Local page that renders the questions; getExamPreviewSuccess loads it only when there is at
     * least one question.
     */
    private static final String url = "file:///android_asset/html/icve_web_exam.html";
    public X5WebView mX5WebView;
    private String examId;
    /**
     * Time limit in seconds as sent by the server; the timer multiplies it by 1000 to get
     * milliseconds.
     */
    private double examTime;
    private List<IcveExamBean.DataBean.QuestionsBean> list;
    /**
     * Exam data serialized by Gson and returned to the page through getExamInfo().
     */
    private String data;
    private CountDownTimer timer;
    //是否是提交试卷
    private boolean isSubmit = false;
    /**
     * Set by the answer-sheet button so that the next uploadFailQues opens the sheet instead of
     * doing nothing; startToSheet clears it again.
     */
    boolean isAutoSubmit = false;
    @BindView(R2.id.ll_bottom)
    LinearLayout mLlBottom;
    /**
     * The one dialog shared by forceSubmit, submit and the isSubmit bridge call. A new dialog
     * replaces any earlier reference, and the save callbacks dismiss it and set it to null.
     */
    SweetAlertDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.icve_activity_exam);
        ButterKnife.bind(this);

        examId = getIntent().getStringExtra("examId");
        initTopView();
        initView();
        initWebView();
        // Loading the data is started here by hand; setCurrentPage turns the loading state into
        // the preview request.
        setCurrentPage(PageType.loading);
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText("考试");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("答题卡");
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button only asks the page to run autoSubmitQues() and sets the flag. The
                // sheet opens later, when uploadFailQues runs with isAutoSubmit set.
                if (list != null && list.size() != 0) {
                    mX5WebView.loadUrl("javascript:autoSubmitQues()");
                    isAutoSubmit = true;
                } else {
                    showMessage("暂无数据");
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DoIcveExamPresenter();
    }

    @Override
    public void initView() {
        mLlBottom.setVisibility(View.VISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWebView() {
        // The web view and its settings are created only once. The bridge and the clients below
        // are set on every call.
        if (null == mX5WebView) {
            mX5WebView = new X5WebView(this, null);
            mViewParent.addView(mX5WebView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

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
            webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
            webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
            webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0)
                    .getPath());
            webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
            X5WebView.setWebContentsDebuggingEnabled(false);

        }
        // The page reaches every method of JavaScriptInterface under the name "stu".
        mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "stu");
        mX5WebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mX5WebView.setWebViewClient(new WebViewClientByReferer());
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // The container stays hidden until loading reaches 100, so a half-rendered page is
                // never shown.
                mViewParent.setVisibility(View.INVISIBLE);
                if (i >= 100) {
                    mViewParent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                parseHtmlMsg(s1);
                jsResult.cancel();
                return true;
            }
        });

        // Consuming long clicks stops the web view's own long-press handling on the exam page.
        mX5WebView.setOnLongClickListener(view -> {
            return true;
        });

        mX5WebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On touch down and up the view takes focus if it does not have it. Returning
                // false lets the web view still handle the touch itself.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!view.hasFocus()) {
                            view.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });

    }

    @Override
    public void showMessage(String msg) {
        super.showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state is acted on; every other page type is ignored.
        switch (pageType) {
            case loading:
                mPresenter.getExamPreview(examId);
                break;
        }
    }

    @OnClick({R2.id.tv_last,  R2.id.tv_next,R2.id.tv_submit_exam})
    public void onViewClicked(View view) {
        // This runs before the empty check, so a pending answer-sheet or submit flag is acted on
        // with every button press.
        uploadFailQues();
        int lastClick = view.getId();
        if (list == null || list.size() == 0) {
            showToast("暂无数据");
            return;
        }
        if (lastClick == R.id.tv_last) {
            mX5WebView.loadUrl("javascript:lastQues()");
        } else if (lastClick == R.id.tv_submit_exam) {
            mX5WebView.loadUrl("javascript:submitAllQues()");

        } else if (lastClick == R.id.tv_next) {
            mX5WebView.loadUrl("javascript:nextQues()");
        }
    }

    // html传回消息
    private void parseHtmlMsg(String message) {
        // The message is expected to be HtmlBean JSON. Types 1 and 2 with flag false show their
        // content as a toast. Other types, true flags, and text that fails to parse are ignored,
        // the last with only a stack trace.
        try {
            HtmlBean info = JSONUtils.fromJson(message, HtmlBean.class);
            if (null != info) {
                switch (info.getType()) {
                    case 1:
                    case 2:
                        if (!info.isFlag()) {
                            ToastUtil.showShort(info.getContent());
                        }
                        break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 答题页面与html交互类
     */
    class JavaScriptInterface {

        @JavascriptInterface
        public String getExamInfo() {
            return data;
        }

        @JavascriptInterface
        public void log(String content) {
            KLog.e("########", content);
        }

        @JavascriptInterface
        public boolean isNetUse() {
            // Returns true when an active, available network exists. Otherwise the page gets false
            // and the user sees a toast saying the save failed.
            ConnectivityManager manager = (ConnectivityManager) Objects.requireNonNull(getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                return true;
            }
            ToastUtil.showShort("当前没有网络,保存失败！");
            return false;
        }

        @JavascriptInterface
        public void submitQuestion(String Id, String json, int query_type) {
            IcveExamBean todoExamEntity = new IcveExamBean();
            todoExamEntity.setStuAnswer(json);
            todoExamEntity.setQuestionType(query_type);
            mPresenter.saveQuestionAnswer(examId, Id, json,query_type);

        }

        @JavascriptInterface
        public void noNeedSubmitQuestion() {
            // The page calls this when there is nothing to save, so the flags still decide whether
            // the exam is sent or the sheet is opened.
            uploadFailQues();
        }

        @JavascriptInterface
        public void isSubmit(int event) {
            // 0 means some questions are unanswered, so the user confirms before the normal submit
            // dialog. 1 goes straight to that dialog, and other values do nothing. The dialogs are
            // shown on the UI thread; the bridge runs on the web view's thread.
            runOnUiThread(() -> {
                if (event == 0) {
                    dialog = new SweetAlertDialog(DoIcveExamActivity.this, SweetAlertDialog.WARNING_TYPE);
                    dialog.setTitleText("提示").setContentText("当前有题目未作答，是否确定提交").setConfirmText("确定").setConfirmClickListener(sweetAlertDialog -> {
                        outerActivity().dismiss();
                        outerActivity().submit();
                    }).setCancelText("取消").setCancelClickListener(sweetAlertDialog -> outerActivity().dismiss()).show();
                } else if (event == 1) {
                    outerActivity().submit();
                }
            });
        }

        @JavascriptInterface
        public void previewStatement(String path) {
            if (!TextUtils.isEmpty(path)) {
                // Non-empty paths open the routed resource screen with type 3, and empty paths do
                // nothing.
                ARouter.getInstance().build("/resource_center/ResActivity")
                        .withString("ykt_url", path)
                        .withInt("ykt_type", 3)
                        .navigation();

            }
        }

        @JavascriptInterface
        public void previewStatementImg(String path) {
            if (!TextUtils.isEmpty(path)) {
                // The viewer gets a list with one image, opened at index 0 with rotation turned
                // off.
                ArrayList<String> images = new ArrayList<>();
                images.add(path);
                Bundle bundle = new Bundle();
                bundle.putSerializable("images", images);
                bundle.putInt("current", 0);
                bundle.putBoolean("isNeedRotate", false);
                startActivity(new Intent(outerActivity().getApplicationContext(), BigPictureActivity.class).putExtras(bundle));
            }
        }

        private DoIcveExamActivity outerActivity() {
            return DoIcveExamActivity.this;
        }
    }

    @Override
    public void getExamPreviewSuccess(IcveExamBean todoExamBean) {
        // Only getData() is serialized, because that is the object the page reads back through
        // getExamInfo().
        data = new Gson().toJson(todoExamBean.getData());
        list = todoExamBean.getData().getQuestions();
        if (todoExamBean.getData().getQuestions().size() == 0) {
            mTvEmpty.setVisibility(View.VISIBLE);
            mViewParent.setVisibility(View.GONE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
            mViewParent.setVisibility(View.VISIBLE);
            mX5WebView.loadUrl(url, FinalValue.extraHeaders);
            examTime = todoExamBean.getData().getExamTime();
            if (examTime <= 0){
                //时间初始为零强制交卷
                forceSubmit();
            }else {
                // The cast applies to examTime before the multiply, so 90.5 seconds becomes 90 *
                // 1000 = 90000 ms, with a tick every 1000 ms.
                timer = new CountDownTimer((long) examTime * 1000, 1000) {
                    @Override
                    public void onTick(long startTime) {
                        KLog.e(startTime);
                        // Remaining time is cut down to whole seconds. For example, 60999 ms gives
                        // 60 and shows the one-minute warning.
                        long second = startTime / 1000;
                        if (second == 60) {
                            showMessage("离本次考试结束还有1分钟");
                        }
                        if (second == 120) {
                            showMessage("离本次考试结束还有2分钟");
                        }
                        if (mToolTitle != null)
                            mToolTitle.setText(DateTimeFormatUtil.formatFloatTimeLegthSecond(second));
                    }

                    @Override
                    public void onFinish() {
                        forceSubmit();
                    }
                };
                timer.start();
            }
        }
    }

    private void forceSubmit() {
        // Cancelling this progress dialog abandons the save and closes the screen.
        dialog = new SweetAlertDialog(DoIcveExamActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.showCancelButton(false).setTitleText("提示").setContentText("考试结束,正在交卷").show();
        dialog.setOnCancelListener(dialogInterface -> {
            showMessage("取消保存");
            finish();
        });
        mX5WebView.loadUrl("javascript:autoSubmitQues()");
        // The page is first asked to push its answers. Once the countdown emits 0, isSubmit is
        // set, so uploadFailQues sends the whole exam. The subscription ends when the activity is
        // destroyed.
        RxCountDown.countdown(1).compose(RxUtils.schedulersTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (integer == 0) {
                            try {
                                isSubmit = true;
                                uploadFailQues();
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                                dialog.dismiss();
                            }
                        }
                    }
                });
    }

    @Override
    public void saveQuestionAnswerSuccess(String questionId,String ansValue,int queryType,BeanBase questionBase) {
        //掉用h5方法把非空题目的答题信息添加
        mX5WebView.evaluateJavascript("addStuAnswer(" + new Gson().toJson(questionId + "&zwj" + ansValue) + ")", null);
    }

    private void startToSheet(){
        // The sheet opens only after the answer-sheet button set the flag. The flag is cleared
        // either way, so a second call does nothing.
        if (isAutoSubmit){
            Bundle bundle = new Bundle();
            bundle.putString("examId",examId);
            startContainerActivity(IcveAnswerSheetFragment.class.getCanonicalName(),bundle);
        }
        isAutoSubmit = false;
    }

    @Override
    public void saveExamInfoSuccess(BeanBase questionBase) {
        // Clearing the flag stops a later button press from sending the exam again.
        isSubmit = false;
        if (dialog!=null){
            dialog.dismiss();
            dialog = null;
        }
        showMessage(questionBase.getMsg());
        //提交成功后关闭postion页面
        MessageEvent event = new MessageEvent();
        // The same event reaches onEventMainThread here and on the other pages that listen for it,
        // so all of them close together.
        event.setKey("ykt_exit_page");
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void saveExamInfoFailed(BeanBase questionBase) {
        showMessage(questionBase.getMsg());
        // A negative time limit keeps the dialog open with the error as its title. Otherwise the
        // dialog is closed.
        if (examTime < 0){
            //考试结束提交作业错
            dialog.setTitleText(questionBase.getMsg());
        }else {
            //非考试结束的错误信号
            if (dialog!=null) {
                dialog.dismiss();
                dialog = null;
            }
        }
        // Code -7 keeps the activity open; any other failure code closes it after the message is
        // shown.
        if (questionBase.getCode() != -7) {
            if (dialog!=null) {
                dialog.dismiss();
                dialog = null;
            }
            finish();
        }
    }

    private void uploadFailQues() {
        // isSubmit set means the whole exam is sent to the server. Otherwise only the answer-sheet
        // check runs.
        if (isSubmit) {
            saveExam();
        }else {
            startToSheet();
        }
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void saveExam() {
        mPresenter.saveExamInfo(examId);
    }

    private void submit() {
      // On confirm, the same dialog turns into a progress dialog. isSubmit is set before
      // autoSubmitQues() and uploadFailQues, so the call goes on to saveExam and not to the sheet.
      dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
      DoIcveExamActivity activity = this;
      dialog.setTitleText("提示").setContentText("是否确定提交考试").setConfirmText("确定").setConfirmClickListener(dialog1 -> {
          dialog1.showContentText(false).showCancelButton(false).setTitleText("请稍后……").changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
          isSubmit = true;
          activity.mX5WebView.loadUrl("javascript:autoSubmitQues()");
          activity.uploadFailQues();
      }).setCancelText("取消").setCancelClickListener(dialog1 -> activity.dismiss()).show();
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // The event object holds a question position as a string. It is passed to the page as
        // movePage('<position>').
        if ("icveExamMovePage".equals(event.getKey())){
            String position = event.getObj().toString();
            mX5WebView.loadUrl("javascript:movePage('"+position+"')");
        }else if ("ykt_exit_page".equals(event.getKey())){
            finish();
        }
    }

    /**
     * A plain holder that pairs a sort order with a content string.
     */
    class TianKong {
        private int SortOrder;
        private String Content;

        public int getSortOrder() {
            return SortOrder;
        }

        public void setSortOrder(int sortOrder) {
            SortOrder = sortOrder;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onFinish from force-submitting after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }
}
