/*
 * Shows a courseware slide deck in an X5 web view, with a top toolbar for paging, page selection,
 * discussion and download, and reports how long the student stayed. Paging is a round trip: the
 * activity calls into the page through WebViewControl, and the page answers through the
 * H5Listenner JavaScript interface. Those answers post runnables to Handlers that update fields
 * and the page counter. Loading is polled until the page reports it is ready, and only then are
 * the total and current slide fetched. A one-second counter accumulates study time, which onStop
 * reports through PushPresenter before asking the directory list to refresh.
 */
package com.rallevel.resourcecenter.app.mooc.word;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinono.widget.other.OnTouchRelativeLayout;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.app_mooc.app.course.directorydetail.DirectoryDetailFragment;
import com.rallevel.resourcecenter.widget.PopupSelectPage;
import com.rallevel.resourcecenter.widget.WebViewControl;
import com.rallevel.resourcecenter.widget.X5WebViewEx;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.push.PushPresenter;
import com.seltavex.compentservice.utils.download.DownloadUtils;
import com.seltavex.libraryframework.base.BaseActivity;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.utils.RxCountDown;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the layout's touch listener so the toolbar can be hidden and shown through layoutHide
 * and layoutShow.
 */
public class MoocPPTActivity extends BaseActivity implements OnTouchRelativeLayout.TouchEventListener {
    @BindView(R2.id.im_discussion)
    ImageView mImDiscussion;
    @BindView(R2.id.iv_download)
    ImageView mIvDownload;
    @BindView(R2.id.rl_doc_consol)
    OnTouchRelativeLayout mRlDocConsol;
    @BindView(R2.id.web_view)
    X5WebViewEx mWebView;
    @BindView(R2.id.tv_percentage)
    TextView mTvPercentage;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.web_view_box)
    RelativeLayout mWebViewBox;
    private boolean isTitleShow = true; // 标题是否显示
    private long mStudyTime = 0; // 学习时长（秒）
    private Handler mHandlerSetPercent = new Handler();
    /**
     * True until the first counter update has run; that first run may jump to the student's saved
     * page, and after it jumps come only from user actions.
     */
    private boolean isFirst = true;
    /**
     * 设置当前播放哪一页
     */
    private Runnable mRunnableSetPercent = new Runnable() {
        @Override
        public void run() {
            // For type 1 resources with a saved page, the saved page replaces the reported one on
            // the first update only; for example, a saved page of 7 makes the counter read 7 / N.
            if (1 == mZjyResource.getType() && mZjyResource.getStuStudyNewlyPicNum() > 0 && isFirst){
                mCurrentSlide = mZjyResource.getStuStudyNewlyPicNum();
            }
            mTvPercentage.setText(mCurrentSlide + " / " + mTotalSlides);
            // Jumps only when the page is past slide 1 and within the deck; with 12 slides a saved
            // page of 7 navigates to 7, while 1 or 15 does not.
            if (isFirst && mCurrentSlide > 1 && mCurrentSlide <= mTotalSlides){
                toPage(mCurrentSlide);
            }
            // Cleared after the first run even when no jump happened; if the current-slide answer
            // arrives before the total, mTotalSlides is still 0 and the saved page is never
            // applied.
            isFirst = false;
        }
    };
    private DownloadUtils mDownloadUtil;
    // 10s未操作，自动隐藏
    private Disposable mCountDownControl;
    /**
     * 总页数
     */
    private int mTotalSlides = 0;
    /**
     * 当前页数
     */
    private int mCurrentSlide = 0;
    /**
     * 当前动画步骤
     */
    private int mCurrentAnimateIndex = 0;
    /**
     * 获取总页数和当前页数
     */
    private Runnable mRunnableGetTotalSlides = new Runnable() {
        @Override
        public void run() {
            // Both answers arrive asynchronously, through getTotalSlides and getCurrentSlide on
            // the JavaScript interface.
            mWebViewControl.getTotalSlides();
            mWebViewControl.getCurrentSlide();
        }
    };

    /**
     * 获取文档是否加载完成
     */
    private Runnable mRunnableIsLoaded = new Runnable() {
        @Override
        public void run() {
            // Waits 100 ms on the handler's thread before asking again, so a page that keeps
            // answering not-loaded is polled roughly every 100 ms until setLoaded(true).
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mWebViewControl.isLoaded();
        }
    };
    /**
     * Created along with the activity; the JavaScript callbacks post here so that WebViewControl
     * calls are made from the thread that owns this Handler.
     */
    private Handler mHandlerPost = new Handler();
    private String mCourseOpenId;
    private boolean isMyCreateCourse;
    private BeanResource mZjyResource;
    private Runnable mRunnableSwitchPpt = new Runnable() {
        @Override
        public void run() {
            // The click handler sets mIsClickNext just before asking for the animation index, so
            // the direction chosen at click time decides which way this runnable moves.
            if (mIsClickNext) {
                mWebViewControl.nextSlide();
            } else {
                mWebViewControl.prevSlide();
            }
            // Requests the new slide number so the counter follows the move.
            mWebViewControl.getCurrentSlide();
        }
    };
    /**
     * 是否是点击下一张
     */
    private boolean mIsClickNext = true;
    /**
     * Assigned in initWebView, which initView reaches only when a resource was passed in.
     */
    private WebViewControl mWebViewControl;

    private PopupSelectPage.ISelectedPageCallback selectedPageCallback = page -> {
        // Receives a zero-based page and opens slide page + 1; with 10 slides and slide 4 showing,
        // page 3 is ignored and page 9 opens slide 10.
        if (page < mTotalSlides && page != (mCurrentSlide - 1)) {
            // For type 1, pages beyond the furthest slide studied are refused; with
            // stuCellPicCount 5, page 5 passes and opens slide 6, while page 6 shows the toast.
            if (1 == mZjyResource.getType() && page > mZjyResource.getStuCellPicCount()){
                showToast("未学习的课件页码，禁止直接跳转");
                return;
            }
            toPage(page + 1);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen theme is applied before setContentView so that the inflated layout uses
        // it.
        setTheme(R.style.Theme_Fullscreen);
        setContentView(R.layout.res_activity_ppt_stu);
        ButterKnife.bind(this);
        // Intent extras must be read before initView, which depends on the resource and the
        // created-course flag.
        getIntentInfo();
        initView();
    }

    @Override
    protected void onDestroy() {
        //销毁Webview
        mWebViewBox.removeView(mWebView);
        // The web view is detached from its container first, then stopped and destroyed; a
        // teardown exception is only logged, so the download helper is still released.
        try {
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.destroyDrawingCache();
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mDownloadUtil != null){
            mDownloadUtil.destroy();
        }
        super.onDestroy();
    }

    private void getIntentInfo() {
        mCourseOpenId = getIntent().getStringExtra("ykt_course_open_id");
        mZjyResource = getIntent().getParcelableExtra(BeanResource.TAG);
        isMyCreateCourse = getIntent().getBooleanExtra("ykt_crate_course_state",false);

    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // Counts study seconds: the first tick comes 10 s after initView and then one per second
        // until destroy, so a deck opened and stopped after 30 s reports about 20.
        Observable.interval(10, 1, TimeUnit.SECONDS)
                .take(Integer.MAX_VALUE)
                .compose(RxUtils.schedulersTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mStudyTime++;
                    }
                });
        // While the toolbar is hidden, a touch brings it back and is consumed; while it is
        // showing, the touch is left to the web view.
        mWebView.setOnTouchListener((v, event) -> {
            if (!isTitleShow)
                layoutShow();
            else
                return false;
            return true;
        });
        // Without a resource nothing else is set up: no title, no page load and no hide countdown.
        if (mZjyResource == null){
            return;
        }
        mTvTitle.setText(mZjyResource.getTitle());
        mRlDocConsol.setOnTouchEventListener(this);
        if (isMyCreateCourse){
            mImDiscussion.setVisibility(View.GONE);
        }else {
            mImDiscussion.setVisibility(View.VISIBLE);
        }
        // The download helper exists only when downloads are allowed, and the download click
        // checks for it.
        if (mZjyResource.isAllowDownLoad()){
            mIvDownload.setVisibility(View.VISIBLE);
            mDownloadUtil = new DownloadUtils(this,mZjyResource);
            }else {
            mIvDownload.setVisibility(View.GONE);
        }
        // initWebView needs the resource's preview URL; the countdown then hides the toolbar after
        // 10 s without interaction.
        initWebView();
        countDownTime();
    }

    @SuppressLint("NewApi")
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);//如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        webSettings.setAllowFileAccess(true); // 设置允许访问文件数据
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowContentAccess(true);

        webSettings.setDatabaseEnabled(true);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setTextZoom(100);

        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(false);
        }

        // Pages loaded from file URLs may not read other files or other origins, while JavaScript,
        // DOM storage and content access stay on for the deck page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        // Cache, history and find matches are cleared before the load, so the deck is fetched
        // anew.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.clearMatches();
        mWebView.setWebChromeClient(new WebChromeClient());
        // 注入js方法：H5Listenner 设置js可以监听事件
        mWebView.addJavascriptInterface(new JavascriptInterface(), "H5Listenner");
        // WebViewControl drives the page, and its answers come back through the H5Listenner object
        // registered above.
        mWebViewControl = new WebViewControl(mWebView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Starts the readiness check once the page finishes; setLoaded then either repeats
                // the check or fetches the slide counts.
                mWebViewControl.isLoaded();
            }
        });
        // mCurrentSlide is still 0 here, so gotopage is 0; a saved page is applied later by
        // mRunnableSetPercent.
        mWebView.loadUrl(mZjyResource.getH5PreviewUrl()+"?gotopage="+mCurrentSlide);
        Log.e("initWebView: ",mZjyResource.getH5PreviewUrl() );
    }

    @OnClick({R2.id.office_next, R2.id.office_up, R2.id.img_back,R2.id.tv_percentage,R2.id.im_discussion,R2.id.iv_download})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.office_up) { // 上一张
            if (isTitleShow){
                layoutHide();
            }
            // Previous and next both first ask the page for its animation step; the move itself
            // happens in mRunnableSwitchPpt after getCurAnimateIndexJava answers, using the
            // direction stored here.
            mIsClickNext = false;
            mWebViewControl.getCurAnimateIndex();
        } else if (id == R.id.office_next) { // 下一张
            if (isTitleShow){
                layoutHide();
            }
            mIsClickNext = true;
            mWebViewControl.getCurAnimateIndex();
        } else if (id == R.id.img_back) {
            onBackPressed();
        } else if (id == R.id.tv_percentage) { // 选择哪一页
            // Type 1 resources with no studied slides cannot open the page picker; otherwise the
            // picker appears only for decks of two or more slides.
            if (1 == mZjyResource.getType() && mZjyResource.getStuCellPicCount() <= 0){
                showToast("未学习的课件禁止快速跳页！");
            }else {
                if (mTotalSlides > 1) {
                    new PopupSelectPage(this,
                            mTotalSlides,
                            mCurrentSlide,
                            selectedPageCallback)
                            .showAtLocation(view,Gravity.NO_GRAVITY, view.getLeft() - 20, mRlDocConsol.getHeight());
                }
            }
        } else if (id == R.id.im_discussion) {
            // Discussion needs a course id; without one, only a toast is shown.
            if (TextUtils.isEmpty(mCourseOpenId)){
                showToast("暂无");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("ykt_course_open_id", mCourseOpenId);
            bundle.putString("ykt_cell_id",mZjyResource.getCellId());
            startContainerActivity(DirectoryDetailFragment.class.getCanonicalName(), bundle);
        } else if (id == R.id.iv_download) {
            if (mDownloadUtil != null){
                mDownloadUtil.download();
            }
        }
    }

    /**
     * 倒计时 控制操作条是否显示
     */
    @SuppressLint("CheckResult")
    private void countDownTime() {
        // Counts down from 10 and hides the toolbar when it emits 0; the disposable is kept so
        // that layoutHide can cancel a countdown still running.
        RxCountDown.countdown(10)
                .compose(MoocPPTActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(disposable -> mCountDownControl = disposable)
                .subscribe(integer -> {
                    if (integer == 0) {
                        layoutHide();
                    }
                });
    }

    /**
     * 跳转到第几页
     */
    private void toPage(int position) {
        // Each jump is followed by a request for the current slide, so the counter and the studied
        // high-water mark update from the page's answer.
        mWebViewControl.toPage(position);
        mWebViewControl.getCurrentSlide();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Resets the counter on every resume, so onStop reports only the time since the latest
        // resume.
        mStudyTime = 0;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mZjyResource != null){
            // Finished resources report through computatLearningTimeLong with the module id, and
            // others through updateMoocStudyTime with a speed of 0.
            if (mZjyResource.isFinish()){
                PushPresenter.computatLearningTimeLong(mCourseOpenId,mZjyResource.getCellId(),mStudyTime,mZjyResource.getModuleId());
            }else {
                PushPresenter.updateMoocStudyTime(mCourseOpenId,mZjyResource.getCellId(),mStudyTime,0);
            }
        }
        // The refresh event is posted on every stop, including when no resource was passed.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("ykt_refresh_directory_list");
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public boolean displayAdapter() {
        return false;
    }

    @Override
    public void layoutHide() {
        // Slides the toolbar up by its own height over 500 ms; layoutShow reverses the same
        // distance.
        ObjectAnimator object = ObjectAnimator.ofFloat(mRlDocConsol,"translationY",0,-mRlDocConsol.getHeight());
        object.setDuration(500);
        object.start();
        isTitleShow = false;
        // Cancels any pending countdown, so a manual hide is not followed by a second one.
        if (mCountDownControl != null && !mCountDownControl.isDisposed()){
            mCountDownControl.dispose();
        }
    }

    @Override
    public void layoutShow() {
        ObjectAnimator object = ObjectAnimator.ofFloat(mRlDocConsol,"translationY",-mRlDocConsol.getHeight(),0);
        object.setDuration(500);
        object.start();
        isTitleShow = true;
        // Each show restarts the 10-second countdown and stores the new disposable in
        // mCountDownControl.
        countDownTime();
    }
    /**
     * Registered as H5Listenner; the page calls these methods, and each hands its work to a
     * Handler instead of touching views directly.
     */
    public class JavascriptInterface{
        /**
         * 获得总页数
         */
        @android.webkit.JavascriptInterface
        public void getTotalSlides(int i){
            mTotalSlides = i;
            // Both slide callbacks post the same runnable, so whichever arrives first performs the
            // one-time saved-page check.
            mHandlerSetPercent.post(mRunnableSetPercent);
        }
        /**
         * 当前页数
         */
        @android.webkit.JavascriptInterface
        public void getCurrentSlide(int i,int k){
            mCurrentAnimateIndex = k;
            mCurrentSlide = i;
            // stuCellPicCount keeps the highest slide reached: visiting slide 8 after 5 raises it
            // to 8 and unlocks picker jumps up to there, and going back never lowers it.
            if (mZjyResource.getStuCellPicCount() < mCurrentSlide){
                mZjyResource.setStuCellPicCount(mCurrentSlide);
            }
            mHandlerSetPercent.post(mRunnableSetPercent);
        }

        /**
         * 动画步骤
         */
        @android.webkit.JavascriptInterface
        public void getCurAnimateIndexJava(int  i){
            mCurrentAnimateIndex = i;
            // The animation step arrives first; only then does mRunnableSwitchPpt move forward or
            // back.
            mHandlerPost.post(mRunnableSwitchPpt);
        }

        /**
         * 文档是否加载完成
         */
        @android.webkit.JavascriptInterface
        public void setLoaded(boolean isLoaded){
            // A false answer schedules another check after a delay; true moves on to fetching the
            // slide counts.
            if (!isLoaded){
                mHandlerPost.post(mRunnableIsLoaded);
            }else{
                mHandlerPost.post(mRunnableGetTotalSlides);
            }
        }
    }
}
