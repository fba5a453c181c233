/*
 * Shows a course's announcements in a list that pages and can be pulled to refresh. The presenter
 * fetches pages and reports back through getCourseNewsSuccess, setCurrentPage, showMessage and
 * deleteCourseNewsSuccess. Reloads and load-more requests share mCurrentPage: a reload resets it
 * to 1, and getCourseNewsSuccess reads it to choose between replacing and appending rows. When the
 * creator flag is set, the user can post, edit and delete announcements; otherwise rows only open
 * their detail screen. A reload happens on pull-to-refresh, after a delete, and when an event with
 * key "mooc_course_news" arrives.
 */
package com.rallevel.app_mooc.app.course.announcement;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.R2;
import com.rallevel.app_mooc.app.course.announcement.addannouncement.AddAnnouncementFragment;
import com.rallevel.app_mooc.app.course.announcement.announcementdetail.AnnouncementDetailFragment;
import com.rallevel.app_mooc.bean.BeanAnnouncement;
import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.compentservice.widget.PpwEditView;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AnnouncementFragment extends BaseMvpFragment<AnnouncementPresenter>
        implements AnnouncementContract.View,
        BaseAdapter.OnItemLongClickListener {
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * One-based page number. Every reload resets it to 1, and each load-more raises it before the
     * request is sent.
     */
    private int mCurrentPage = 1;
    private AnnouncementAdapter mAdapter;
    private BeanCourse mBeanCourse;
    @BindView(R2.id.ll_posted)
    LinearLayout mLlPosted;
    /**
     * Boxed flag that is set only in onCreate, and only when arguments exist. initView and
     * onItemLongClick unbox it, so it must be set before either runs, or a NullPointerException is
     * thrown.
     */
    private Boolean mIsCrateCourse;

    /**
     * Packs the course and the creator flag into the fragment arguments, which onCreate reads back
     * under the same keys.
     */
    public static AnnouncementFragment newInstance(BeanCourse beanCourse, boolean isCrateCourse) {
        AnnouncementFragment fragment = new AnnouncementFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(BeanCourse.TAG, beanCourse);
        arguments.putBoolean("isCrateCourse", isCrateCourse);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mBeanCourse = (BeanCourse) arguments.getSerializable(BeanCourse.TAG);
            mIsCrateCourse = arguments.getBoolean("isCrateCourse");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.mooc_fragment_announcement;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AnnouncementPresenter();
    }

    @Override
    public void initView() {
        // The posting entry is made visible only for creators. Otherwise it keeps whatever
        // visibility the layout gives it.
        if (mIsCrateCourse.equals(true)) {
            mLlPosted.setVisibility(View.VISIBLE);
        }
        List<BeanAnnouncement> items = new ArrayList<>();
        mAdapter = new AnnouncementAdapter(R.layout.mooc_item_announcement, items);
        mRvList.setAdapter(mAdapter);
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        // Pull-to-refresh goes through setCurrentPage(loading), so it resets to page 1 and
        // replaces the list.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        // The page number goes up before the request. After page 1 has loaded, the first load-more
        // asks for page 2, and the next one asks for page 3.
        mAdapter.setOnLoadMoreListener(() -> {
            mCurrentPage++;
            mPresenter.getCourseNews(mBeanCourse.getCourseOpenId(), mCurrentPage);
        }, mRvList);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // requireNonNull throws if the adapter has no item at the clicked position.
            bundle.putString("courseNewsId", Objects.requireNonNull(mAdapter.getItem(position)).getId());
            startContainerActivity(AnnouncementDetailFragment.class.getCanonicalName(), bundle);
        });

        mAdapter.setOnItemLongClickListener(this);
        // The empty layout appears while the adapter holds no rows.
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
    }

    /**
     * This opens the add screen with only the course id. The edit path reuses the same screen but
     * also passes an announcement id.
     */
    @OnClick(R2.id.ll_posted)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_posted) {
            Bundle bundle = new Bundle();
            bundle.putString("ykt_course_open_id", mBeanCourse.getCourseOpenId());
            startContainerActivity(AddAnnouncementFragment.class.getCanonicalName(), bundle);
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * The root view is made visible first. The method then stops if the views are already unbound,
     * since mRefresh is null then. It clears the spinner before the switch so that only the
     * loading case turns it back on. noData, which the presenter sends for an empty page, ends
     * load-more. Any other page type is ignored.
     */
    @Override
    public void setCurrentPage(PageType pageType) {
        mRootView.setVisibility(View.VISIBLE);
        if (mRefresh == null) return;
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mCurrentPage = 1;
                mPresenter.getCourseNews(mBeanCourse.getCourseOpenId(), mCurrentPage);
                break;
            case noData:
                mAdapter.loadMoreEnd(true);
                break;
            default:
                break;
        }
    }

    /**
     * On page 1 the rows replace the list; on any later page they are appended.
     */
    @Override
    public void getCourseNewsSuccess(BaseBean<List<BeanAnnouncement>> baseBean) {
        if (mCurrentPage == 1) {
            mAdapter.setNewData(baseBean.getList());
        } else {
            mAdapter.addData(baseBean.getList());
        }
        // Paging stays on only while the last request returned a full page. With page size 10, 10
        // rows keep it on and 9 turn it off.
        mAdapter.setEnableLoadMore(baseBean.getList().size() >= baseBean.getPagination().getPageSize());
        mAdapter.loadMoreComplete();
    }

    @Override
    public void deleteCourseNewsSuccess(BeanBase baseBean) {
        showToast(baseBean.getMsg());
        // The list reloads from page 1 so it matches the server after the row is gone.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        // Other screens post this key, for example after adding or editing an announcement, to
        // make the list reload.
        if ("mooc_course_news".equals(messageEvent.getKey())) {
            setCurrentPage(PageType.loading);
        }
    }

    /**
     * Non-creators get false, so the long click is not consumed. Creators get a bottom popup with
     * edit, delete and cancel, and true is returned.
     */
    @Override
    public boolean onItemLongClick(BaseAdapter adapter, View view, final int position) {
        if (!mIsCrateCourse) {
            return false;
        }
        PpwEditView ppwEditView = new PpwEditView(mContext, new PpwEditView.IOnClickListener() {
            @Override
            public void onEdit() {
                Bundle bundle = new Bundle();
                bundle.putString("ykt_course_open_id", mBeanCourse.getCourseOpenId());
                // Unlike posting, edit also sends the announcement id so the add screen can open
                // the existing item.
                bundle.putString("ykt_announcement_id", Objects.requireNonNull(mAdapter.getItem(position)).getId());
                startContainerActivity(AddAnnouncementFragment.class.getCanonicalName(), bundle);
            }

            @Override
            public void onDelete() {
                // The presenter sends the delete request. If it succeeds, deleteCourseNewsSuccess
                // reloads the list.
                mPresenter.deleteCourseNews(Objects.requireNonNull(mAdapter.getItem(position)).getId());
            }

            @Override
            public void onCancel() {

            }
        });
        // One animation instance drives three views. setFillAfter keeps them in their end position
        // once it finishes.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
        animation.setFillAfter(true);
        ppwEditView.getPpwAnim().startAnimation(animation);
        ppwEditView.getTvCancel().startAnimation(animation);
        ppwEditView.getTvEdit().startAnimation(animation);
        ppwEditView.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return true;
    }
}
