/*
 * Loads a document's H5 player in an X5 WebView and drives it through WebViewControl, whose
 * answers return through the JavascriptInterface. After a page load, the page is asked whether it
 * is ready, every 100 ms until it says yes. Then it is asked for the slide total and the current
 * slide, which are shown as "current / total". When isRecordStudy holds, a one-second timer counts
 * the visible seconds, and onStop reports the current and highest slide, resets the timer and asks
 * the directory list to refresh.
 */
package com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.widget.WebViewControl;
import com.rallevel.resourcecenter.widget.X5WebViewEx;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.push.BeanPush;
import com.seltavex.compentservice.commonInterface.push.PushPresenter;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.base.BaseFragment;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.utils.RxUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a document through its H5 player page (the resource's h5PreviewUrl), turning slides
 * through the page script as MoocPPTActivity does. A student studying a course cell starts on the
 * slide he reached and, on stop, reports the slides seen and the seconds spent.
 */
public class StuH5OfficeFragment extends BaseFragment {
    public static final String TAG = "StuH5OfficeFragment";

    /**
     * Protected so subclasses can read the resource and ids and override isRecordStudy and
     * onPageTurned.
     */
    protected BeanResource mZjyResource;
    protected String mCourseOpenId;
    protected String mOpenClassId;
    protected boolean mShowTitle;
    private X5WebViewEx mWebView;
    private TextView mTvPercentage;
    private WebViewControl mWebViewControl;
    /**
     * Bound to the main looper: the script's callbacks run off the UI thread, so every field write
     * and view update is posted here.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mTotalSlides = 0;
    /**
     * 0 until the page reports a slide; onStop reports nothing while it is 0.
     */
    private int mCurrentSlide = 0;
    /**
     * The highest slide reported while this fragment is alive; it never goes down.
     */
    private int mMaxSlide = 0;
    /**
     * Seconds counted since the last report.
     */
    private long mStudyTime = 0;

    public static StuH5OfficeFragment newInstance(BeanResource resource, String courseOpenId, String openClassId,
                                                  boolean showAnswerLayout, boolean showTitle) {
        StuH5OfficeFragment fragment = new StuH5OfficeFragment();
        // The arguments come from StuOfficeFragment.arguments, so the keys read in onCreate must
        // match the ones it writes.
        fragment.setArguments(StuOfficeFragment.arguments(resource, courseOpenId, openClassId, showAnswerLayout, showTitle));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mZjyResource = getArguments().getParcelable(BeanResource.TAG);
            mCourseOpenId = getArguments().getString("ykt_course_open_id");
            mOpenClassId = getArguments().getString("ykt_open_class_id");
            mShowTitle = getArguments().getBoolean("showTitleBar", false);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_office_h5;
    }

    /**
     * Recording needs role 1 and resource type 1; without it there is no timer, the player opens
     * at slide 1 and onStop reports nothing.
     */
    protected boolean isRecordStudy() {
        return Constant.getRole() == 1 && mZjyResource != null && mZjyResource.getType() == 1;
    }

    /**
     * Called after the user turned the slide; direction is "pageUp" or "pageDown".
     */
    protected void onPageTurned(String direction) {
    }

    @Override
    public void initView() {
        LinearLayout llTitle = mRootView.findViewById(R.id.ll_title);
        TextView tvTitle = mRootView.findViewById(R.id.tv_title);
        mWebView = mRootView.findViewById(R.id.web_view);
        mTvPercentage = mRootView.findViewById(R.id.tv_percentage);
        llTitle.setVisibility(mShowTitle ? View.VISIBLE : View.GONE);
        mRootView.findViewById(R.id.img_back).setOnClickListener(v -> requireActivity().onBackPressed());
        mRootView.findViewById(R.id.office_up).setOnClickListener(v -> {
            if (mWebViewControl != null) {
                // Asking for the current slide right after the turn makes the page answer through
                // getCurrentSlide, which updates the counter; the buttons do nothing until
                // initWebView has built the control.
                mWebViewControl.prevSlide();
                mWebViewControl.getCurrentSlide();
                onPageTurned("pageUp");
            }
        });
        mRootView.findViewById(R.id.office_next).setOnClickListener(v -> {
            if (mWebViewControl != null) {
                mWebViewControl.nextSlide();
                mWebViewControl.getCurrentSlide();
                onPageTurned("pageDown");
            }
        });
        // A missing resource or URL returns before initWebView, so the control stays null, the
        // buttons do nothing and no timer starts.
        if (mZjyResource == null || TextUtils.isEmpty(mZjyResource.getH5PreviewUrl())) {
            showToast("文件地址有误");
            return;
        }
        tvTitle.setText(mZjyResource.getTitle());
        initWebView();
        if (isRecordStudy()) {
            // Ticks once a second and is disposed when the view is destroyed, so it never counts
            // into a released view.
            Observable.interval(1, 1, TimeUnit.SECONDS)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(tick -> {
                        // Only seconds while the page is shown count; stopped, it is in the background.
                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            mStudyTime++;
                        }
                    });
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        // The control and the callbacks both rely on script; a text zoom of 100 keeps the system
        // font scale from resizing the player.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setTextZoom(100);
        mWebView.setWebChromeClient(new WebChromeClient());
        // The page script calls back under this name, so it must not change.
        mWebView.addJavascriptInterface(new JavascriptInterface(), "H5Listenner");
        mWebViewControl = new WebViewControl(mWebView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (mWebViewControl != null) {
                    // Each finished page load starts the readiness poll handled by setLoaded.
                    mWebViewControl.isLoaded();
                }
            }
        });
        // Resumes at the last slide the student reached, and at least slide 1: a stored 0 opens
        // slide 1, a stored 7 opens slide 7.
        int start = isRecordStudy() ? Math.max(1, mZjyResource.getStuStudyNewlyPicNum()) : 1;
        mWebView.loadUrl(mZjyResource.getH5PreviewUrl() + "?gotopage=" + start);
    }

    private void showSlide() {
        if (mTvPercentage != null) {
            // Shows, for example, "3 / 12"; before the answers arrive the counts are still 0.
            mTvPercentage.setText(mCurrentSlide + " / " + mTotalSlides);
        }
    }

    /**
     * The page script's answers, under the name H5Listenner; they come off the UI thread.
     */
    public class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void setLoaded(boolean isLoaded) {
            // A "not loaded" answer asks again after 100 ms and keeps polling until the page is
            // ready; a "loaded" answer asks at once for the total and the current slide.
            mHandler.postDelayed(() -> {
                if (mWebViewControl == null) {
                    return;
                }
                if (isLoaded) {
                    mWebViewControl.getTotalSlides();
                    mWebViewControl.getCurrentSlide();
                } else {
                    mWebViewControl.isLoaded();
                }
            }, isLoaded ? 0 : 100);
        }

        @android.webkit.JavascriptInterface
        public void getTotalSlides(int total) {
            mHandler.post(() -> {
                mTotalSlides = total;
                showSlide();
            });
        }

        @android.webkit.JavascriptInterface
        public void getCurrentSlide(int slide, int animateIndex) {
            mHandler.post(() -> {
                mCurrentSlide = slide;
                // Going forward to 5 and back to 2 leaves mCurrentSlide at 2 and mMaxSlide at 5.
                mMaxSlide = Math.max(mMaxSlide, slide);
                showSlide();
            });
        }

        /**
         * The animation index is not used.
         */
        @android.webkit.JavascriptInterface
        public void getCurAnimateIndexJava(int animateIndex) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // No report is sent without recording, or before any slide has been reported.
        if (!isRecordStudy() || mCurrentSlide == 0) {
            return;
        }
        // The slide count sent is the higher of this session's highest slide and the stored count:
        // a highest of 5 and a stored 8 send 8; the current slide is sent as the newest.
        BeanPush push = new BeanPush(mCourseOpenId, mOpenClassId, mZjyResource.getCellId(), mZjyResource.getCellLogId(),
                Math.max(mMaxSlide, mZjyResource.getStuCellPicCount()), mCurrentSlide, mZjyResource.getToken(), "", "", "");
        push.setStuCellViewTime(mStudyTime);
        // If the stamp cannot be made, the error is only logged and the report still goes out.
        String answerTime = null;
        try {
            answerTime = CommonUtil.dateToStamp();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        push.setStuId(Constant.getUserId());
        push.setAnswerTime(answerTime);
        // The key is built from the same answerTime set on the push, so both must use the same
        // value.
        push.setSecretKey(CommonUtil.getSecretKey(answerTime, mZjyResource.getCellId()));
        PushPresenter.newStuProcessCellLog(push);
        // 40 seconds, a stop, then 20 more seconds report 40 and then 20.
        mStudyTime = 0;
        // The next view created for this resource starts the player at this slide.
        mZjyResource.setStuStudyNewlyPicNum(mCurrentSlide);
        MessageEvent refresh = new MessageEvent();
        refresh.setKey("ykt_refresh_directory_list");
        // The directory list reloads on this key to show the new progress.
        EventBus.getDefault().post(refresh);
    }

    @Override
    public void onDestroyView() {
        // Pending polls are dropped before the WebView goes, so none reach a destroyed view.
        mHandler.removeCallbacksAndMessages(null);
        if (mWebView != null) {
            try {
                mWebView.stopLoading();
                mWebView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWebView = null;
        }
        // A poll that is already running sees the null control and stops.
        mWebViewControl = null;
        super.onDestroyView();
    }
}
