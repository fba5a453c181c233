/*
 * Runs a timed exam inside a web view that loads a bundled HTML page. The presenter fetches the
 * paper, and requestSuccess may shuffle its questions and options, restores saved answers from the
 * local LitePal table and hands the result to the page as JSON through the "stu" JavaScript
 * bridge. The page reports each answer back through submitQuestion, which caches it in answerMap
 * and failQuestions, writes it locally and saves it remotely. Confirmation dialogs, the countdown,
 * teacher-set state changes and back navigation all lead to submitAnswer, which sends every cached
 * answer at once. Elapsed time, the answer sheet, file upload, video preview and an MQTT-bound
 * proctoring service work from the same shared fields.
 */
package com.rallevel.webcenter.app.zjy.student.exam;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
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
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.rallevel.webcenter.ControlEvent;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.student.exam.answersheet.AnswerSheet;
import com.rallevel.webcenter.app.zjy.student.exam.answersheet.AnswerSheetFragment;
import com.rallevel.webcenter.app.zjy.student.exam.bean.SerializableMap;
import com.rallevel.webcenter.bean.HtmlBean;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.common.GsonUtil;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexContract;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexPresenter;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.webViewClient.WebViewClientByReferer;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.JSONUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.library_utils.NetworkUtils;
import com.seltavex.library_utils.SystemUtil;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.BaseApplication;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.constant.FinalValue;
import com.seltavex.libraryframework.db.ZjyExamModel;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxCountDown;
import com.seltavex.libraryframework.utils.RxUtils;
import com.seltavex.libraryframework.utils.StringUtils;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;
import com.seltavex.librarythirduse.choosefile.ChooseType;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * Acts as the view for three presenters: the exam presenter (paper loading, single-answer saves,
 * final submission, MQTT token), the upload presenter (files picked in openFile) and the annex
 * presenter (video lookup for previewStatement).
 */
@Route(path = "/web_center/ExamDoActivity")
public class ExamDoActivity extends BaseMvpActivity<ExamDoPresenter> implements ExamDoConstract.IExamDoView, OssUploadWDContract.IView, GetAnnexContract.View {


    /**
     * The upload start, progress, error, cancel and all-done callbacks are left empty, so the page
     * only hears about uploads through uploadSuccess.
     */
    @Override
    public void uploadStart() {

    }

    @Override
    public void uploading(int i) {

    }

    @Override
    public void uploadError(String s) {

    }

    @Override
    public void uploadSuccess(BeanUploadedValue beanUploadedValue, int i, int i2) {
        KLog.e("uploadSuccess", beanUploadedValue.getOssOriUrl());
        if (beanUploadedValue != null) {
            // The thumbnail is chosen from the document type and the original storage URL. It is
            // sent to the page as the fifth field, after url, md5, size and title.
            String getThumbPath = CommonUtil.getThumbnailByType(beanUploadedValue.getDocType(), beanUploadedValue.getOssOriUrl());

            // All five fields are joined with ";" into one string, and that string is passed
            // through toJsString. As a result, the page's uploadSuccess function receives a single
            // quoted JavaScript string argument rather than raw concatenated text.
            mX5WebView.loadUrl("javascript:uploadSuccess(" + toJsString(beanUploadedValue.getUrl() + ";"
                    + beanUploadedValue.getMd5() + ";"
                    + beanUploadedValue.getSize() + ";"
                    + beanUploadedValue.getTitle() + ";"
                    + getThumbPath + ";") + ")");
        }
    }

    private static String toJsString(String value) {
        return JSONObject.quote(value).replace("%", "\\u0025");
    }

    @Override
    public void uploadCancelSuccess() {

    }

    @Override
    public void uploadAllSuccess(String s) {

    }

    public static final int REQUEST_CODE = 12579;
    /**
     * Bundled page loaded at the end of requestSuccess. The page pulls the prepared paper back
     * through getExamInfo.
     */
    private static final String url = "file:///android_asset/html/web_exam.html";

    @BindView(R2.id.view_parent)
    FrameLayout mViewParent;
    /**
     * Created in initWebView rather than bound by ButterKnife, and set to null in onDestroy.
     */
    public X5WebView mX5WebView;
    @BindView(R2.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R2.id.ll_bottom)
    LinearLayout mLlBottom;
    /**
     * Set only at the end of requestSuccess. While it is null, submitAnswer sends nothing, and the
     * network warning and the unanswered-questions dialog are not shown.
     */
    private BeanExam.BeanExamDetail detailsInfo;
    /**
     * Gson JSON of detailsInfo, served to the page by getExamInfo. It is written before the page
     * is loaded.
     */
    private String data;
    private String TAG = "ExamDoActivity";
    /**
     * Parsed from the "ykt_bundle_data" intent extra in onCreate. It supplies the exam, class and
     * term ids for every request and the ztWay value that picks the paper flow.
     */
    private BeanStuExamBase.BeanStuExam mBeanStuExam;
    /**
     * Shared slot for the most recent confirmation or progress dialog. Each new dialog overwrites
     * the reference, and dismiss() closes only the one held here.
     */
    private SweetAlertDialog dialog;
    private SweetAlertDialog internetDialog;
    /**
     * The exam countdown. setResidueTime cancels it and replaces it whenever the time limit or end
     * time changes.
     */
    private CountDownTimer mCountDownTimer;

    @BindView(R2.id.fr_video)
    FrameLayout mFrVideo;
    /**
     * Last known exam end time. getExamResidueTime compares a reported value against it to detect
     * that the end time was changed.
     */
    private String mExamEndTime;
    /**
     * When this is 1, getExamResidueTime ignores end-time updates entirely.
     */
    private int isStuExtraOnlineExam;
    /**
     * Video fragment currently shown in fr_video, or null when no video is open. A back press
     * closes it before offering to leave.
     */
    private Fragment mFragment;

    private String paperStuQuestionId;
    /**
     * Seconds counted by the interval in initView. It is restored from the local table and from
     * stopTime, and is sent with the final submission and to the answer sheet.
     */
    private long useTime = 0L;
    /**
     * Holds answers whose remote save has not been confirmed, keyed like answerMap. Each value is
     * a compact {questionId, stuAnswer, subQuestionId} JSON. submitOneSuccess removes entries, and
     * uploadFailed resends what remains in bulk.
     */
    Map<String, String> failQuestions = new HashMap<>();

    /**
     * Filled in requestSuccess with question ids in display order (after any shuffle), and handed
     * to the answer sheet.
     */
    ArrayList<String> paperStuQuestionIds = new ArrayList<String>();
    ArrayList<String> oldStuQuestionIds = new ArrayList<>();
    /**
     * When true, the next successful single save in submitOne triggers submitAnswer. Navigation,
     * confirmation-dialog cancels and failures reset it, so a later save does not submit the exam.
     */
    Boolean isSubmitState = false;
    private String subQuestionId;

    /**
     * Three-second timer that forces submission after a state-change dialog in getExamState.
     * toAnswerSheet and onDestroy cancel it.
     */
    private CountDownTimer timer;

    private long originResidueTime;
    /**
     * When true, the next paper load in requestSuccess is used only to check for unanswered
     * questions and then pick the next dialog.
     */
    Boolean isCheckDo = false;

    /**
     * Full answer record per question id, or per sub-question id for types 8, 9 and 11.
     * requestSuccess seeds it, submitQuestion overwrites entries, and submitAnswer sends every
     * value.
     */
    private Map<String, String> answerMap = new HashMap<>();
    /**
     * IP and MAC are filled in by onResume and stay empty until that lookup returns. Both go into
     * the device info sent with the final submission.
     */
    private String ipAddress = "";
    private String macAddress = "";
    /**
     * Value of useTime at the last onStop. onResume rolls useTime back to it.
     */
    private long stopTime = 0l;
    private Handler mMHandler = new Handler();
    /**
     * 供网页调用的考试接口
     */
    class JavaScriptInterface {
        @JavascriptInterface
        public String getExamInfo() {
            // Returns the JSON prepared in requestSuccess. Before the first paper load this is
            // null.
            return data;
        }

        @JavascriptInterface
        public void log(String msg) {
            Log.d("###########", msg);
        }

        /**
         * 保存单题作答记录
         *
         * @param questionId
         * @param sortOrder
         * @param questionScore
         * @param questionType
         */
        @JavascriptInterface
        public void submitQuestion(String questionId, int sortOrder, double questionScore, String paperStuQuestionIds, int questionType,
                                   String stuAnswer, String paperStuSubQuestionId, String subQuestionId, float subQuestionScore) {
            // The ids are recorded before the submitted check, so they update even after
            // submission. Once submit is true, which submitAllSuccess sets, every further answer
            // is dropped.
            sendPaperStuQuestionId(paperStuQuestionIds, subQuestionId);

            if (submit) {
                return;
            }
            String _key = questionId;
            String __key = subQuestionId;

            // For type 10, an empty JSON array from the page is stored as an empty string, so
            // checkIsDo's emptiness test counts it as unanswered.
            if (questionType == 10) {
                if ("[]".equals(stuAnswer)) {
                    stuAnswer = "";
                }
            }
            // Local-table key examId_userId_questionId, extended with _subQuestionId for types 8,
            // 9 and 11. This is the same shape requestSuccess reads back. Example: exam E1, user
            // U7, question Q3, sub-question S2 gives "E1_U7_Q3_S2".
            String key = getQuestionBuilder(mBeanStuExam.getExamId(), questionId).toString();
            JsonObject gsonObj = new JsonObject();
            try {
                gsonObj.addProperty("paperStuQuestionId", paperStuQuestionIds);//试卷中的题目Id
                gsonObj.addProperty("questionType", questionType);//题目类型
                gsonObj.addProperty("stuAnswer", stuAnswer);
                // For types 8, 9 and 11 the page reports one sub-question per call, so the record
                // carries the sub-question fields.
                if (questionType == 8 || questionType == 9||questionType==11) {
                    gsonObj.addProperty("paperStuSubQuestionId", paperStuSubQuestionId);
                    gsonObj.addProperty("subQuestionId", subQuestionId);
                    gsonObj.addProperty("subQuestionScore", subQuestionScore);
                    key = key + "_" + subQuestionId;
                }
                gsonObj.addProperty("sourceType", 2);//答题来源类型
                gsonObj.addProperty("answerTime", CommonUtil.dateToStamp());//答题时间

                gsonObj.addProperty("questionId", questionId);
                gsonObj.addProperty("sortOrder", sortOrder);
                gsonObj.addProperty("questionScore", questionScore);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The in-memory key is the question id, or the sub-question id for types 8, 9 and 11.
            // These are the keys requestSuccess seeds, checkIsDo reads and submitOne removes from
            // failQuestions. The failQuestions entry stays until a save succeeds, so a failed save
            // is picked up by uploadFailed.
            if (mPresenter != null) {
                if (questionType == 8 || questionType == 9||questionType==11) {
                    _key = __key;
                }
                KLog.e("key=" + _key + " data=" + gsonObj.toString());
                answerMap.put(_key, gsonObj.toString());
                JsonObject obj = new JsonObject();
                obj.addProperty("questionId", questionId);
                obj.addProperty("stuAnswer", stuAnswer);
                obj.addProperty("subQuestionId", subQuestionId);
                failQuestions.put(_key, obj.toString());
                //保存本地答案
                updateDb(key, stuAnswer);
                // The result comes back through submitOneSuccess or submitOneFailure.
                mPresenter.stuSaveExamQuestion_new(gsonObj.toString(), paperStuQuestionIds,
                        mBeanStuExam.getOpenClassId(), mBeanStuExam.getExamId(), mBeanStuExam.getExamTermTimeId(),
                        questionId, stuAnswer, subQuestionId);
                LogUtils.eTag("stuSaveExamQuestion_new", "paperStuQuestionId= " + paperStuQuestionIds + "&questionId= " + questionId + "&stuAnswer= " + stuAnswer);
            }
        }

        @JavascriptInterface
        public void isSubmit(int flag) {
            // Flag 0 means the page reports unanswered questions, so the user confirms before the
            // normal submit confirmation. Flag 1 goes straight to submit(). Other values do
            // nothing. The dialogs are shown on the UI thread; the bridge runs on the web view's
            // thread.
            runOnUiThread(() -> {
                if (flag == 0) {
                    dialog = new SweetAlertDialog(ExamDoActivity.this);
                    dialog.setTitleText("提示").setContentText("当前有题目未作答，是否确定提交").setConfirmText("确定").setConfirmClickListener(dialog1 -> {
                        dismiss();
                        submit();
                    }).setCancelText("取消").setCancelClickListener(dialog12 -> dismiss()).show();
                } else if (flag == 1) {
                    submit();
                }
            });
        }

        /**
         * 预览文件
         *
         * @param filePath
         */
        @JavascriptInterface
        public void previewStatement(String filePath) {
            // Empty paths and rapid repeat taps are ignored. A path that contains any entry of the
            // application's video list (a substring match, so "a/b.mp4?x=1" matches an entry
            // ".mp4") is resolved through annexPresenter and shown in the inline video fragment
            // via getFileInfoByUrlSuccess. Every other path opens the resource route.
            if (TextUtils.isEmpty(filePath)) return;
            if (!CommonUtil.isNotFastClick())return;
            boolean isVideoFile = false;
            for (int i = 0; i < BaseApplication.getVideoList().size(); i++) {
                if (filePath.contains(BaseApplication.getVideoList().get(i))) {
                    isVideoFile = true;
                    break;
                }
            }
            if (isVideoFile) {
                annexPresenter.getFileInfoByUrl(filePath);
            } else {
                ARouter.getInstance()
                        .build("/resource_center/ResActivity")
                        .withString("ykt_url", filePath)
                        .navigation();
            }

        }

        /**
         * 预览图片
         *
         * @param imgUrl
         */
        @JavascriptInterface
        public void previewStatementImg(String imgUrl) {
            // Wraps the single URL in a one-element list and opens the picture viewer at index 0
            // with rotation turned off.
            if (TextUtils.isEmpty(imgUrl)) return;
            ArrayList<String> images = new ArrayList<>();
            images.add(imgUrl);
            Bundle bundle = new Bundle();
            bundle.putSerializable("images", images);
            bundle.putInt("current", 0);
            bundle.putBoolean("isNeedRotate", false);
            startActivity(new Intent(getApplicationContext(), BigPictureActivity.class).putExtras(bundle));
        }

        /**
         * 获取当前网络状态
         */
        @JavascriptInterface
        public boolean isNetUse() {
            //判断当前网络
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            //检查网络链接
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();//获取网络连接信息
            // Checks only whether the device has an available active connection, not whether a
            // server is reachable. When there is none, it shows a save-failed toast and returns
            // false to the page.
            if (networkInfo != null && networkInfo.isAvailable()) {
                return true;
            }
            ToastUtil.showShort("当前没有网络,保存失败！");
            return false;
        }

        @JavascriptInterface
        public void filePicker(int count) {
            // count is the number of images already attached on the page; openFile allows 9 -
            // count more.
            runOnUiThread(() -> openFile(count));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Views are bound before initTopView and initWebView use them, and
        // mBeanStuExam is parsed before initTopView and initView read it. initWebView runs before
        // initView requests the paper, so the web view exists when requestSuccess loads the page.
        // The upload presenter must already exist from initPresenter.
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.web_activity_do_exam);
        ButterKnife.bind(this);
        String stringExtra = getIntent().getStringExtra("ykt_bundle_data");
        mBeanStuExam = new Gson().fromJson(stringExtra, BeanStuExamBase.BeanStuExam.class);
        initTopView();
        initWebView();
        initView();
        ossUploadPresenter.takeView(this);
        ossUploadPresenter.setContext(this);
    }

    @Override
    protected void initPresenter() {
        // The annex presenter is attached to this view here. The upload presenter gets its view
        // and context later, in onCreate.
        mPresenter = new ExamDoPresenter();
        ossUploadPresenter = new OssUploadWDPresenter();
        annexPresenter = new GetAnnexPresenter();
        annexPresenter.setContext(this);
        annexPresenter.takeView(this);
    }

    @Override
    public void initTopView() {
        super.initTopView();
        // The right toolbar button opens the answer sheet. The title starts as the exam title
        // until the countdown overwrites it on each tick.
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("答题卡");
        if (mBeanStuExam != null) {
            mToolTitle.setText(mBeanStuExam.getTitle());
        }
        mRightButton.setOnClickListener(v -> toAnswerSheet());
    }

    /**
     * 答题卡
     */
    private void toAnswerSheet() {
        // Closes any video and refuses to continue without a network. It then cancels a pending
        // forced submission from getExamState and throttles repeat taps.
        closeVideoFr();
        if (!isNetworkNormal()) {
            showMessage("网络异常,请检查网络设置！");
            return;
        }
        isSubmitState = false;
        if (timer != null) {
            timer.cancel();
        }
        if (!CommonUtil.isNotFastClick()) {
            return;
        }

        // Asks the page to report the answer currently on screen through submitQuestion before the
        // answer sheet opens.
        mX5WebView.loadUrl("javascript:autoSubmitQues()");


        // Device info, exam, question ids, elapsed seconds and the answer map are packed into the
        // bundle for the answer-sheet fragment.
        final JsonObject obj = new JsonObject();
        obj.addProperty("MacAddress", macAddress);
        obj.addProperty("Ip", ipAddress);
        obj.addProperty("PhoneModel", SystemUtil.getSystemModel());
        obj.addProperty("Version", CommonUtil.getVersion());
        Bundle b = new Bundle();
        b.putParcelable("mBeanStuExam", mBeanStuExam);
        b.putStringArrayList("paperStuQuestionIds", paperStuQuestionIds);
        b.putLong("useTime", useTime);
        SerializableMap serializableMap = new SerializableMap(answerMap);
        b.putSerializable(SerializableMap.TAG,serializableMap);
        b.putString("data", obj.toString());
        // The answer sheet is started from a background thread after a 100 ms pause.
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                startContainerActivity(AnswerSheetFragment.class.getCanonicalName(), b);
                super.run();
            }
        }.start();
    }

    /**
     * Key for the saved elapsed time, examId_userId (for example "E1_U7"), or null when no exam
     * was passed in. It shares the prefix of the answer keys, so submitAllSuccess's prefix delete
     * removes it too.
     */
    private String getUseTimeDbKey() {
        if (mBeanStuExam == null) return null;
        return new StringBuilder().append(mBeanStuExam.getExamId()).append("_" + GlobalVariables.getUserId()).toString();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // Only for ztWay 2 or 4, the elapsed seconds saved by onStop are restored, so the count
        // continues across restarts.
        if (mBeanStuExam.getZtWay() == 2 || mBeanStuExam.getZtWay() == 4) {
            String useTime = getDbStuAnswer(getUseTimeDbKey());
            if (!TextUtils.isEmpty(useTime)) {
                this.useTime = Integer.parseInt(useTime);
                KLog.e("initView  useTime=" + this.useTime);
            }
        }

        // Ticks every second from time zero until DESTROY, including while the activity is
        // stopped. onResume then rolls useTime back to stopTime, so time spent in the background
        // is discarded. Example: stopped at 300 s, 60 s in the background counts up to 360, and
        // resuming sets it back to 300.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(Integer.MAX_VALUE).compose(RxUtils.schedulersTransformer())
                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                useTime++;
            }
        });
        // The paper request is chosen by ztWay: 2 or 4 use one preview call and 1 uses another.
        // Any other value requests nothing, so the page never loads.
        if (mBeanStuExam.getZtWay() == 2 || mBeanStuExam.getZtWay() == 4) {
            mPresenter.getNewExamPreviewNew(mBeanStuExam.getCourseOpenId(), mBeanStuExam.getOpenClassId(), mBeanStuExam.getExamId());
        } else if (mBeanStuExam.getZtWay() == 1) {
            mPresenter.getJuanKuPreview(mBeanStuExam.getCourseOpenId(), mBeanStuExam.getOpenClassId(), mBeanStuExam.getExamId());
        }
    }

    /**
     * 处理跳题、退出页面和关闭视频事件
     *
     * @param event
     */
    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if ("ExamDoActivity_MovePage".equals(event.getKey())) {
            // The answer sheet's jump target is kept in subIndex and passed to the page's movePage
            // as a quoted string.
            subIndex = event.getObj().toString();
            mX5WebView.loadUrl("javascript:movePage(" + toJsString(subIndex) + ")");

        } else if ("ykt_exit_page".equals(event.getKey())) {
            //关闭页面
            AnswerSheet.clearAnswerSheets();
            finish();
        } else if (StringUtils.isEqual("back_video", event.getKey())) {
            closeVideoFr();
        }
    }

    private String subIndex;

    private void initWebView() {

        if (mX5WebView == null) {
            mX5WebView = new X5WebView(this, null);
            mViewParent.addView(mX5WebView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            WebSettings settings = mX5WebView.getSettings();
            settings.setAllowFileAccess(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setSupportMultipleWindows(false);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);

            settings.setGeolocationEnabled(false);

            settings.setAppCacheMaxSize(Long.MAX_VALUE);
            String appCachePath = getDir("appcache", 0).getPath();
            settings.setAppCachePath(appCachePath);
            settings.setDatabasePath(getDir("databases", 0).getPath());
            settings.setGeolocationDatabasePath(getDir("geolocation", 0)
                    .getPath());
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

            X5WebView.setWebContentsDebuggingEnabled(false);
        }
        mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "stu");
        mX5WebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mX5WebView.setWebViewClient(new WebViewClientByReferer());
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // The container stays invisible while loading and is shown once progress reaches
                // 100, so a partly rendered page is not displayed.
                mViewParent.setVisibility(View.INVISIBLE);
                if (i >= 100) {
                    mViewParent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onJsAlert(WebView arg0, String arg1, String message, JsResult arg3) {
                parseHtmlMsg(message);
                arg3.cancel();
                return true;
            }
        });
        // Consuming long clicks suppresses the web view's long-press handling such as text
        // selection.
        mX5WebView.setOnLongClickListener(v -> true);

        mX5WebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus(); // 控件如果获取不了焦点,拖动滑动滚顶会卡,产生莫名其妙的问题
                        }
                        break;
                }
                // Returning false leaves normal touch handling to the web view; the listener only
                // requests focus.
                return false;
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Remembers the count for onResume. For ztWay 2 or 4 before submission, it also persists
        // the count under getUseTimeDbKey so initView can restore it after a restart.
        stopTime = useTime;
        if ((mBeanStuExam.getZtWay() == 2
                || mBeanStuExam.getZtWay() == 4)
                && !submit) {
            String useTimeDbKey = getUseTimeDbKey();
            if (!TextUtils.isEmpty(useTimeDbKey)) {
                KLog.e("onStop useTime" + useTime);
                updateDb(useTimeDbKey, "" + useTime);
            }
        }
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R2.id.tv_last, R2.id.tv_next, R2.id.tv_submit_exam})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Any open video is closed first so it does not cover the page.
        closeVideoFr();
        if (id == R.id.tv_last) {
            // Moving between questions clears isSubmitState, so the save that follows the move
            // does not submit the exam.
            isSubmitState = false;
            mX5WebView.loadUrl("javascript:lastQues()");
        } else if (id == R.id.tv_next) {
            isSubmitState = false;
            mX5WebView.loadUrl("javascript:nextQues()");
        } else if (id == R.id.tv_submit_exam) {
        // The submit button takes the same path as the toolbar's answer-sheet button.
        toAnswerSheet();
        }
    }

    /**
     * 解析html传回来的信息
     *
     * @param msg
     */
    private void parseHtmlMsg(String msg) {
        // Only messages of type 1 or 2 with flag false have any effect: their content is shown as
        // a toast. Other types, and messages that fail to parse, are ignored.
        try {
            HtmlBean bean = JSONUtils.fromJson(msg, HtmlBean.class);
            if (bean != null) {
                switch (bean.getType()) {
                    case 1:
                    case 2:
                        if (!bean.isFlag()) {
                            ToastUtil.showShort(bean.getContent());
                            return;
                        }

                        break;

                    default:
                        break;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
        // Any message containing "考试不存在" closes the activity. This also applies to messages from
        // submitAllFail and requestError paths that route here.
        if (message.contains("考试不存在")) {
            finish();
        }
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case error:
                // On an error page state, the shared dialog is closed. The network warning appears
                // only once a paper has been loaded.
                if (dialog != null) {
                    dialog.dismissWithAnimation();
                    dialog = null;
                }
                if (detailsInfo == null) {
                    return;
                }
                // The warning dialog is built once and reused until dismissInternetDialog clears
                // it. It cannot be cancelled by touching outside.
                if (internetDialog == null) {
                    internetDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("温馨提示")
                            .setContentText("检测到网络状况较差，可能影响提交!")
                            .setConfirmClickListener(sweetAlertDialog -> {
                                if (!CommonUtil.isNotFastClick()) {
                                    return;
                                }
                                // Confirming does not close the warning. It checks the network
                                // state on a new thread behind a progress dialog, and resends
                                // failed answers only when the check returns NET_CNNT_BAIDU_OK.
                                // uploadFailed closes the warning once the server replies.
                                Observable.create(new ObservableOnSubscribe<Integer>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                                        int state = NetworkUtils.getNetState(ExamDoActivity.this);
                                        KLog.e("state=" + state);
                                        e.onNext(state);
                                        e.onComplete();
                                    }
                                })
                                        .subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<Integer>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                KLog.e("onSubscribe");
                                                sd = new SweetAlertDialog(ExamDoActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                                                sd.setTitleText("");
                                                sd.setContentText("正在检测网络，请稍后...");
                                                sd.show();
                                            }

                                            @Override
                                            public void onNext(Integer netState) {
                                                if (netState == NetworkUtils.NET_CNNT_BAIDU_OK) {
                                                    KLog.e("onNext");
                                                    uploadFailed();
                                                } else {
                                                    showMessage("网络状况不好");
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                showMessage("网络状况不好~~");
                                                if (sd != null) {
                                                    sd.dismissWithAnimation();
                                                    sd = null;
                                                }
                                            }

                                            @Override
                                            public void onComplete() {
                                                if (sd != null) {
                                                    sd.dismissWithAnimation();
                                                    sd = null;
                                                }
                                            }
                                        });
                            }).setCancelText("取消").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // Cancelling still resends failed answers, but closes the
                                    // warning straight away.
                                    uploadFailed();
                                    dismissInternetDialog();
                                }
                            });
                }
                internetDialog.setCancelable(false);
                if (!internetDialog.isShowing()) {
                    internetDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Progress dialog shown during the network check; it is dismissed when the check completes or
     * fails.
     */
    SweetAlertDialog sd;

    /**
     * 上传失败的题目
     */

    final void uploadFailed() {
        // Does nothing when no answers are pending. Otherwise the compact records are joined by
        // List.toString into a JSON array text: two entries give "[{...}, {...}]".
        List<String> list = new ArrayList<>();
        if (failQuestions.size() == 0) return;
        for (String k : failQuestions.keySet()) {
            list.add(failQuestions.get(k));
        }
        KLog.e(list.toString());
        RetrofitClient.getInstance().create(WebHttpService.class)
                .stuSaveExamQuestionAnswerJson(mBeanStuExam.getOpenClassId(),
                        mBeanStuExam.getExamId(), mBeanStuExam.getExamTermTimeId(), list.toString())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Observer<BeanExam>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BeanExam beanExam) {
                        dismissInternetDialog();
                        // A code of -10 means the exam state changed (getExamState handles it). A
                        // code of 1 means the bulk save was accepted. Any other code shows the
                        // server message and keeps failQuestions for another attempt.
                        if (beanExam.getCode() == -10) {
                            getExamState(beanExam.getIsValidOrState(), beanExam.getIsValidReason());
                        } else if (beanExam.getCode() == 1) {
                            //上传剩余的题目
                            for (String key : failQuestions.keySet()) {
                                String json = answerMap.get(key);
                                submitOne(json, false);
                            }
                            failQuestions.clear();
                            // The response also carries remaining time and end time, so a changed
                            // end time restarts the countdown.
                            getExamResidueTime(beanExam.getResidueTime(), beanExam.getExamEndTime());
                        } else {
                            showMessage(beanExam.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("onError");
                        showMessage("网络状况不好~");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Clearing the field makes setCurrentPage build a fresh warning next time.
     */
    private void dismissInternetDialog() {
        if (internetDialog != null) {
            internetDialog.dismissWithAnimation();
            internetDialog = null;
        }
    }

    /**
     * 打开视频fragment
     */
    private void openVideoFr(BeanResource resource) {
        // Replaces whatever is in fr_video with a new fragment from the resource service and makes
        // the container visible.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        mFragment = ServiceFactory.getInstance().getResService().newWorkExamVideoFragment(resource);
        beginTransaction.replace(R.id.fr_video, mFragment);
        mFrVideo.setVisibility(View.VISIBLE);
        beginTransaction.commit();

    }

    /**
     * 关闭视频fragment
     */
    private void closeVideoFr() {
        // Leaves full-screen playback first. With no fragment open, it commits an empty
        // transaction and only hides the container. commitAllowingStateLoss lets it run from back
        // presses, clicks and events at any point in the lifecycle.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        GSYVideoManager.backFromWindowFull(this);
        if (mFragment != null) {
            beginTransaction.remove(mFragment);
        }
        mFragment = null;
        mFrVideo.setVisibility(View.GONE);
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Upsert by key: if no row exists a new one is saved, otherwise the first matching row's
     * content is replaced.
     */
    private void updateDb(String key, String content) {
        List<ZjyExamModel> list = LitePal.where("key = ?", key).limit(1).find(ZjyExamModel.class);
        if (list.size() == 0) {
            ZjyExamModel examModel = new ZjyExamModel();
            examModel.setKey(key);
            examModel.setContent(content);
            examModel.save();
        } else {
            list.get(0).setContent(content);
            list.get(0).save();
        }
    }

    private ChooseActionPopWindow chooseActionPopWindow;

    /**
     * Offers images, files, video and audio. Image picks are capped at 9 - imgCount, so 3 already
     * attached allows 6. The chosen files come back in onActivityResult and are uploaded.
     */
    private void openFile(int imgCount) {
        chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, getApplicationContext());
        chooseActionPopWindow.setChooseType(ChooseType.C_IMAGE_FILE_VIDEO_AUDIO);
        chooseActionPopWindow.setImageChoose(true, false, 9 - imgCount);
        chooseActionPopWindow.setShowAll();
        chooseActionPopWindow.setShowLocation(mToolTitle);
    }

    private void sendPaperStuQuestionId(String pId, String subId) {
        // paperStuQuestionId is used only in submitAnswer's log. subQuestionId is not read in the
        // shown code.
        this.paperStuQuestionId = pId;
        this.subQuestionId = subId;
    }

    private void submit() {
        isSubmitState = false;
        // On confirm, the same dialog turns into a progress spinner and isSubmitState is set.
        // submitAnswer is then called directly, not after a single-answer save. Cancel also clears
        // isCheckDo.
        dialog = new SweetAlertDialog(ExamDoActivity.this, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText("提示").setContentText("是否确定提交考试").setConfirmText("确定").setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.showContentText(false).showCancelButton(false).setTitleText("请稍后……").changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            isSubmitState = true;
            submitAnswer();
        }).setCancelText("取消").setCancelClickListener(sweetAlertDialog -> {
            isCheckDo = false;
            dismiss();
        }).show();
    }

    /**
     * 强制交卷
     */
    private void forceSubmit() {

        // Forced submission has no cancel option. The page is asked to report its current answer,
        // and submitAnswer runs only on the countdown emission equal to 0, so answers the page
        // reports before then are included.
        dialog = new SweetAlertDialog(ExamDoActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.showCancelButton(false).setTitleText("提示").setContentText("考试结束,正在交卷").show();
        mX5WebView.loadUrl("javascript:autoSubmitQues()");
        RxCountDown.countdown(1)
                .compose(RxUtils.schedulersTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        isSubmitState = true;
                        if (integer == 0) {
                            submitAnswer();
                        }
                    }
                });

    }

    /**
     * Set only by submitAllSuccess. After that, submitQuestion drops answers and onStop stops
     * saving the elapsed time.
     */
    private boolean submit = false;

    /**
     * 提交全部答案
     */
    private void submitAnswer() {
        // Device info (MAC, IP, phone model, app version) accompanies the submission.
        final JsonObject obj = new JsonObject();
        obj.addProperty("MacAddress", macAddress);
        obj.addProperty("Ip", ipAddress);
        obj.addProperty("PhoneModel", SystemUtil.getSystemModel());
        obj.addProperty("Version", CommonUtil.getVersion());
        if (detailsInfo != null) {
            // Every cached record is sent, answered or blank, joined as a JSON array text by
            // List.toString. Together with ids and elapsed seconds, the outcome arrives in
            // submitAllSuccess or submitAllFail.
            List<String> list = new ArrayList<>();
            for (String key : answerMap.keySet()) {
                list.add(answerMap.get(key));
            }
            LogUtils.eTag("newStuSubmitExam", "paperStuQuestionId= " + paperStuQuestionId + "&stuAnswer= " + list.toString());
            mPresenter.newStuSubmitExam(detailsInfo.getStuExamId(), detailsInfo.getExamId(), detailsInfo.getOpenClassId(),
                    mBeanStuExam.getExamTermTimeId(), detailsInfo.getUniqueId(), detailsInfo.getPaperStructUnique(), useTime,
                    list.toString(), obj.toString());
        }

    }

    /**
     * On connect, the binder's service is kept and mBound is set. MQTT is then started with the
     * token bean from getMqttTokenByExamSuccess; an IllegalArgumentException from it is caught. A
     * disconnect clears mBound, so Event and onDestroy stop using the service.
     */
    private ServiceConnection mConnectuion = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            ExamMqttServer.LocalBinder binder = (ExamMqttServer.LocalBinder) iBinder;
            mService = binder.getService();
            mBound = true;
            //启动服务后连接mqtt
            if (mProctorMqttBean != null) {
                try {
                    mService.startMqttt(mProctorMqttBean);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            KLog.e("ExamMqttServer", "onServiceDisconnected");
            mBound = false;
        }
    };
    /**
     * Valid only while mBound is true.
     */
    ExamMqttServer mService;
    boolean mBound = false;

    private void updateTitle(BeanExam.BeanExamDetail detailsInfo) {
        // The countdown starts from the paper's limit time in seconds.
        setResidueTime(detailsInfo.getLimitTime());
    }

    @Override
    public void onBackPressedSupport() {
        // The first back press closes an open video. Otherwise it shows the exit warning, which
        // leads to submission.
        if (mFragment != null) {
            closeVideoFr();
        } else {
            close();
        }
    }

    @Override
    public void requestSuccess(BeanExam.BeanExamDetail detailsInfo , int isStuExtraOnlineExam,String mExamEndTime) {
        // The answer sheet gets the paper before anything else, including on a check-only reload.
        AnswerSheet.setExamDetail(detailsInfo);
        // A check-only reload decides the next dialog: the submit confirmation if every question
        // is answered, the unanswered warning otherwise. Nothing else is rebuilt.
        if (isCheckDo) {
            isCheckDo = false;
            if (checkIsDo(detailsInfo)) {
                submit();
            } else {
                getUndoFail();
            }
            return;
        }
        this.isStuExtraOnlineExam = isStuExtraOnlineExam;
        this.mExamEndTime = mExamEndTime;
        // The countdown restarts from the paper's full limit on every normal load.
        originResidueTime = detailsInfo.getLimitTime();
        updateTitle(detailsInfo);
        // The id list is rebuilt from scratch on each load, in display order.
        paperStuQuestionIds.clear();
        if (mBeanStuExam.getZtWay() == 2 || mBeanStuExam.getZtWay() == 4) {
            List<BeanExam.BeanExamDetail.QuestionsBean> questions = GsonUtil.json2List(detailsInfo.getQuestionJson(), BeanExam.BeanExamDetail.QuestionsBean.class);
            // With questionOrderType 1 the questions are shuffled before ids are assigned, so
            // paperStuQuestionId follows display position.
            if (detailsInfo.getQuestionOrderType() == 1) {
                //乱序 打乱题目顺序
                Collections.shuffle(questions);
            }
            detailsInfo.setQuestions(questions);
            AnswerSheet.setExamDetail(detailsInfo);

            // Server answers are written only where the local table has nothing for that key, so a
            // locally saved answer takes precedence.
            if (!TextUtils.isEmpty(detailsInfo.getStuExamId())) {
                //恢复作答内容
                List<BeanExam.BeanExamDetail.StuQuestionBean> stuQuestionList = detailsInfo.getStuQuestionList();
                for (int i = 0; i < stuQuestionList.size(); i++) {
                    String key = "";
                    String subQuestionKey = "";
                    BeanExam.BeanExamDetail.StuQuestionBean stuQuestionBean = stuQuestionList.get(i);
                    int questionType = stuQuestionBean.getQuestionType();
                    StringBuilder stringBuilder = getQuestionBuilder(detailsInfo.getExamId(), stuQuestionBean.getQuestionId());
                    if (questionType == 8 || questionType == 9||questionType==11) {
                        for (BeanExam.BeanExamDetail.StuSubQuestionBean stuSubQuestionBean : detailsInfo.getStuSubQuestionList()) {
                            // A sub-question answer belongs to this question when its
                            // homeWorkStudentId equals the student question record's id.
                            if (stuSubQuestionBean.getHomeWorkStudentId().equals(stuQuestionBean.getId())) {
                                subQuestionKey = getSubQuestionBuilder(stringBuilder.toString(), stuSubQuestionBean.getSubQuestionId()).toString();
                                if (TextUtils.isEmpty(getDbStuAnswer(subQuestionKey))) {
                                    updateDb(subQuestionKey, stuSubQuestionBean.getAnswer());
                                }
                            }
                        }
                    } else {
                        key = stringBuilder.toString();
                        if (TextUtils.isEmpty(getDbStuAnswer(key))) {
                            updateDb(key, stuQuestionBean.getAnswer());
                        }
                    }
                }
            }

            for (int i = 0; i < detailsInfo.getQuestions().size(); i++) {
                BeanExam.BeanExamDetail.QuestionsBean questionsBean = detailsInfo.getQuestions().get(i);
                StringBuilder stringBuilder = getQuestionBuilder(detailsInfo.getExamId(), questionsBean.getQuestionId());
                // Id is uniqueId_sortOrder_position and sort is position + 1. Example: uniqueId U
                // with a sortOrder 4 question shown first gives "U_4_0" and sort 1.
                questionsBean.setPaperStuQuestionId(detailsInfo.getUniqueId() + "_" + questionsBean.getSortOrder() + "_" + i);
                questionsBean.setSort(i + 1);
                paperStuQuestionIds.add(questionsBean.getQuestionId());
                JsonObject jsonObject = questionUpdate(questionsBean);
                if (questionsBean.getSubQuestionList() != null) {
                    //复合题
                    for (int j = 0; j < questionsBean.getSubQuestionList().size(); j++) {
                        BeanExam.BeanExamDetail.QuestionsBean.SubQuestionBean subQuestionBean = questionsBean.getSubQuestionList().get(j);
                        subQuestionBean.setPaperStuSubQuestionId(detailsInfo.getUniqueId() + "_" + questionsBean.getSortOrder() + "_" + i + "_" + j);
                        StringBuilder builder = getSubQuestionBuilder(stringBuilder.toString(), subQuestionBean.getSubQuestionId());
                        String dbStuAnswer = getDbStuAnswer(builder.toString());
                        // For composite questions one record object is reused. Each pass
                        // overwrites stuAnswer and the sub-question fields and serialises straight
                        // away, so each sub-question entry captures only its own answer.
                        jsonObject.addProperty("stuAnswer", dbStuAnswer != null ? dbStuAnswer : "");
                        if (dbStuAnswer != null) {
                            subQuestionBean.setStudentAnswer(dbStuAnswer);
                        }
                        JsonObject obj = subQuestionUpdate(jsonObject, subQuestionBean);
                        answerMap.put(subQuestionBean.getSubQuestionId(), obj.toString());
                    }
                }
                // Types 8, 9 and 11 get no question-level entry; checkIsDo reads their
                // sub-question entries instead.
                if (questionsBean.getQuestionType() == 8 || questionsBean.getQuestionType() == 9||questionsBean.getQuestionType()==11) {
                    continue;
                }
                String answer = getDbStuAnswer(stringBuilder.toString());
                if (answer != null) {
                    jsonObject.addProperty("stuAnswer", answer);
                    questionsBean.setStudentAnswer(answer);
                }
                answerMap.put(questionsBean.getQuestionId(), jsonObject.toString());
            }

            // With optionOrderType 1, options are shuffled for types 1 and 2 and for sub-questions
            // of type 1 or 2 inside composites. They are re-serialised with fastjson into the
            // bean's data JSON.
            if (detailsInfo.getOptionOrderType() == 1) {
                //打乱选项
                for (int i = 0; i < detailsInfo.getQuestions().size(); i++) {
                    BeanExam.BeanExamDetail.QuestionsBean questionsBean = detailsInfo.getQuestions().get(i);
                    if (questionsBean.getQuestionType() == 1 || questionsBean.getQuestionType() == 2) {
                        List<BeanExam.BeanExamDetail.QuestionsBean.SelectBean> selectBeans =
                                GsonUtil.json2List(questionsBean.getDataJson(), BeanExam.BeanExamDetail.QuestionsBean.SelectBean.class);
                        if (selectBeans != null) {
                            Collections.shuffle(selectBeans);
                            questionsBean.setDataJson(JSON.toJSONString(selectBeans));
                        }
                    } else if (questionsBean.getQuestionType() == 8 || questionsBean.getQuestionType() == 9||questionsBean.getQuestionType()==11) {
                        //复合题
                        if (questionsBean.getSubQuestionList() != null) {
                            for (int j = 0; j < questionsBean.getSubQuestionList().size(); j++) {
                                BeanExam.BeanExamDetail.QuestionsBean.SubQuestionBean subQuestionBean = questionsBean.getSubQuestionList().get(j);
                                if (subQuestionBean.getSubQuestionType() == 1 || subQuestionBean.getSubQuestionType() == 2) {
                                    List<BeanExam.BeanExamDetail.QuestionsBean.SelectBean> selectBeans =
                                            GsonUtil.json2List(subQuestionBean.getDataJson(), BeanExam.BeanExamDetail.QuestionsBean.SelectBean.class);
                                    if (selectBeans != null) {
                                        KLog.e(subQuestionBean.getDataJson());
                                        Collections.shuffle(selectBeans);
                                        String json = JSON.toJSONString(selectBeans);
                                        subQuestionBean.setDataJson(json);
                                        KLog.e(json);
                                        KLog.e("=========================================2");
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }

        // The paper is serialised into data before the page loads because the page reads it
        // through getExamInfo. The MQTT token request follows, and its callback binds the
        // proctoring service.
        this.detailsInfo = detailsInfo;
        data = new Gson().toJson(detailsInfo);
        mX5WebView.loadUrl(url, FinalValue.extraHeaders);
        mLlBottom.setVisibility(View.VISIBLE);
        mPresenter.getMqttTokenByExam(mBeanStuExam.getOpenClassId(),detailsInfo.getExamId());
    }

    /**
     * Builds examId_userId_questionId; exam E1, user U7 and question Q3 give "E1_U7_Q3".
     */
    private StringBuilder getQuestionBuilder(String examId, String QuessionId) {
        StringBuilder builder = new StringBuilder(examId);
        builder.append("_");
        builder.append(GlobalVariables.getUserId());
        builder.append("_");
        builder.append(QuessionId);
        return builder;
    }

    private StringBuilder getSubQuestionBuilder(String questionKey, String subQuestionId) {
        // Appends _subQuestionId to a question key.
        StringBuilder stringBuilder = new StringBuilder(questionKey).append("_").append(subQuestionId);
        return stringBuilder;
    }

    /**
     * Returns null when no row exists, and the first row's content when several share a key.
     */
    private String getDbStuAnswer(String key) {
        List<ZjyExamModel> list = LitePal.where("key = ?", key).find(ZjyExamModel.class);
        String content = null;
        if (list.size() != 0) {
            content = list.get(0).getContent();
        }
        return content;
    }

    /**
     * Adds the sub-question fields to the given object and returns that same object.
     */
    private JsonObject subQuestionUpdate(JsonObject jsonObject, BeanExam.BeanExamDetail.QuestionsBean.SubQuestionBean subQuestionBean) {
        jsonObject.addProperty("paperStuSubQuestionId", subQuestionBean.getPaperStuSubQuestionId());//题目Id
        jsonObject.addProperty("subQuestionId", subQuestionBean.getSubQuestionId());//题目Id
        jsonObject.addProperty("subQuestionScore", subQuestionBean.getSubQuestionScore());
        return jsonObject;
    }

    /**
     * Builds the blank answer record for a question. The paper position id must already be set on
     * the bean, as requestSuccess does first.
     */
    private JsonObject questionUpdate(BeanExam.BeanExamDetail.QuestionsBean questionsBean) {
        JsonObject gsonObj = new JsonObject();
        gsonObj.addProperty("paperStuQuestionId", questionsBean.getPaperStuQuestionId());//题目Id
        gsonObj.addProperty("questionId", questionsBean.getQuestionId());//题目Id
        gsonObj.addProperty("questionType", questionsBean.getQuestionType());
        gsonObj.addProperty("stuAnswer", "");
        gsonObj.addProperty("sourceType", 2);//答题来源类型

        String stringTime = null;
        try {
            stringTime = CommonUtil.dateToStamp();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If the timestamp fails to parse, stringTime stays null and is stored as a JSON null.
        gsonObj.addProperty("answerTime", stringTime);
        gsonObj.addProperty("sortOrder", questionsBean.getSortOrder());
        gsonObj.addProperty("questionScore", questionsBean.getQuestionScore());
        return gsonObj;
    }

    ProctorMqttBean mProctorMqttBean;

    @Override
    public void getMqttTokenByExamSuccess(ProctorMqttBean proctorMqttBean) {
        // The bean is kept for onServiceConnected, which starts MQTT once the bind completes.
        mProctorMqttBean = proctorMqttBean;
        Intent serviceIntent = new Intent(this, ExamMqttServer.class);
        bindService(serviceIntent, mConnectuion, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void requestError(String msg, int code) {
        // A failed load clears the check flag, hides the page and bottom bar, and shows the empty
        // text. Unless code is 1, a non-cancelable error dialog closes the activity on confirm.
        isCheckDo = false;
        mViewParent.setVisibility(View.GONE);
        mTvEmpty.setVisibility(View.VISIBLE);
        mLlBottom.setVisibility(View.GONE);
        if (code != 1) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("提示").setContentText(msg)
                    .setConfirmClickListener(sweetAlertDialog1 -> {
                        finish();
                        sweetAlertDialog1.dismiss();
                    });
            sweetAlertDialog.show();
            sweetAlertDialog.setCancelable(false);
        }

    }

    /**
     * 提交单个答案成功时调用
     *
     * @param json
     */
    @Override
    public void submitOneSuccess(String json) {
        // Confirms a single save, so the answer is also removed from failQuestions.
        submitOne(json, true);
    }

    private void submitOne(String json, boolean removeFromFail) {
        try {
            JSONObject jsonObj = new JSONObject(json);

            // Reads back the record built by submitQuestion or requestSuccess.
            String paperStuQuestionId = jsonObj.get("paperStuQuestionId").toString();
            String questionType = jsonObj.get("questionType").toString();
            String stuAnswer = jsonObj.get("stuAnswer").toString();
            String qestionId = jsonObj.get("questionId").toString();
            if ("8".equals(questionType) || "9".equals(questionType)||"11".equals(questionType)) {
                String paperStuSubQuestionId = jsonObj.get("paperStuSubQuestionId").toString();
                qestionId = jsonObj.get("subQuestionId").toString();
                String subQuestionScore = jsonObj.get("subQuestionScore").toString();
                // Composite answers are pushed back to the page's addStuAnswer as one quoted
                // string, with the fields joined by "&zwj". Example:
                // "P_1_0&zwj8&zwjA&zwjP_1_0_0&zwjS1&zwj2.0".
                mX5WebView.loadUrl("javascript:addStuAnswer(" + toJsString(paperStuQuestionId + "&zwj"
                        + questionType + "&zwj" + stuAnswer + "&zwj" + paperStuSubQuestionId + "&zwj" +
                        qestionId + "&zwj" + subQuestionScore) + ")");
            }
            // The removal key is the sub-question id for types 8, 9 and 11 and the question id
            // otherwise, matching submitQuestion's key.
            if (removeFromFail) {
                failQuestions.remove(qestionId);
            }
            KLog.e("failQuestions.size=" + failQuestions.size());

            // A pending final submission is sent now. Otherwise, a pending check reloads the paper
            // so requestSuccess can run checkIsDo against the updated answerMap.
            if (isSubmitState) {
                isSubmitState = false;
                submitAnswer();
            } else if (isCheckDo) {
                // 重新获取试卷判断是否未作答
                mPresenter.getNewExamPreviewNew(mBeanStuExam.getCourseOpenId(), mBeanStuExam.getOpenClassId(), mBeanStuExam.getExamId());
            }
        } catch (JSONException e) {
            // A record that fails to parse cancels the pending submission.
            isSubmitState = false;
            e.printStackTrace();
        }
    }


    @Override
    public void submitOneFailure(String key, String s1) {
        // A failed save cancels the pending submission and leaves the answer in failQuestions for
        // uploadFailed.
        isSubmitState = false;
        showMessage(s1);
    }


    /**
     * 判断是否有题目未作答
     *
     * @param detailsInfo
     * @return
     */
    private boolean checkIsDo(BeanExam.BeanExamDetail detailsInfo) {
        // Returns false if any question looks unanswered, judged only from answerMap records.
        // Types 1, 2, 3, 6 and 10 need a non-empty answer. Types 4 and 5 need a JSON array whose
        // every Content is non-blank, so [{"Content":"a"},{"Content":" "}] fails. Type 7 fails on
        // any "-1" item, as in "2,-1,1". Types 8, 9 and 11 need every sub-question answered. Other
        // types never fail the check.
        boolean isOk = true;
        for (BeanExam.BeanExamDetail.QuestionsBean questionsBean : detailsInfo.getQuestions()) {
            String answer = null;
            String json = answerMap.get(questionsBean.getQuestionId());
            if (!TextUtils.isEmpty(json)) {
                answer = getAnswer(json);

            }
            switch (questionsBean.getQuestionType()) {
                case 1://单选
                case 2://多选
                case 3://判断
                case 10://单填空
                case 6://论述
                    if (TextUtils.isEmpty(answer)) {
                        isOk = false;
                    }
                    continue;
                case 4://完形填空，多填空
                case 5://双项填空
                    if (answer == null) {
                        isOk = false;
                    } else {

                        JSONArray jsonArray = JSONArray.parseArray(answer);
                        if (jsonArray != null) {
                            for (int j = 0; j < jsonArray.size(); j++) {
                                String content = jsonArray.getJSONObject(j).get("Content").toString();
                                content = content.trim();
                                if (content.isEmpty()) {
                                    isOk = false;
                                    break;
                                }

                            }
                        } else {
                            isOk = false;
                        }
                    }
                    break;
                case 7://排序题
                    if (answer == null) {
                        isOk = false;
                    } else {
                        String[] split = answer.split(",");
                        for (String s : split) {
                            if ("-1".equals(s)) {
                                isOk = false;
                                break;
                            }
                        }
                    }
                    continue;

                case 8://复合填空
                case 9://复合填空
                case 11://综合题
                    int complete = 0;
                    // Sub-question beans are refreshed from answerMap before counting, so an
                    // answer already on the bean still counts when no record exists.
                    for (BeanExam.BeanExamDetail.QuestionsBean.SubQuestionBean subQuestionBean : questionsBean.getSubQuestionList()) {
                        String subJson = answerMap.get(subQuestionBean.getSubQuestionId());
                        String subAnswer = null;
                        if (!TextUtils.isEmpty(subJson)) {
                            try {
                                JSONObject obj = new JSONObject(subJson);
                                Object stuAnswer = obj.get("stuAnswer");
                                subAnswer = stuAnswer.toString();
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                        }
                        if (subAnswer != null) {
                            subQuestionBean.setStudentAnswer(subAnswer);
                        }
                        if (!TextUtils.isEmpty(subQuestionBean.getStudentAnswer())) {
                            complete++;
                        }
                    }
                    if (complete != questionsBean.getSubQuestionList().size()) {
                        isOk = false;
                    }
                    continue;

            }
        }
        return isOk;
    }

    private String getAnswer(String json) {
        // Returns null for an empty record or JSON that does not parse.
        String stuAnswer = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObj = new JSONObject(json);
                stuAnswer = (String) jsonObj.get("stuAnswer");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return stuAnswer;
    }

    /**
     * 获取未作答的题目成功时调用
     */
    @Override
    public void getUnDoSuccess() {
        // Leads to the normal submit confirmation.
        submit();
    }

    /**
     * 获取未作答的题目失败时调用
     */
    @Override
    public void getUndoFail() {
        // Re-enables the toolbar button and, once a paper is loaded, warns about unanswered
        // questions. On confirm, the page reports its current answer and submitAnswer runs
        // directly.
        mRightButton.setEnabled(true);
        if (detailsInfo == null) {
            return;
        }
        dialog = new SweetAlertDialog(ExamDoActivity.this, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText("提示").setContentText("存在题目未作答,确认交卷?")
                .setConfirmText("确定").setConfirmClickListener(sweetAlertDialog -> {
            mX5WebView.loadUrl("javascript:autoSubmitQues()");
            sweetAlertDialog.dismiss();
            isSubmitState = true;
            submitAnswer();
        }).setCancelText("取消").setCancelClickListener(sweetAlertDialog -> {
            dismiss();
        }).show();


    }

    @Override
    public void getExamState(int isValidOrState, final String isValidReason) {
        // State 2 shows the teacher's invalidation reason and state 3 shows an already-submitted
        // notice. Any other value builds a dialog that is never shown. Both shown cases force
        // submission, either after the 3 s timer or on confirm. Each path cancels the timer or
        // dismisses the dialog first, so only one of them fires.
        final SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        if (isValidOrState == 2) {//被设置为无效
            if (timer != null) {
                timer.cancel();
            }
            // With a 3000 ms interval equal to the total, onTick has nothing to do and onFinish
            // fires once after 3 s.
            timer = new CountDownTimer(3000, 3000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    dialog.dismiss();
                    forceSubmit();
                }
            }.start();
            SpannableString ss = new SpannableString(new StringBuilder("教师已将您的状态设置为【").append("无效")
                    .append("】\n您已无法继续答题").toString());
            dialog.setContentText("\n无效理由：" + isValidReason).setTitleText(ss.toString()).setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            sweetAlertDialog.dismiss();
                            forceSubmit();
                        }
                    }).setCountdownText(3).show();

        } else if (isValidOrState == 3) {//已交卷
            if (timer != null) {
                timer.cancel();
            }
            timer = new CountDownTimer(3000, 3000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    dialog.dismiss();
                    forceSubmit();
                }
            }.start();
            SpannableString ss = new SpannableString(new StringBuilder("教师已将您的状态设置为【").append("已交卷")
                    .append("】\n您已无法继续答题").toString());
            dialog.setContentText(ss).setTitleText("").setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {

                            if (timer != null) {
                                timer.cancel();
                            }
                            sweetAlertDialog.dismiss();
                            forceSubmit();
                        }
                    }).setCountdownText(3).show();
        }
    }

    @Override
    public void getExamResidueTime(long residueTime, String mExamEndTime) {
        // End-time updates are ignored when isStuExtraOnlineExam is 1 or the reported end time is
        // empty. A new end time shows a dialog and restarts the countdown from residueTime
        // seconds; an unchanged one leaves the countdown running.
        if (isStuExtraOnlineExam == 1 || mExamEndTime.isEmpty()) return;
        if (!this.mExamEndTime.equals(mExamEndTime)) {
            this.mExamEndTime = mExamEndTime;
            updataExamDialog(this.mExamEndTime);
            setResidueTime(residueTime);
        }
    }

    @Override
    public void getFileInfoByUrlSuccess(final BeanResource resource) {
        // Called after previewStatement's video lookup; opens the inline player.
        openVideoFr(resource);
    }

    /**
     * timeLimit is in seconds, so 5400 runs for 5,400,000 ms with one tick per second.
     */
    private void setResidueTime(long timeLimit) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(timeLimit * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining seconds use integer division: 60,999 ms gives 60, which shows the
                // one-minute warning. The two-minute warning works the same way at 120.
                long second = millisUntilFinished / 1000;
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
                //时间结束需要强制交卷
                forceSubmit();
            }
        }.start();

    }

    @Override
    public void submitAllSuccess(String s) {
        showMessage(s);
        submit = true;
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                String examId = mBeanStuExam.getExamId();
                String userId = GlobalVariables.getUserId();
                LitePal.deleteAll(ZjyExamModel.class, "key like ?", new StringBuilder(examId).append("_").append(userId).append("%").toString());
                e.onNext(1);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        MessageEvent event = new MessageEvent();
                        event.setKey("notify_come_refresh_exam_list");
                        EventBus.getDefault().post(event);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void submitAllFail(String s) {
        // Shows the server message and closes, keeping the local answers and elapsed time.
        showMessage(s);
        finish();
    }

    private void dismiss() {
        // Closes only the dialog held in the shared field.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless the picker was opened. The picker resolves the chosen paths,
        // they are uploaded, and the page hears back through uploadSuccess.
        if (chooseActionPopWindow == null) {
            return;
        }
        ArrayList<String> filePath = chooseActionPopWindow.getFilePath(this, requestCode, resultCode, data);
        ossUploadPresenter.simpleUploadFile(filePath);
    }

    private void close() {
        // Back navigation always goes through the exit warning.
        showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so no forced submission runs after destruction. The web view
        // is detached before it is destroyed.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        if (timer != null) {
            timer.cancel();
        }
        if (mViewParent != null) {
            mViewParent.removeAllViews();
        }
        if (mX5WebView != null) {
            mX5WebView.destroyDrawingCache();
            mX5WebView.destroy();
            mX5WebView = null;
        }
        dismiss();
        // MQTT is closed and the service unbound only while bound.
        if (mBound) {
            mService.closeMqtt();
            unbindService(mConnectuion);
        }
        if (chooseActionPopWindow != null) {
            chooseActionPopWindow.destory();
        }
        // Clears the paper shared with the answer sheet.
        AnswerSheet.setExamDetail(null);

    }

    private void showDialog() {
        // Confirming first asks the page to report its current answer, then opens the normal
        // submit confirmation as a second dialog.
        dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText("警告").setContentText("你当前处于做题状态，退出后将会提交此次作答记录，请确认是否退出？").setConfirmText(this.getString(R.string.confirm)).setCancelText(this.getString(R.string.cancel)).setConfirmClickListener(sweetAlertDialog -> {
            mX5WebView.loadUrl("javascript:autoSubmitQues()");
            sweetAlertDialog.dismiss();
            submit();
        }).setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss()).show();
    }

    private void updataExamDialog(String examEndTime) {
        // Shows the new end time reported by getExamResidueTime.
        dialog = new SweetAlertDialog(ExamDoActivity.this, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText("考试结束时间已调整为").setContentText(examEndTime)
                .setConfirmText(this.getString(R.string.confirm)).setConfirmClickListener(Dialog::dismiss)
                .show();
    }

    /**
     * 判断网络是否连通
     *
     * @return
     */
    private boolean isNetworkNormal() {
        // Same device-level connection check as the bridge's isNetUse, without the toast.
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 处理离开、返回APP的切屏状态事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ControlEvent event) {
        // In state 20480 the page's current answer is flushed, a screen-leave record is sent to
        // the server, and, while bound, {openClassId, examId, stuId} is published over MQTT. State
        // 20481 reports the return. Other states are ignored.
        switch (event.mState) {
            case 20480: //离开APP
                if (mX5WebView != null) {
                    mX5WebView.loadUrl("javascript:autoSubmitQues()");
                }
                mPresenter.saveStuCuttingScreen(mBeanStuExam.getOpenClassId(), mBeanStuExam.getExamId());
                if (mBound) {
                    KLog.e("ControlEvent_离开APP");
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("openClassId", mBeanStuExam.getOpenClassId());
                        jsonObject.put("examId", mBeanStuExam.getExamId());
                        jsonObject.put("stuId", Constant.getUserId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mService.publish(String.valueOf(jsonObject));
                }
                break;
            case 20481://返回APP
                KLog.e("ControlEvent_返回APP");
                mPresenter.saveStuCutintoScreen(mBeanStuExam.getOpenClassId(), mBeanStuExam.getExamId());
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rolls the counter back to the value saved in onStop, discarding seconds counted while
        // stopped. A zero counter or zero stop time skips this.
        if (useTime != 0 && stopTime != 0) {
            useTime = stopTime;
        }


        // The outer IP is looked up on a new thread and the MAC address read afterwards. If the
        // lookup fails, only the MAC is set and the IP keeps its previous value.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(SystemUtil.getOutNetIP(ExamDoActivity.this, 0));
                emitter.onComplete();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        ipAddress = s;
                        macAddress = SystemUtil.getMacAddr(ExamDoActivity.this);
                        KLog.e("ipAddress=" + ipAddress);
                        KLog.e("macAddress=" + macAddress);
                    }

                    @Override
                    public void onError(Throwable e) {
                        macAddress = SystemUtil.getMacAddr(ExamDoActivity.this);
                        KLog.e("macAddress=" + macAddress);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Created in initPresenter; the upload presenter is given its view in onCreate.
     */
    private OssUploadWDPresenter ossUploadPresenter;
    private GetAnnexPresenter annexPresenter;
}
