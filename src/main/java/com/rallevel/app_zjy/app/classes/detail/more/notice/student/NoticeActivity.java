/*
 * Lists a class's announcements for a student, one page at a time, from NoticePresenter, using the
 * course and class ids read from the launching Intent. A reload can come from onResume,
 * pull-to-refresh, a matching bus event or a new Intent. Every reload goes through
 * setCurrentPage(loading), which resets paging to page 1. The success callback either replaces or
 * appends the adapter data and advances currentPage, and the load-more listener then asks for that
 * page. Tapping a row reports the announcement as viewed and opens NoticeDetailFragment with it.
 */
package com.rallevel.app_zjy.app.classes.detail.more.notice.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.detail.more.notice.BeanNoticeBase;
import com.rallevel.app_zjy.app.classes.detail.more.notice.NoticeAdapter;
import com.rallevel.app_zjy.app.classes.detail.more.notice.NoticeContract;
import com.rallevel.app_zjy.app.classes.detail.more.notice.NoticeDetailFragment;
import com.rallevel.app_zjy.app.classes.detail.more.notice.NoticePresenter;
import com.rallevel.app_zjy.bean.BeanStuCourseBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

public class NoticeActivity extends BaseMvpActivity<NoticePresenter> implements NoticeContract.View {
    public final static String TAG = NoticeActivity.class.getSimpleName();
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    private NoticeAdapter mAdapter;

    /**
     * The next page to request. A reload resets it to 1, and each successful response increments
     * it, so load-more always fetches the page after the last one shown.
     */
    private int currentPage = 1;
    private BeanStuCourseBase.BeanStuCourse mStuCourse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview_refresh_head);
        // The course whose open id and class id go into every request and view report; onNewIntent
        // replaces it.
        mStuCourse = getIntent().getParcelableExtra(BeanStuCourseBase.BeanStuCourse.TAG);
        // Must run before initView, because initView uses mRvList and mRefresh.
        ButterKnife.bind(this);
        initTopView();
        initView();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new NoticePresenter();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText("消息公告");
    }

    /**
     * The first load comes from onResume calling setCurrentPage(loading), not from the base class.
     */
    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.mainColor));
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mAdapter = new NoticeAdapter(R.layout.zjy_item_notice, null);
        mRvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reports the tapped announcement as viewed, then opens its detail screen with the
            // same adapter item.
            mPresenter.lookClassAnnouncement(mStuCourse.getCourseOpenId(), mStuCourse.getOpenClassId(), mAdapter.getItem(position).getId());
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanNoticeBase.BeanNotice.TAG, mAdapter.getItem(position));
            startContainerActivity(NoticeDetailFragment.class.getCanonicalName(), bundle);
        });

        // Shown by the adapter whenever its data list is empty.
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
        mAdapter.setOnLoadMoreListener(new BaseAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // currentPage has already moved past the last loaded page, so this fetches the
                // following one.
                mPresenter.getClassAnnouncementList_new(mStuCourse.getCourseOpenId(), mStuCourse.getOpenClassId(), currentPage);
            }
        }, mRvList);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        setCurrentPage(PageType.loading);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Calls can arrive before the views are bound, so nothing happens until mRefresh exists.
        if (mRefresh == null) return;
        // Clears the spinner for every page type; only the loading case turns it back on.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                // For example, after pages 1 to 3 were shown, a pull-to-refresh requests page 1
                // again, and the success callback then replaces the list.
                currentPage = 1;
                mRefresh.setRefreshing(true);
                mPresenter.getClassAnnouncementList_new(mStuCourse.getCourseOpenId(), mStuCourse.getOpenClassId(), currentPage);
                break;
            case noData:
                // Stops the adapter from asking for more pages until load-more is enabled again.
                mAdapter.loadMoreEnd();
                break;
        }
    }

    @Override
    public void getClassAnnouncementListSuccess(BeanNoticeBase beanNoticeBase) {
        // Page 1 replaces the list, so a reload drops older rows; later pages append to it.
        if (currentPage == 1)
            mAdapter.setNewData(beanNoticeBase.getDataList());
        else
            mAdapter.addData(beanNoticeBase.getDataList());
        mAdapter.loadMoreComplete();
        mAdapter.setEnableLoadMore(true);
        // Any page that does not hold exactly 10 items ends paging. For example, 7 items on page 2
        // call loadMoreEnd, while 10 items keep load-more open for page 3. currentPage is
        // incremented in both cases.
        if (beanNoticeBase.getDataList() ==null || beanNoticeBase.getDataList().size() == 0 || beanNoticeBase.getDataList().size() != 10) {
            setCurrentPage(PageType.noData);
        }
        currentPage++;
    }

    @Override
    public void delClassAnnouncementSuccess(BeanBase base) {

    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Only this key triggers a reload from page 1; other events go no further than the base
        // class.
        if(TextUtils.equals(event.getKey(),"notify_come_refresh_notice_list")){
            setCurrentPage(PageType.loading);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the course taken from the new Intent before reloading, so the list switches to
        // that course.
        mStuCourse =intent.getParcelableExtra(BeanStuCourseBase.BeanStuCourse.TAG);
        setCurrentPage(PageType.loading);
    }
}
