/*
 * Shows a resource as page images with Up and Next buttons and a "page / total" label. After the
 * view is set up, setCurrentPage with the loading page type decides the page count. A picture, or
 * a resource with no status address, is one page. Otherwise the presenter is asked for the
 * conversion status, and getOfficeStatusSuccess takes the page count from that reply and opens the
 * start page. When isRecordStudy holds, a one-second timer counts seconds while the fragment is
 * started. onStop then reports pages and seconds, resets the count and posts a directory-refresh
 * event.
 */
package com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.StuOfficeContract;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.StuOfficePresenter;
import com.rallevel.resourcecenter.bean.BeanOfficeStatus;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.push.BeanPush;
import com.seltavex.compentservice.commonInterface.push.PushPresenter;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows an office document, PDF, PPT or picture as page images. A picture is one page. A document
 * asks its conversion service (the status address) how many pages it has; page n is the image
 * "n.png" under the resource's generated preview folder. A student studying a course cell starts
 * on the page he reached and, on stop, reports the pages seen and the seconds spent.
 */
public class StuOfficeFragment extends BaseMvpFragment<StuOfficePresenter> implements StuOfficeContract.View {
    public static final String TAG = "StuOfficeFragment";

    protected BeanResource mZjyResource;
    protected String mCourseOpenId;
    protected String mOpenClassId;
    protected boolean mShowTitle;
    private ImageView mIvPage;
    private TextView mTvPage;
    /**
     * Page count: 1 for a picture, the status reply's page_count for a document, and 0 until
     * either is known. While it is 0, both buttons do nothing.
     */
    private int mTotalPage = 0;
    /**
     * Counts from 1; 0 while nothing is shown.
     */
    private int mCurrentPage = 0;
    /**
     * Highest page shown since creation. onStop reports it as pages seen and never resets it.
     */
    private int mMaxPage = 0;
    /**
     * Seconds counted by the timer since the last report. onStop resets it to 0 after sending.
     */
    private long mStudyTime = 0;

    /**
     * The bundle keys written by arguments are the ones onCreate reads back, so a key changed in
     * one place must change in the other.
     */
    public static StuOfficeFragment newInstance(BeanResource resource, String courseOpenId, String openClassId,
                                                boolean showAnswerLayout, boolean showTitle) {
        StuOfficeFragment fragment = new StuOfficeFragment();
        fragment.setArguments(arguments(resource, courseOpenId, openClassId, showAnswerLayout, showTitle));
        return fragment;
    }

    protected static Bundle arguments(BeanResource resource, String courseOpenId, String openClassId,
                                      boolean showAnswerLayout, boolean showTitle) {
        Bundle args = new Bundle();
        args.putParcelable(BeanResource.TAG, resource);
        args.putString("ykt_course_open_id", courseOpenId);
        args.putString("ykt_open_class_id", openClassId);
        args.putBoolean("ykt_video_show_answer_layout", showAnswerLayout);
        args.putBoolean("showTitleBar", showTitle);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every field keeps its default, so mZjyResource stays null and
        // initView and setCurrentPage load nothing.
        if (getArguments() != null) {
            mZjyResource = getArguments().getParcelable(BeanResource.TAG);
            mCourseOpenId = getArguments().getString("ykt_course_open_id");
            mOpenClassId = getArguments().getString("ykt_open_class_id");
            mShowTitle = getArguments().getBoolean("showTitleBar", false);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StuOfficePresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_office;
    }

    /**
     * A student's own study of a course cell (role 1, type 1) is reported.
     */
    protected boolean isRecordStudy() {
        return Constant.getRole() == 1 && mZjyResource != null && mZjyResource.getType() == 1;
    }

    /**
     * Called after the user turned the page; direction is "pageUp" or "pageDown".
     */
    protected void onPageTurned(String direction) {
    }

    @Override
    public void initView() {
        LinearLayout llTitle = mRootView.findViewById(R.id.ll_title);
        TextView tvTitle = mRootView.findViewById(R.id.tv_title);
        mIvPage = mRootView.findViewById(R.id.iv_page);
        mTvPage = mRootView.findViewById(R.id.tv_page);
        llTitle.setVisibility(mShowTitle ? View.VISIBLE : View.GONE);
        mRootView.findViewById(R.id.img_back).setOnClickListener(v -> requireActivity().onBackPressed());
        mRootView.findViewById(R.id.office_up).setOnClickListener(v -> {
            // Page 1 and the empty state (0) both fail this test, so Up does nothing there.
            if (mCurrentPage > 1) {
                showPage(mCurrentPage - 1);
                onPageTurned("pageUp");
            }
        });
        mRootView.findViewById(R.id.office_next).setOnClickListener(v -> {
            // With nothing loaded, both values are 0 and neither branch runs. On the last page of
            // a loaded resource, only the toast shows.
            if (mCurrentPage < mTotalPage) {
                showPage(mCurrentPage + 1);
                onPageTurned("pageDown");
            } else if (mTotalPage > 0) {
                showToast("已经是最后一页");
            }
        });
        // The buttons are wired before this check, so they exist even without a resource. The
        // title and the timer need one.
        if (mZjyResource == null) {
            return;
        }
        tvTitle.setText(mZjyResource.getTitle());
        if (isRecordStudy()) {
            // Ticks once a second, the first after one second, and stops when the view is
            // destroyed. Counting is gated on the lifecycle below.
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

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading page type starts a load, and only once both the resource and the
        // presenter exist.
        if (pageType != PageType.loading || mZjyResource == null || mPresenter == null) {
            return;
        }
        String category = mZjyResource.getCategory();
        // With no urls, nothing is shown and mCurrentPage stays 0, so onStop reports nothing.
        if (mZjyResource.getUrls() == null) {
            showToast("文件地址有误");
        } else if ("img".equals(category) || "图片".equals(category) || TextUtils.isEmpty(mZjyResource.getUrls().getStatus())) {
            mTotalPage = 1;
            showPage(1);
        } else {
            // The status address is cut before its first "status": "a/b/status?id" gives "a/b/".
            // An address without "status" is passed whole.
            mPresenter.getOfficeStatus(mZjyResource.getUrls().getStatus().split("status")[0]);
        }
    }

    @Override
    public void getOfficeStatusSuccess(BeanOfficeStatus status) {
        mTotalPage = status.getArgs().getPage_count();
        // A student goes on from the page he reached last time.
        int start = isRecordStudy() ? mZjyResource.getStuStudyNewlyPicNum() : 1;
        // Clamps the start into 1..total: a saved page 0 opens page 1, and page 12 of 10 opens
        // page 10. With page_count 0 the result is still 1, shown as "1 / 0".
        showPage(Math.max(1, Math.min(start, mTotalPage)));
    }

    private void showPage(int page) {
        // Every page change goes through here, so mMaxPage keeps the highest page reached.
        // Starting at 5 and going back to 3 leaves it at 5.
        mCurrentPage = page;
        mMaxPage = Math.max(mMaxPage, page);
        mTvPage.setText(page + " / " + mTotalPage);
        // The placeholder stays until the page image loads. pageUrl needs non-null urls, which
        // setCurrentPage checks before any page is shown.
        Rpicasso.getPicasso(mContext)
                .load(pageUrl(page))
                .placeholder(R.drawable.ic_default_image)
                .into(mIvPage);
    }

    /**
     * A single picture is the original file; a converted document's page is its page image.
     */
    private String pageUrl(int page) {
        String category = mZjyResource.getCategory();
        if ("img".equals(category) || "图片".equals(category) || TextUtils.isEmpty(mZjyResource.getUrls().getStatus())) {
            // The original-file url is preferred; the preview url is used when it is empty.
            return TextUtils.isEmpty(mZjyResource.getUrls().getPreview_oss_ori())
                    ? mZjyResource.getUrls().getPreview() : mZjyResource.getUrls().getPreview_oss_ori();
        }
        // Page 4 becomes the generated folder followed by "/4.png".
        return mZjyResource.getUrls().getPreview_oss_gen() + "/" + page + ".png";
    }

    /**
     * The page shown, counting from 1.
     */
    public int getCurrentPageNumber() {
        return mCurrentPage;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onStop() {
        super.onStop();
        // No report when the user is not recorded, or when no page was ever shown, for example
        // because the status never arrived.
        if (!isRecordStudy() || mCurrentPage == 0) {
            return;
        }
        // Pages seen is the larger of this session's highest page and the count stored on the
        // resource: highest 5 and stored 8 sends 8. The current page is sent as the page reached.
        BeanPush push = new BeanPush(mCourseOpenId, mOpenClassId, mZjyResource.getCellId(), mZjyResource.getCellLogId(),
                Math.max(mMaxPage, mZjyResource.getStuCellPicCount()), mCurrentPage, mZjyResource.getToken(), "", "", "");
        push.setStuCellViewTime(mStudyTime);
        // If dateToStamp throws, answerTime stays null and is both set and passed to getSecretKey
        // as null.
        String answerTime = null;
        try {
            answerTime = CommonUtil.dateToStamp();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        push.setStuId(Constant.getUserId());
        push.setAnswerTime(answerTime);
        // The key is derived from the same answer time sent with the push, together with the cell
        // id.
        push.setSecretKey(CommonUtil.getSecretKey(answerTime, mZjyResource.getCellId()));
        PushPresenter.newStuProcessCellLog(push);
        // Reset after sending, so the next stop reports only the seconds counted after this one.
        mStudyTime = 0;
        // Stored on the resource, so a later status reply in this fragment resumes from this page.
        mZjyResource.setStuStudyNewlyPicNum(mCurrentPage);
        // Posted on the default EventBus under the key ykt_refresh_directory_list, for subscribers
        // to that key.
        MessageEvent refresh = new MessageEvent();
        refresh.setKey("ykt_refresh_directory_list");
        EventBus.getDefault().post(refresh);
    }
}
