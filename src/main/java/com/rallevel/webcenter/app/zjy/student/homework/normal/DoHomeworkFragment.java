/*
 * Hosts a student's homework paper inside a bundled HTML page shown in an X5 web view, and relays
 * answers between that page, a LitePal store on the device and the server. When the page type is
 * loading, the presenter fetches the paper. getPreviewSuccess restores saved answers, may shuffle
 * questions and options, pre-fills the answer map and serializes the paper into questiondata,
 * which the page reads through the "stu" JavaScript bridge. The page reports each answer back
 * through submitQuestion, which updates the in-memory paper, the local rows and the map. Save,
 * submit and the answer-sheet button first ask the page to push its current answer, then act on
 * that state. Study time ticks every second once the page has loaded, and a successful submission
 * deletes this homework's local rows and closes the activity.
 */
package com.rallevel.webcenter.app.zjy.student.homework.normal;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.student.exam.BeanExam;
import com.rallevel.webcenter.app.zjy.student.homework.answersheet.AnswerSheet;
import com.rallevel.webcenter.app.zjy.student.homework.answersheet.AnswerSheetFragment;
import com.rallevel.webcenter.app.zjy.student.homework.answersheet.BeanAnswerSheet;
import com.rallevel.webcenter.app.zjy.student.homework.answersheet.BundleData;
import com.rallevel.webcenter.app.zjy.student.homework.bean.StuAnswerBean;
import com.rallevel.webcenter.bean.HtmlBean;
import com.rallevel.webcenter.bean.StuHomework;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.bean.BeanStuListHomeworkBase;
import com.seltavex.compentservice.common.GsonUtil;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexContract;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexPresenter;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.webViewClient.WebViewClientByReferer;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.JSONUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.library_utils.NetworkUtils;
import com.seltavex.libraryframework.BaseApplication;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.constant.FinalValue;
import com.seltavex.libraryframework.db.HomeWorkModel;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * Acts as the view for three presenters: DoHomeworkPresenter for preview and submission,
 * OssUploadWDPresenter for file uploads picked from the page, and GetAnnexPresenter for resolving
 * video attachments before playback.
 */
public class DoHomeworkFragment extends BaseMvpFragment<DoHomeworkPresenter> implements DoHomeworkContract.IView, OssUploadWDContract.IView, GetAnnexContract.View {
    public static final int REQUEST_CODE = 12579;
    /**
     * Bundled page that renders the paper; it is loaded only at the end of getPreviewSuccess,
     * after questiondata is ready for the page to read back through getHomeworkInfo.
     */
    public final static String URL = "file:///android_asset/html/homework.html";
    public final static String TAG = "DoHomeworkFragment";

    @BindView(R2.id.web_view)
    FrameLayout mWebView;
    @BindView(R2.id.loading)
    ProgressBar mLoading;
    @BindView(R2.id.tv_last)
    TextView mTvLast;
    @BindView(R2.id.tv_save)
    TextView mTvSave;
    @BindView(R2.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R2.id.tv_next)
    TextView mTvNext;
    @BindView(R2.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R2.id.fr_video)
    FrameLayout mFrVideo;


    //作业数据
    private BeanStuListHomeworkBase.BeanStuListHomework mStuHomework;
    /**
     * Paper returned by the preview call. Its question list is the one the page edits through
     * submitQuestion and the one setAnswerState reads. It stays null until the preview succeeds,
     * which save and submit check before sending.
     */
    private StuHomework.HomeworkDetail mHomework;
    //学生作业id
    private String mHomeworkStuId;
    //学习时长
    private long mStudyTime = 0;
    //是否为草稿（保存）
    private int mIsDraft;
    /**
     * Created lazily in initWebView and set back to null in onDestroyView, so a recreated view
     * builds a fresh web view.
     */
    public X5WebView mX5WebView;
    private SweetAlertDialog mDialog;
    private Fragment mFragment;
    /**
     * JSON of mHomework after shuffling and answer restore; handed to the page unchanged through
     * getHomeworkInfo.
     */
    private String questiondata;
    /**
     * Ids of the questions in display order, filled in getPreviewSuccess; setAnswerState and the
     * answer-sheet bundle use this order.
     */
    private ArrayList<String> paperStuQuestionIds = new ArrayList<>();
    /**
     * Answer payload per paperStuQuestionId, or per paperStuSubQuestionId for sub-questions. A
     * later put for the same key replaces the earlier JSON, so submit sends only the latest answer
     * for each question.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Message 1 opens the answer sheet. It is sent with a delay after autoSubmitQues, which gives
     * the page time to report the current answer before the snapshot is built.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //点击答题卡
                BundleData.HwSheetBundleData.setData(null);
                // The shared bundle is cleared first. If mStuHomework is null the method returns
                // early and the sheet sees no data rather than stale data.
                BundleData data = new BundleData();
                data.setmHomework(mHomework);
                data.setPaperStuQuestionIds(paperStuQuestionIds);
                data.setmHomeworkStuId(mHomeworkStuId);
                // The answer sheet needs the class and term-time ids, so nothing is published or
                // opened without the list item.
                if (mStuHomework == null) return;

                data.setOpenClassId(mStuHomework.getOpenClassId());
                data.setHomeworkTermTimeId(mStuHomework.getHomeworkTermTimeId());
                //开始做答题卡的数据封装
                data.setmStudyTime(mStudyTime);
                data.setBackupQuestions(new ArrayList<>());
                BundleData.HwSheetBundleData.setData(data);

                // The answer sheet gets the current elapsed study time and an empty backup list;
                // the answer state itself is read from the static AnswerSheet store.
                startContainerActivity(AnswerSheetFragment.class.getCanonicalName());
            }
        }
    };
    ChooseActionPopWindow chooseActionPopWindow;
    /**
     * Reusable buffer that is refilled from map each time a submission is confirmed.
     */
    List<String> answerList = new ArrayList<>();
    /**
     * 判断是否提交过了
     */
    private boolean isSubmit = false;

    /**
     * The student-homework id and the list item travel as fragment arguments, so onCreate can read
     * them back after the fragment is recreated.
     */
    public static DoHomeworkFragment newInstance(String currentAnswerNumber, BeanStuListHomeworkBase.BeanStuListHomework data) {
        Bundle bundle = new Bundle();
        DoHomeworkFragment fragment = new DoHomeworkFragment();
        bundle.putString("ykt_homework_stu_id", currentAnswerNumber);
        bundle.putParcelable(BeanStuListHomeworkBase.BeanStuListHomework.TAG, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        // All three presenters are created here, while the upload presenter is attached only in
        // onCreate. onCreate therefore assumes this method has already run.
        mPresenter = new DoHomeworkPresenter();
        ossUploadPresenter = new OssUploadWDPresenter();
        annexPresenter = new GetAnnexPresenter();
        annexPresenter.setContext(mContext);
        annexPresenter.takeView(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AnswerSheet is static, so entries left by an earlier paper are dropped before this one
        // fills it.
        AnswerSheet.clearAnswerSheets();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mStuHomework = arguments.getParcelable(BeanStuListHomeworkBase.BeanStuListHomework.TAG);
            mHomeworkStuId = arguments.getString("ykt_homework_stu_id");
        }
        //初始化网络判断
        NetworkUtils.onInitContext(mContext);
        // Upload results arrive through uploadSuccess once this view is attached.
        ossUploadPresenter.takeView(this);
        ossUploadPresenter.setContext(getContext());
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_do_homework;
    }

    @Override
    public void initView() {
        // Each new view starts from zero. A saved value is read back only when the page finishes
        // loading.
        mStudyTime = 0;
        mTvSave.setVisibility(View.GONE);
        initWebView();
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        if (mStuHomework != null) {
            mToolbarTitle.setText(mStuHomework.getTitle());
        }
        // The toolbar's right button becomes the answer-sheet entry (its label reads "answer
        // sheet").
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("答题卡");
        mRightButton.setOnClickListener(v -> {
            closeVideoFr();
            if (isNetworkNormal()) {
                if (CommonUtil.isNotFastClick()) {
                    // Asks the page to report its current answer through submitQuestion, and 170
                    // ms later handler message 1 builds the answer-sheet bundle from the updated
                    // state. A fast-click guard prevents stacked requests.
                    mX5WebView.loadUrl("javascript:autoSubmitQues()");
                    handler.sendEmptyMessageDelayed(1, 170);
                }
            } else {
                showMessage("网络异常,请检查网络设置！");
            }
        });
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        // Settings are applied only when the web view is first built. The bridge and clients below
        // are attached again on every call.
        if (mX5WebView == null) {
            mX5WebView = new X5WebView(mContext, null);
            mWebView.addView(mX5WebView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            WebSettings settings = mX5WebView.getSettings();
            settings.setAllowFileAccess(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setSupportZoom(true);
            // 设置WebView是否支持缩放
            settings.setBuiltInZoomControls(true);
            //缩放至屏幕的大小
            settings.setUseWideViewPort(true);
            settings.setSupportMultipleWindows(false);
            settings.setAppCacheEnabled(true);
            //启用 DOM storage API 功能。
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            //设置定位权限 设置是否允许WebView使用定位的API
            settings.setGeolocationEnabled(false);
            //设置应用缓存文件的最大尺寸。
            settings.setAppCacheMaxSize(Long.MAX_VALUE);
            //设置 Application Caches 的缓存目录
            settings.setAppCachePath(mContext.getDir("appcache", 0).getPath());
            settings.setDatabasePath(mContext.getDir("databases", 0).getPath());
            settings.setGeolocationDatabasePath(mContext.getDir("geolocation", 0).getPath());
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }
        //关闭远程调试
        X5WebView.setWebContentsDebuggingEnabled(false);
        // Exposes JavaScriptInterface to the page as window.stu, the only channel for
        // questiondata, answers, file picking and previews.
        mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "stu");
        mX5WebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mX5WebView.setWebViewClient(new WebViewClientByReferer());
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            // Holds the study-time timer for this chrome client, so a repeated 100% progress
            // report does not start a second timer.
            Disposable sDisposable = null;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mLoading != null) {
                    mLoading.setProgress(newProgress);
                }
                //  网页加载进度100%页面加载成功
                if (newProgress >= 100) {
                    if (mLoading != null) {
                        mLoading.setVisibility(View.INVISIBLE);
                    }
                    //  开始计时，先读取上次记录的做题时长
                    if (sDisposable != null) {
                        return;
                    }
                    // For answer modes 2 and 4, the elapsed seconds saved by onStop under
                    // homeworkId_userId are restored. For example, a stored "125" makes the timer
                    // continue from 125 seconds.
                    if (mStuHomework.getZtWay() == 2 || mStuHomework.getZtWay() == 4) {
                        String string = getDbStuAnswer(getUseTimeDbKey());
                        if (!TextUtils.isEmpty(string)) {
                            mStudyTime = Integer.parseInt(string);
                            KLog.e("mStudyTime=" + mStudyTime);
                        }
                    }
                    // Ticks once a second until the view is destroyed. Because it is bound to
                    // DESTROY_VIEW rather than to stop, it keeps counting while the fragment is in
                    // the background, which onResume accounts for.
                    sDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                            .take(Integer.MAX_VALUE)
                            .compose(RxUtils.schedulersTransformer())
                            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                            .compose(RxUtils.exceptionTransformer())
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    // The toolbar title is replaced by the elapsed time. The
                                    // seconds are converted to milliseconds for the formatter, so
                                    // 65 ticks become 65000.
                                    mStudyTime = mStudyTime + 1;
                                    int timeLength = (int) mStudyTime * 1000;
                                    mToolbarTitle.setText("" + DateTimeFormatUtil.formatTimeLegth(timeLength));
                                }
                            });
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String msg, JsResult result) {
                parseHtmlMsg(msg);
                // Cancelling the result and returning true suppresses the native alert dialog,
                // because the page uses alert() only as a message channel.
                result.cancel();
                return true;
            }

        });
        // Returning true consumes every long press, so the web view's own long-press handling
        // never runs.
        mX5WebView.setOnLongClickListener(v -> true);

    }

    /**
     * Alert text is parsed as an HtmlBean. Text that is not valid JSON is caught and only its
     * stack trace is printed.
     */
    private void parseHtmlMsg(String msg) {
        HtmlBean htmlBean;
        try {
            htmlBean = JSONUtils.fromJson(msg, HtmlBean.class);
            if (htmlBean != null) {
                // Types 1 and 2 show their content as a toast only when flag is false; other types
                // and flagged messages are ignored.
                switch (htmlBean.getType()) {
                    case 1:
                    case 2:
                        if (!htmlBean.isFlag()) showMessage(htmlBean.getContent());
                        break;
                    default:
                        break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openVideoFr(BeanResource bean) {
        // Uses the activity's fragment manager, because the fr_video container belongs to this
        // fragment's layout but playback must stay on top of the page.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        mFragment = ServiceFactory.getInstance().getResService().newWorkExamVideoFragment(bean);
        ft.replace(R.id.fr_video, mFragment);
        mFrVideo.setVisibility(View.VISIBLE);
        // commitAllowingStateLoss lets the transaction go through even after the activity has
        // saved its state, instead of throwing.
        ft.commitAllowingStateLoss();
    }

    private void closeVideoFr() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // Leaves full-screen playback before the player fragment is removed. This runs even when
        // no video is open, so callers can invoke it unconditionally.
        GSYVideoManager.backFromWindowFull(mContext);
        if (mFragment != null)
            ft.remove(mFragment);//移除视频播放Fragment
        mFragment = null;
        mFrVideo.setVisibility(View.GONE);
        ft.commitAllowingStateLoss();
    }

    private void updateDb(String key, String content) {
        // Upsert keyed by key: a new HomeWorkModel row is inserted the first time, and the first
        // existing row is overwritten afterwards.
        List<HomeWorkModel> all = LitePal.where("key = ?", key).limit(1).find(HomeWorkModel.class);
        if (all.size() == 0) {
            HomeWorkModel homeWorkModel = new HomeWorkModel();
            homeWorkModel.setKey(key);
            homeWorkModel.setContent(content);
            homeWorkModel.save();
        } else {
            all.get(0).setContent(content);
            all.get(0).save();
        }
    }

    private GetAnnexPresenter annexPresenter;
    private OssUploadWDPresenter ossUploadPresenter;

    private void openFile(int fileCount) {
        if (mDialog != null) {
            mDialog = null;
        }
        chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, getContext());
        chooseActionPopWindow.setChooseType(ChooseType.C_IMAGE_FILE_VIDEO_AUDIO);
        // The pop window may add up to 9 files minus those the page already holds, so a page that
        // reports 3 allows 6 more.
        chooseActionPopWindow.setImageChoose(true, false, 9 - fileCount);
        chooseActionPopWindow.setShowAll();
        chooseActionPopWindow.setShowLocation(mToolbarTitle);
    }

    @Override
    public void submitSuccess(BeanBase data) {
        // isSubmit is set before the cleanup, so later bridge answers and onStop stop writing rows
        // for this homework.
        if (mDialog != null) mDialog.dismiss();
        isSubmit = true;
        Observable.create(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                                // Runs on a new thread and deletes every row whose key starts with
                                // homeworkId_userId. That covers the saved study time and all
                                // question and sub-question answers.
                                emitter.onNext(LitePal.deleteAll(HomeWorkModel.class, "key like ?", mHomework.getHomeworkId() + "_" + GlobalVariables.getUserId() + "%"));
                                emitter.onComplete();
                            }
                        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Only after the delete completes is the list asked to refresh, through the
                    // event bus, and the activity finished. An error in the delete leaves the
                    // screen open.
                    @Override
                    public void onComplete() {
                        MessageEvent msg = new MessageEvent();
                        msg.setKey("notify_come_refresh_hw_list");
                        EventBus.getDefault().post(msg);
                        getActivity().finish();
                    }
                });
        // Shown right away, while the delete is still running in the background.
        showMessage(data.getMsg());
    }

    @Override
    public void submitError(String msg) {
        // The existing confirm dialog is turned into an error prompt that shows the server
        // message. Confirming re-sends through stuSubmitHomework with the current study time and
        // draft flag.
        if (mDialog != null) {
            mDialog.setTitleText("提示")
                    .setContentText(msg + "确认提交吗？")
                    .setConfirmClickListener(sweetAlertDialog -> mPresenter.stuSubmitHomework(mHomeworkStuId, mStuHomework.getOpenClassId(), mHomework.getHomeworkId(),
                            mStuHomework.getHomeworkTermTimeId(), mHomework.getUniqueId(), mHomework.getPaperStructUnique(), mStudyTime, mIsDraft, 0))
                    .setCancelText("取消")
                    .setCancelClickListener(Dialog::dismiss)
                    .changeAlertType(SweetAlertDialog.ERROR_TYPE);
            mDialog.show();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void submitCountError(String string) {
        showMessage(string);
        // The message is shown at once; when the countdown emits 0, the dialog is dismissed.
        RxCountDown.countdown(1).subscribe(integer -> {
            if (integer == 0) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void getFileInfoByUrlSuccess(BeanResource data) {
        openVideoFr(data);
    }

    private String getDbStuAnswer(String key) {
        // Returns the content of the first row for key, or "" when none exists, so callers can
        // assign the result straight to a student answer.
        List<HomeWorkModel> all = LitePal.where("key = ?", key).find(HomeWorkModel.class);
        if (all.size() == 0) {
            return "";
        } else {
            return all.get(0).getContent();
        }
    }

    @Override
    public void getPreviewSuccess(StuHomework data) {
        // With cached data the question list is parsed from getRedisData, and ids are built here
        // rather than taken from the server.
        if (data.isHasRedis()) {
            List<StuHomework.HomeworkDetail.QuestionsBean> questions = GsonUtil.json2List(data.getData().getRedisData(), StuHomework.HomeworkDetail.QuestionsBean.class);
            if (data.getData().getQuestionOrderType() == 1) {
                //如果为1，Collections.shuffle随机打乱数组
                Collections.shuffle(questions);
            }
            List<String> paperStuQuestionInfos = new ArrayList<>();
            List<String> questionIdList = new ArrayList<>();
            // Local keys are homeworkId_userId_questionId, plus _subQuestionId for sub-questions.
            // They do not depend on position, so restored answers survive a reshuffle.
            for (int i = 0; i < questions.size(); i++) {
                StringBuilder sb = new StringBuilder(data.getData().getHomeworkId());

                StuHomework.HomeworkDetail.QuestionsBean bean = questions.get(i);
                sb.append("_").append(GlobalVariables.getUserId()).append("_").append(bean.getQuestionId());
                // The id encodes the position after any shuffle. With uniqueId "U", orderBy 3 and
                // i 0 the question gets "U_3_0", and its sub-question j 2 gets "U_3_0_2".
                bean.setPaperStuQuestionId(data.getData().getUniqueId() + "_" + bean.getOrderBy() + "_" + i);
                bean.setSort(i + 1);
                paperStuQuestionInfos.add(bean.getQuestionId() + ";"
                        + bean.getPaperStuQuestionId() + ";"
                        + bean.getQuestionScore());
                // Question types 8, 9 and 11 carry their answers on sub-questions, so neither the
                // parent answer is restored nor a parent entry put into the map.
                if (bean.getQuestionType() != 8 && bean.getQuestionType() != 9 && bean.getQuestionType() != 11) {
                    bean.setStudentAnswer(getDbStuAnswer(sb.toString()));
                }
                // One JsonObject per question is reused for every sub-question. Each map entry
                // takes a toString snapshot, so later sub-question fields do not change entries
                // already stored.
                JsonObject json = questionUpdate(bean);
                questionIdList.add(bean.getQuestionId());
                // getSubQuestionList must not be null here; a question without sub-questions is
                // expected to supply an empty list.
                for (int j = 0; j < bean.getSubQuestionList().size(); j++) {
                    StringBuilder sbSub = new StringBuilder(sb.toString());
                    StuHomework.HomeworkDetail.QuestionsBean.SubQuestionBean subQuestionBean = bean.getSubQuestionList().get(j);
                    subQuestionBean.setPaperStuSubQuestionId(data.getData().getUniqueId() + "_" + bean.getOrderBy() + "_" + i + "_" + j);
                    subQuestionBean.setStudentAnswer(getDbStuAnswer(sbSub.append("_").append(subQuestionBean.getSubQuestionId()).toString()));
                    map.put(subQuestionBean.getPaperStuSubQuestionId(), subQuestionUpdate(json, subQuestionBean).toString());
                }
                if (bean.getQuestionType() != 8 && bean.getQuestionType() != 9 && bean.getQuestionType() != 11) {
                    map.put(bean.getPaperStuQuestionId(), json.toString());
                }
            }
            mHomework = data.getData();
            // Options are shuffled after the map is filled but before questiondata is built, so
            // only the page sees the new option order.
            if (mHomework.getOptionOrderType() == 1) {
                disOrder(questions);
            }
            mHomework.setQuestions(questions);
        } else {
            mHomework = data.getData();
            // Without cached data, the server already supplies paperStuQuestionId values, so only
            // sort and the restored answers are set.
            List<StuHomework.HomeworkDetail.QuestionsBean> beans = mHomework.getQuestions();

            if (mHomework.getQuestionOrderType() == 1) {
                //如果为1，Collections.shuffle随机打乱数组
                Collections.shuffle(beans);
            }

            // In answer mode 1 nothing is restored from the device and the map starts empty, so
            // only answers the page reports through submitQuestion are sent.
            if (mHomework.getZtWay() != 1) {
                for (int i = 0; i < beans.size(); i++) {
                    StuHomework.HomeworkDetail.QuestionsBean content = beans.get(i);
                    content.setSort((i + 1));
                    StringBuilder sb = new StringBuilder(data.getData().getHomeworkId());
                    sb.append("_").append(GlobalVariables.getUserId()).append("_").append(content.getQuestionId());
                    if (content.getQuestionType() != 8 && content.getQuestionType() != 9 && content.getQuestionType() != 11) {
                        content.setStudentAnswer(getDbStuAnswer(sb.toString()));
                    }
                    JsonObject json = questionUpdate(content);
                    // Same reuse of one JsonObject as in the cached branch. Map keys come from the
                    // server's paperStuSubQuestionId.
                    for (int j = 0; j < content.getSubQuestionList().size(); j++) {
                        StuHomework.HomeworkDetail.QuestionsBean.SubQuestionBean subQuestionBean = content.getSubQuestionList().get(j);
                        StringBuilder sbSub = new StringBuilder(sb.toString());
                        subQuestionBean.setStudentAnswer(getDbStuAnswer(sbSub.append("_").append(subQuestionBean.getSubQuestionId()).toString()));
                        map.put(subQuestionBean.getPaperStuSubQuestionId(), subQuestionUpdate(json, subQuestionBean).toString());
                    }
                    if (content.getQuestionType() != 8 && content.getQuestionType() != 9 && content.getQuestionType() != 11) {
                        map.put(content.getPaperStuQuestionId(), json.toString());
                    }
                }
            }
            if (mHomework.getOptionOrderType() == 1) {
                disOrder(beans);
            }
            mHomework.setQuestions(beans);
        }
        // Must run before the page loads, because the page pulls this string through
        // getHomeworkInfo as it starts.
        questiondata = new Gson().toJson(mHomework);
        StuHomework.HomeworkDetail homeWorkDetail = data.getData();
        // data.getData() is the same object as mHomework, so the sheet ids follow the shuffled
        // order. After this loop the page is loaded with the shared extra headers.
        for (int i = 0; i < homeWorkDetail.getQuestions().size(); i++) {
            AnswerSheet.addAnswerSheets(homeWorkDetail.getQuestions().get(i).getPaperStuQuestionId());
            paperStuQuestionIds.add(homeWorkDetail.getQuestions().get(i).getPaperStuQuestionId());
        }
        //加载web页面
        mX5WebView.loadUrl(URL, FinalValue.extraHeaders);
    }

    /**
     * Option lists are decoded from dataJson, shuffled and re-encoded, and the bean's dataJson is
     * replaced. A null decode leaves the question untouched.
     */
    private void disOrder(List<StuHomework.HomeworkDetail.QuestionsBean> beans) {
        for (int i = 0; i < beans.size(); i++) {
            StuHomework.HomeworkDetail.QuestionsBean bean = beans.get(i);
            // Only question types 1 and 2, and sub-questions of type 1 or 2 inside types 8, 9 and
            // 11, have their options reordered.
            if (bean.getQuestionType() == 1 || bean.getQuestionType() == 2) {
                // 题型1、2：打乱选项顺序
                List<BeanExam.BeanExamDetail.QuestionsBean.SelectBean> lists = GsonUtil.json2List(bean.getDataJson(), BeanExam.BeanExamDetail.QuestionsBean.SelectBean.class);
                if (lists != null) {
                    Collections.shuffle(lists);
                    bean.setDataJson(JSON.toJSONString(lists));
                }
            } else if (bean.getQuestionType() == 8 || bean.getQuestionType() == 9 || bean.getQuestionType() == 11) {
                // 含子题的题型：打乱子题的选项顺序
                if (bean.getSubQuestionList() != null) {
                    for (int j = 0; j < bean.getSubQuestionList().size(); j++) {
                        StuHomework.HomeworkDetail.QuestionsBean.SubQuestionBean sub = bean.getSubQuestionList().get(j);
                        if (sub.getSubQuestionType() == 1 || sub.getSubQuestionType() == 2) {
                            List<BeanExam.BeanExamDetail.QuestionsBean.SelectBean> lists = GsonUtil.json2List(sub.getDataJson(), BeanExam.BeanExamDetail.QuestionsBean.SelectBean.class);
                            if (lists != null) {
                                KLog.e(sub.getDataJson());
                                Collections.shuffle(lists);
                                String s = JSON.toJSONString(lists);
                                sub.setDataJson(s);
                                KLog.e(s);
                                KLog.e("=========================================2");
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds the answer payload the server expects for one question. If a numeric conversion
     * throws, the properties added before it remain and the partly filled object is still
     * returned.
     */
    private JsonObject questionUpdate(StuHomework.HomeworkDetail.QuestionsBean bean) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty("paperStuQuestionId", bean.getPaperStuQuestionId());
            json.addProperty("questionId", bean.getQuestionId());
            // Score and sort order go through Double.valueOf and Integer.valueOf, so values that
            // do not parse end in the catch block above.
            json.addProperty("questionScore", Double.valueOf(bean.getQuestionScore()));
            json.addProperty("sortOrder", Integer.valueOf(bean.getSortOrder()));
            json.addProperty("questionType", bean.getQuestionType());
            json.addProperty("stuAnswer", bean.getStudentAnswer());
            // sourceType is always 2 for this screen, and answerTime is the moment the payload is
            // built, not when the answer was given.
            json.addProperty("sourceType", 2);
            json.addProperty("answerTime", CommonUtil.dateToStamp());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Mutates the object it receives and returns it, overwriting stuAnswer with the sub-question's
     * answer.
     */
    private JsonObject subQuestionUpdate(JsonObject json, StuHomework.HomeworkDetail.QuestionsBean.SubQuestionBean bean) {
        json.addProperty("paperStuSubQuestionId", bean.getPaperStuSubQuestionId());
        json.addProperty("subQuestionId", bean.getSubQuestionId());
        json.addProperty("subQuestionScore", Float.valueOf(bean.getSubQuestionScore()));
        json.addProperty("stuAnswer", bean.getStudentAnswer());
        return json;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (message.contains("作业已结束")) {
            getActivity().finish();
        }
    }

    /**
     * 选择文件返回后上传
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without the pop window there is nothing to turn the result into file paths, so the
        // result is ignored.
        if (chooseActionPopWindow == null) {
            return;
        }
        ArrayList<String> filePath = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
        // Upload results come back through uploadSuccess, which forwards them to the page.
        ossUploadPresenter.simpleUploadFile(filePath);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:
                if (mStuHomework == null) return;
                // Loading the page triggers the preview request. Without the list item there are
                // no ids to query, so nothing is fetched.
                mPresenter.getPreview(mStuHomework.getOpenClassId(), mStuHomework.getHomeworkId(), null);
                break;
            default:
                break;
        }

    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        if ("movePage".equals(messageEvent.getKey())) {
            // Tells the page to jump to the question named by the event object, whose text is
            // embedded between single quotes.
            mX5WebView.loadUrl("javascript:movePage('" + messageEvent.getObj().toString() + "')");
        } else if ("ykt_exit_page".equals(messageEvent.getKey())) {
            AnswerSheet.clearAnswerSheets();
            getActivity().finish();
        } else if (StringUtils.isEqual("back_video", messageEvent.getKey())) {
            closeVideoFr();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // An open video takes the back press; only after that does back reach the base class.
        if (mFragment != null) {
            closeVideoFr();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        // The web view is detached and destroyed before super.onDestroyView, while the container
        // binding is still present.
        if (mWebView != null) {
            mWebView.removeAllViews();
        }
        if (mX5WebView != null) {
            mX5WebView.destroyDrawingCache();
            mX5WebView.destroy();
            mX5WebView = null;
        }
        super.onDestroyView();
        // Dropping the upload presenter stops callbacks into a destroyed view; it is then nulled.
        if (ossUploadPresenter != null) {
            ossUploadPresenter.dropView();
            ossUploadPresenter = null;
        }
        if (chooseActionPopWindow != null) {
            chooseActionPopWindow.destory();
        }
    }

    @OnClick({R2.id.tv_last, R2.id.tv_save, R2.id.tv_submit, R2.id.tv_next})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Every bottom button closes any inline video first, so playback never stays over a
        // different question.
        closeVideoFr();
        if (i == R.id.tv_last) {
            mX5WebView.loadUrl("javascript:lastQues()");
        } else if (i == R.id.tv_save) {
            if (CommonUtil.isNotFastClick()) {
                // Save sends a draft (flag 1). The page's push and save() start together, but
                // save() only sends after the user confirms in its dialog.
                mIsDraft = 1;
                mX5WebView.loadUrl("javascript:autoSubmitQues()");
                save();
            }

        } else if (i == R.id.tv_submit) {
            if (CommonUtil.isNotFastClick()) {
                mIsDraft = 0;
                mX5WebView.loadUrl("javascript:autoSubmitQues()");
                // Submit waits 300 ms after asking the page to push its current answer, so the map
                // holds that answer before submit() reads it.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        submit();
                    }
                }, 300);
            }
        } else if (i == R.id.tv_next) {
            mX5WebView.loadUrl("javascript:nextQues()");
        }
    }

    /**
     * 保存题目
     */
    private void save() {
        // Checked before any dialog is shown; without a connection only a toast appears.
        if (!checkInternet()) {
            showMessage("网络异常");
            return;
        }
        if (mStuHomework == null || mHomework == null) return;
        // The dialog is kept in mDialog so that submitError, submitCountError and showMessage can
        // reuse or dismiss it.
        mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        mDialog.setTitleText("提示")
                .setContentText("确认保存作业吗？")
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.showCancelButton(false).showContentText(false)
                            .setTitleText("请稍候……")
                            .changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                    // Saving uses stuSubmitHomework and sends no answer payload from map.
                    mPresenter.stuSubmitHomework(mHomeworkStuId, mStuHomework.getOpenClassId(), mHomework.getHomeworkId(),
                            mStuHomework.getHomeworkTermTimeId(), mHomework.getUniqueId(), mHomework.getPaperStructUnique(), mStudyTime, mIsDraft, 0);
                })
                .setCancelText("取消")
                .setCancelClickListener(Dialog::dismiss)
                .show();
    }

    private boolean checkInternet() {
        return NetworkUtils.haveInternet();
    }

    /**
     * 提交学生做的题目
     */
    private void submit() {
        // submit() runs from the delayed runnable, so every precondition is checked again at that
        // point.
        if (!checkInternet()) {
            showMessage("网络异常");
            return;
        }

        if (mStuHomework == null || mHomework == null) return;
        // Rebuilds the sheet from the current answers so the prompt below reflects what the page
        // has just reported.
        setAnswerState(mHomework); //设置答案状态
        boolean isUndo = false;
        String tishi = "确认提交作业吗？";
        // One unanswered entry is enough to switch the prompt to the "questions left unanswered"
        // warning.
        for (BeanAnswerSheet bAnswerSheet : AnswerSheet.mAnswerSheets) {
            if (!bAnswerSheet.isDo()) {
                isUndo = true;
                break;
            }
        }
        if (isUndo) {
            tishi = "存在题目未作答,是否提交?";
        }


        // The delayed runnable may fire after the fragment detached; without a context no dialog
        // is built.
        if (mContext == null) {
            return;
        }
        mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        mDialog.setTitleText("提示")
                .setContentText(tishi)
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.showCancelButton(false).showContentText(false)
                            .setTitleText("请稍候……")
                            .changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                    // The payload is rebuilt from map on each confirmation. Map is a HashMap, so
                    // the entry order is unspecified.
                    answerList.clear();
                    //封装数据
                    for (String key : map.keySet()) {
                        answerList.add(map.get(key));
                    }
                    LogUtils.eTag("DoHomeworkFragment", "mHomeworkStuId=" + mHomeworkStuId + "+ openClassId=" + mStuHomework.getOpenClassId() + "+ homeworkId=" + mHomework.getHomeworkId() + "+ uniqueId=" + mHomework.getUniqueId() + "+ data=" + answerList.toString());
                    // ArrayList.toString joins the entries with ", " inside brackets, so two
                    // entries {"a":1} and {"b":2} are sent as [{"a":1}, {"b":2}], which is a JSON
                    // array.
                    mPresenter.newStuSubmitHomework(mHomeworkStuId, mStuHomework.getOpenClassId(), mHomework.getHomeworkId(),
                            mStuHomework.getHomeworkTermTimeId(), mHomework.getUniqueId(), mHomework.getPaperStructUnique(), mStudyTime, mIsDraft, 1, answerList.toString());
                }).setCancelText("取消")
                .setCancelClickListener(Dialog::dismiss)
                .show();


    }

    /**
     * Main-thread handler used only for the delayed submit.
     */
    private Handler mHandler = new Handler();
    /**
     * Seconds counted at the last onStop; onResume uses it to drop time the timer counted in the
     * background.
     */
    private long stopTime = 0;
    ArrayList<String> oldStuQuestionIds = new ArrayList<>();

    /**
     * Returns homeworkId_userId, the row for saved study time. It shares the prefix that
     * submitSuccess deletes.
     */
    private String getUseTimeDbKey() {
        if (mStuHomework == null) return null;
        return mStuHomework.getHomeworkId() + "_" + GlobalVariables.getUserId();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Remembered in every case, even when the time is not persisted below.
        stopTime = mStudyTime;

        if (mStuHomework == null) return;
        // Only answer modes 2 and 4 persist study time, and only until the homework is submitted.
        if ((mStuHomework.getZtWay() == 2 || mStuHomework.getZtWay() == 4) && !isSubmit) {
            String usetimeDbKey = getUseTimeDbKey();
            if (!TextUtils.isEmpty(usetimeDbKey)) {
                KLog.e("onStop mStudyTime" + mStudyTime);
                updateDb(usetimeDbKey, mStudyTime + "");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rolls back ticks counted while stopped: stopped at 100 seconds with the timer reaching
        // 160 in the background, resuming sets it back to 100.
        if (mStudyTime != 0 && stopTime != 0)
            mStudyTime = stopTime;
    }


    private boolean isNetworkNormal() {
        // Checks whether any active network is available, whereas checkInternet relies on
        // NetworkUtils.haveInternet.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) NetworkUtils.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();

    }

    /**
     * Rebuilds the static answer sheet in paperStuQuestionIds order and marks each entry done or
     * undone from the answers currently in homeworkDetail.
     */
    public void setAnswerState(StuHomework.HomeworkDetail homeworkDetail) {
        AnswerSheet.clearAnswerSheets();
        if (paperStuQuestionIds == null) {
            return;
        }
        if (homeworkDetail == null) {
            return;
        }
        // sort[k] is the index in the question list of the k-th sheet id. With ids [A,B,C] and
        // questions [C,A,B], it becomes [1,2,0]. Every question id must appear in the list, since
        // indexOf would give -1.
        int[] sort = new int[paperStuQuestionIds.size()];
        for (int i = 0; i < paperStuQuestionIds.size(); i++) {
            //得到答题卡里所有题的位置顺序
            int position = paperStuQuestionIds.indexOf(homeworkDetail.getQuestions().get(i).getPaperStuQuestionId());
            //给映射列表赋值
            sort[position] = i;
        }
        // Walks the sheet order and reads each question through the mapping, so answer-sheet
        // entries follow the display order.
        for (int i = 0; i < paperStuQuestionIds.size(); i++) {
            int position = sort[i];
            //判断两个PaperStuQuestionId是否一致
            if (!paperStuQuestionIds.get(i).equals(homeworkDetail.getQuestions().get(position).getPaperStuQuestionId())) {
                continue;
            }
            // Sheet entries are keyed by questionId, not by paperStuQuestionId.
            AnswerSheet.addAnswerSheets(homeworkDetail.getQuestions().get(position).getQuestionId());
            switch (homeworkDetail.getQuestions().get(position).getQuestionType()) {
                case 1:
                case 2:
                case 3:
                case 6:
                case 10:
                    updateQuestionState(homeworkDetail.getQuestions().get(position).getStudentAnswer(), homeworkDetail.getQuestions().get(position).getQuestionId());
                    break;
                case 4:
                case 5:
                    // For types 4 and 5 the answer is a JSON array of objects with a Content
                    // field. It counts as done only when every Content is non-blank, and an empty
                    // array sets neither state.
                    if (homeworkDetail.getQuestions().get(position).getStudentAnswer() == null || "".equals(homeworkDetail.getQuestions().get(position).getStudentAnswer())) {
                        AnswerSheet.setAnswerIsUndone(homeworkDetail.getQuestions().get(position).getQuestionId());
                    } else {
                        com.alibaba.fastjson.JSONArray stuAnswerList = JSONArray.parseArray(homeworkDetail.getQuestions().get(position).getStudentAnswer());
                        for (int j = 0; j < stuAnswerList.size(); j++) {
                            if (stuAnswerList.getJSONObject(j).get("Content").toString().trim().isEmpty()) {
                                AnswerSheet.setAnswerIsUndone(homeworkDetail.getQuestions().get(position).getQuestionId());
                                break;
                            } else {
                                if (j == stuAnswerList.size() - 1) {
                                    AnswerSheet.setAnswerIsDone(homeworkDetail.getQuestions().get(position).getQuestionId());
                                }
                            }
                        }
                    }
                    break;
                case 7:
                    // For type 7 the answer is comma-separated. It is marked done first and
                    // reverted to undone if any part is "-1", so "A,-1,C" ends undone.
                    if (homeworkDetail.getQuestions().get(position).getStudentAnswer() == null) {
                        AnswerSheet.setAnswerIsUndone(homeworkDetail.getQuestions().get(position).getQuestionId());
                    } else {
                        String[] answersArr = homeworkDetail.getQuestions().get(position).getStudentAnswer().split(",");
                        AnswerSheet.setAnswerIsDone(homeworkDetail.getQuestions().get(position).getQuestionId());
                        for (int j = 0; j < answersArr.length; j++) {
                            if ("-1".equals(answersArr[j])) {
                                AnswerSheet.setAnswerIsUndone(homeworkDetail.getQuestions().get(position).getQuestionId());
                                break;
                            }
                        }
                    }
                    break;
                case 8:
                case 9:
                case 11:
                    // Composite types are judged by their sub-questions as a whole.
                    updateSubQuestionState(homeworkDetail.getQuestions().get(position).getQuestionId(), homeworkDetail.getQuestions().get(position).getSubQuestionList());
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * An answer counts as given unless it is empty, "[]" or "undefined".
     */
    public void updateQuestionState(String studentAnswer, String questionId) {
        if (!TextUtils.isEmpty(studentAnswer) && !"[]".equals(studentAnswer) && !"undefined".equals(studentAnswer)) {
            AnswerSheet.setAnswerIsDone(questionId);
        } else {
            AnswerSheet.setAnswerIsUndone(questionId);
        }
    }

    /**
     * Marks the question done only when every sub-question has a non-empty answer. Otherwise no
     * state is set here.
     */
    public void updateSubQuestionState(String questionId, List<StuHomework.HomeworkDetail.QuestionsBean.SubQuestionBean> subQuestionList) {
        int num = 0;
        for (StuHomework.HomeworkDetail.QuestionsBean.SubQuestionBean subQuestionBean : subQuestionList) {
            if (!TextUtils.isEmpty(subQuestionBean.getStudentAnswer())) {
                num++;
            }
        }
        if (num == subQuestionList.size()) {
            AnswerSheet.setAnswerIsDone(questionId);
        }
    }

    /**
     * Methods the page calls as window.stu. Calls may arrive off the UI thread, so UI work is
     * posted through runOnUiThread.
     */
    class JavaScriptInterface {
        JavaScriptInterface() {
        }

        @JavascriptInterface//仍然必不可少
        public String getHomeworkInfo() {
            return questiondata;
        }

        @JavascriptInterface//仍然必不可少
        public void log(String text) {
            KLog.e("###########", text);
        }

        @JavascriptInterface//仍然必不可少
        public void submitQuestion(String questionId, double questionScore, int sortOrder, String paperStuQuestionId,
                                   int questionType, String stuAnswer, String paperStuSubQuestionId, String subQuestionId, float subQuestionScore) {
            // Ignores late reports after a successful submission, so no local rows are recreated
            // after submitSuccess deleted them.
            if (isSubmit) return;
            StringBuilder sb = new StringBuilder(mHomework.getHomeworkId()).append("_").append(GlobalVariables.getUserId()).append("_").append(questionId);
            // Without a connection only a warning is shown; the answer is still recorded locally
            // and in the map.
            boolean checkInternet = NetworkUtils.haveInternet();
            if (!checkInternet) {
                getActivity().runOnUiThread(() -> showMessage("网络异常"));
            }
            String stuanswer = stuAnswer;
            // For type 10, an empty array from the page is stored as "", so the sheet treats it as
            // unanswered.
            if (questionType == 10) {
                if ("[]".equals(stuanswer)) {
                    stuanswer = "";
                }
            }
            KLog.e("stuanswer" + stuanswer);
            JsonObject json = new JsonObject();

            try {
                json.addProperty("paperStuQuestionId", paperStuQuestionId);
                json.addProperty("questionId", questionId);
                json.addProperty("questionScore", questionScore);
                json.addProperty("sortOrder", sortOrder);
                json.addProperty("questionType", questionType);
                json.addProperty("stuAnswer", stuanswer);
                // Composite answers carry the sub-question fields, and the local key gains
                // _subQuestionId, matching the keys getPreviewSuccess reads back.
                if (questionType == 8 || questionType == 9 || questionType == 11) {
                    json.addProperty("paperStuSubQuestionId", paperStuSubQuestionId);
                    json.addProperty("subQuestionId", subQuestionId);
                    json.addProperty("subQuestionScore", subQuestionScore);
                    sb.append("_").append(subQuestionId);
                }
                json.addProperty("sourceType", 2);
                json.addProperty("answerTime", CommonUtil.dateToStamp());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Keeps mHomework in step with the page. Sub-answers are matched by subQuestionId, and
            // other answers by paperStuQuestionId.
            for (int i = 0; i < mHomework.getQuestions().size(); i++) {
                if (questionType == 8 || questionType == 9 || questionType == 11) {
                    for (int j = 0; j < mHomework.getQuestions().get(i).getSubQuestionList().size(); j++) {
                        if (mHomework.getQuestions().get(i).getSubQuestionList().get(j).getSubQuestionId().equals(subQuestionId)) {
                            mHomework.getQuestions().get(i).getSubQuestionList().get(j).setStudentAnswer(stuanswer);
                        }
                    }
                } else {
                    if (mHomework.getQuestions().get(i).getPaperStuQuestionId().equals(paperStuQuestionId)) {
                        mHomework.getQuestions().get(i).setStudentAnswer(stuanswer);
                    }
                }

            }
            StuAnswerBean as = new StuAnswerBean();
            as.setAnswers(stuanswer);
            as.setData(json.toString());
            // The map key is the sub-question's id for composite types, so each sub-answer has its
            // own entry.
            if (questionType == 8 || questionType == 9 || questionType == 11) {
                as.setPaperStuAnswerId(paperStuSubQuestionId);
            } else {
                as.setPaperStuAnswerId(paperStuQuestionId);
            }
            // Stored under the same key the preview restore reads, so the answer returns on the
            // next open until submission deletes it.
            updateDb("" + sb.toString(), stuanswer);
            LogUtils.eTag(TAG, "paperStuQuestionId= " + paperStuQuestionId + "&questionId= " + questionId + "&stuAnswer= " + stuanswer);
            map.put(as.getPaperStuAnswerId(), as.getData());
        }

        @JavascriptInterface//仍然必不可少
        public void filePicker(int fileNumCount) {
            // The pop window must be built on the UI thread.
            getActivity().runOnUiThread(() -> openFile(fileNumCount));
        }

        @JavascriptInterface//仍然必不可少
        public void previewStatement(String url) {
            if (TextUtils.isEmpty(url)) return;
            // Empty URLs and rapid repeat taps are ignored.
            if (!CommonUtil.isNotFastClick()) return;
            boolean isVideo = false;
            // A URL is treated as video when it contains any entry of the application's video
            // list.
            for (int i = 0; i < BaseApplication.getVideoList().size(); i++) {
                if (url.contains((CharSequence) BaseApplication.getVideoList().get(i))) {
                    isVideo = true;
                    break;
                }
            }
            if (isVideo) {
                // Videos are first resolved through the annex presenter, and playback starts in
                // getFileInfoByUrlSuccess.
                annexPresenter.getFileInfoByUrl(url);
            } else {
                // Any other URL opens in the resource route, which receives it as ykt_url.
                ARouter.getInstance().build("/resource_center/ResActivity").withString("ykt_url", url).navigation();
            }
        }


        @JavascriptInterface//仍然必不可少
        public void previewStatementImg(String url) {
            if (TextUtils.isEmpty(url)) return;
            // The image viewer receives a one-item list that starts at index 0, with rotation
            // turned off.
            ArrayList<String> images = new ArrayList<>();
            images.add(url);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("images", images);  /*将图片所在的list传给放大浏览的activity*/
            mBundle.putInt("current", 0);/*将点击的图片位置传给放大浏览的activity*/
            mBundle.putBoolean("isNeedRotate", false);
            mContext.startActivity(new Intent(mContext, BigPictureActivity.class).putExtras(mBundle));

        }

    }

    @Override
    public void uploadAllSuccess(String file) {

    }

    @Override
    public void uploadStart() {

    }

    @Override
    public void uploadSuccess(BeanUploadedValue result, int position, int total) {
        if (result != null) {
            // The thumbnail is chosen from the document type and the original file URL.
            String thumbnailByType = CommonUtil.getThumbnailByType(result.getDocType(), result.getOssOriUrl());
            // The fields are joined in the order url;md5;size;title;thumbnail, with a trailing
            // ';', and passed as one JSON-quoted JS string ('%' escaped too, as the javascript: URL
            // is percent-decoded), so quotes in a file's title stay inside it.
            mX5WebView.loadUrl("javascript:" + "uploadSuccess(" + new Gson().toJson(
                    result.getUrl() + ";" + result.getMd5() + ";" + result.getSize() + ";" + result.getTitle() + ";" + thumbnailByType + ";").replace("%", "\\u0025") + ")");
        }
    }

    @Override
    public void uploading(int percentage) {

    }

    @Override
    public void uploadCancelSuccess() {

    }

    @Override
    public void uploadError(String message) {

    }

    @Override
    public void newStuSaveHomeworkQuestionSuccess(String message, String homeWorkId, @Nullable StuAnswerBean answerList) {

    }
}
