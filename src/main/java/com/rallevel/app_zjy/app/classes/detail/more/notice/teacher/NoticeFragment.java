/*
 * Shows a class's announcements in a list that can be refreshed, loads more pages as the user
 * scrolls, opens an announcement's detail on tap and offers delete on long press. A refresh goes
 * through setCurrentPage(loading), which resets currentPage to 1 and asks the presenter for that
 * page. getClassAnnouncementListSuccess then replaces or appends the rows, decides whether more
 * pages may exist and advances currentPage. A successful delete, or a bus event with key
 * "ykt_refresh_active_list", runs the same refresh. The class passed to newInstance supplies the
 * ids for every request and for the add screen.
 */
package com.rallevel.app_zjy.app.classes.detail.more.notice.teacher;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase;
import com.rallevel.app_zjy.app.classes.detail.more.notice.BeanNoticeBase;
import com.rallevel.app_zjy.app.classes.detail.more.notice.NoticeAdapter;
import com.rallevel.app_zjy.app.classes.detail.more.notice.NoticeContract;
import com.rallevel.app_zjy.app.classes.detail.more.notice.NoticeDetailFragment;
import com.rallevel.app_zjy.app.classes.detail.more.notice.NoticePresenter;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.widget.PpwEditView;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.Objects;

/*******************************
 * 类用途：公告
 *******************************/
public class NoticeFragment extends BaseMvpFragment<NoticePresenter> implements NoticeContract.View, BaseAdapter.OnItemLongClickListener {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    public static final String TAG = "NoticeActivity";
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    /**
     * Next page number to request. It is set to 1 on refresh and incremented after each successful
     * response, so once page 1 has loaded it holds 2 for load-more.
     */
    private int currentPage = 1;
    private NoticeAdapter mAdapter;
    /**
     * Read from the arguments in onCreate. Its course and open-class ids go with every list
     * request.
     */
    private BeanZjyClassBase.BeanZjyClass mZjyClass;

    /**
     * Stores the class under BeanZjyClass.TAG, the same key that onCreate reads back.
     */
    public static NoticeFragment newInstance(BeanZjyClassBase.BeanZjyClass bzc) {
        NoticeFragment fragment = new NoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyClassBase.BeanZjyClass.TAG, bzc);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh_head;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            mZjyClass = bundle.getParcelable(BeanZjyClassBase.BeanZjyClass.TAG);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new NoticePresenter();
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("消息公告");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("新增");
        // The "新增" button hands the open class id, under "ykt_open_class_id", to AddNoticeFragment
        // hosted in a container activity.
        mRightButton.setOnClickListener(view1 -> {
            Bundle bundle = new Bundle();
            bundle.putString("ykt_open_class_id", mZjyClass.getOpenClassId());
            startContainerActivity(AddNoticeFragment.class.getCanonicalName(), bundle);
        });
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh goes through setCurrentPage so the page counter is reset before the
        // request.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        // Starts with no data; rows arrive with the first success callback.
        mAdapter = new NoticeAdapter(R.layout.zjy_item_notice, null);
        mRvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanNoticeBase.BeanNotice.TAG, mAdapter.getItem(position));
            startContainerActivity(NoticeDetailFragment.class.getCanonicalName(), bundle);
        });
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
        // Load-more requests currentPage, which already points one past the last page loaded.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getClassAnnouncementList_new(mZjyClass.getCourseOpenId(), mZjyClass.getOpenClassId(), currentPage), mRvList);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // The spinner is cleared for every page type; only the loading branch turns it back on.
        mRefresh.setRefreshing(false);
        switch (type) {
            case loading:
                // Resetting before the request makes the success callback replace the list instead
                // of appending to it.
                currentPage = 1;
                mRefresh.setRefreshing(true);
                mPresenter.getClassAnnouncementList_new(mZjyClass.getCourseOpenId(),mZjyClass.getOpenClassId(),currentPage);
                break;
            case noData:
                // Marks the adapter as having no further pages.
                mAdapter.loadMoreEnd();
                break;
        }
    }

    @Override
    public void getClassAnnouncementListSuccess(BeanNoticeBase beanBase) {
        // Page 1 replaces the list and later pages append to it.
        if (currentPage == 1) {
            mAdapter.setNewData(beanBase.getDataList());
        } else {
            mAdapter.addData(beanBase.getDataList());
        }
        mAdapter.loadMoreComplete();
        mAdapter.setEnableLoadMore(true);
        // A page of exactly 10 items is taken as full. For example, 10 items keep load-more on,
        // while 7 items, 0 items or a null list end it.
        if (beanBase.getDataList() == null || beanBase.getDataList().size() == 0 || beanBase.getDataList().size() != 10) {
            setCurrentPage(PageType.noData);
        }
        // Runs even after noData, so after a first page of 7 items the counter is 2.
        currentPage++;
    }

    @Override
    public void delClassAnnouncementSuccess(BeanBase beanBase) {
        showMessage(beanBase.getMsg());
        // Reloads from page 1 so the deleted row disappears.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        //刷新消息公告
        if ("ykt_refresh_active_list".equals(event.getKey())) {
            setCurrentPage(PageType.loading);
        }
    }

    @Override
    public boolean onItemLongClick(BaseAdapter adapter, View view, int position) {
        // The popup has edit, delete and cancel callbacks; only delete does anything.
        PpwEditView ppw = new PpwEditView(mContext, new PpwEditView.IOnClickListener() {
            @Override
            public void onEdit() {

            }

            @Override
            public void onDelete() {
                // Uses the position captured at long-press time; requireNonNull throws
                // NullPointerException if the adapter has no item there.
                mPresenter.delClassAnnouncement(Objects.requireNonNull(mAdapter.getItem(position)).getId());
            }

            @Override
            public void onCancel() {

            }
        });
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
        animation.setFillAfter(true);//设置ture,动画执行完后停留在执行完的状态
        ppw.getPpwAnim().startAnimation(animation);
        ppw.getTvCancel().startAnimation(animation);
        // Hides the edit option, leaving only delete and cancel visible.
        ppw.getTvEdit().setVisibility(View.GONE);
        ppw.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Returning true marks the long press as handled.
        return true;
    }
}
