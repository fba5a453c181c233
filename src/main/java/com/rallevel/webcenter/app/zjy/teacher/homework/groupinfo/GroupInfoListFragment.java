/*
 * Shows one homework's groups as an expandable list inside a swipe-to-refresh RecyclerView and
 * opens review or comment screens from it. newInstance packs a BeanHomework and a status into the
 * arguments, and onCreate unpacks them. Each load goes through setCurrentPage(PageType.loading),
 * which calls the unsubmitted-groups request for status 0 and the read-groups request otherwise.
 * Results arrive in getReadGroupHKListSuccess, which attaches each group's students as sub-items,
 * copies the evaluation flag to the adapter and replaces the adapter data. Child-view taps do
 * nothing while the status is 0 or a refresh is running.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prinono.widget.recyclerview.decoration.RecyclerViewDecoration;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.student.homework.bean.HomeworkEvaluationBean;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanZjyHomeworkBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo.bean.BeanGroupBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo.bean.BeanGroupDetail;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo.comment.GroupCommentDetailFragment;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupreview.GroupReviewFragment;
import com.seltavex.compentservice.bean.BeanStuListHomeworkBase;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;

public class GroupInfoListFragment extends BaseMvpLazyFragment<GroupInfoListPresenter> implements GroupInfoListContract.View {

    public static final String TAG = "GroupInfoListFragment";

    /**
     * Makes onResume skip the first resume, so only coming back to the fragment triggers a reload.
     */
    boolean isFirst = true;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * Rebuilt on every successful load and handed to the adapter. The comment-tap handler also
     * reads entries from it by position.
     */
    private ArrayList<MultiItemEntity> mMultiItemEntities;

    public static GroupInfoListFragment newInstance(BeanZjyHomeworkBase.BeanHomework homework, int status) {
        GroupInfoListFragment fragment = new GroupInfoListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyHomeworkBase.BeanHomework.TAG, homework);
        // The key "status" must match the one read in onCreate.
        bundle.putInt("status", status);
        fragment.setArguments(bundle);

        return fragment;
    }

    private BeanZjyHomeworkBase.BeanHomework mHomework;

    /**
     * A value of 0 selects the unsubmitted-groups request and disables child-view taps. It stays 0
     * when no arguments were set.
     */
    private int mStatus;

    private GroupInfoListAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mHomework = bundle.getParcelable(BeanZjyHomeworkBase.BeanHomework.TAG);
            mStatus = bundle.getInt("status");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GroupInfoListPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    /**
     * Does not call the presenter directly. It goes through setCurrentPage so that the spinner and
     * the choice of request stay in one place.
     */
    @Override
    public void fetchData() {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume returns early without fetching. Each later resume reloads the list.
        if (isFirst) {
            isFirst = false;
            return;
        }

        fetchData();
    }

    /**
     * The last response, stored by getReadGroupHKListSuccess. It is null until the first load
     * succeeds, and the comment handler reads homework IDs from it.
     */
    private BeanGroupBase beanGroupBase;

    @Override
    public void initView() {
        mMultiItemEntities = new ArrayList<>();

        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh uses the same loading path as fetchData.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        mRvList.addItemDecoration(new RecyclerViewDecoration(10));

        mAdapter = new GroupInfoListAdapter(null);
        mRvList.setAdapter(mAdapter);
        mRvList.setBackgroundColor(ContextCompat.getColor(mContext, R.color.page_main_color));

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps do nothing for status 0 or while a load is in flight.
            if (mStatus == 0 || mRefresh.isRefreshing()) {
                return;
            }

            if (view.getId() == R.id.tv_setting) {
                //小组回顾
                Bundle bundle = new Bundle();
                // tv_setting is registered only on parent rows, so the item at this position is a
                // group. The group and the current homework are passed to the review screen.
                bundle.putParcelable(BeanGroupBase.BeanGroup.TAG, (BeanGroupBase.BeanGroup) mAdapter.getItem(position));
                bundle.putParcelable(BeanZjyHomeworkBase.BeanHomework.TAG, mHomework);
                startContainerActivity(GroupReviewFragment.class.getCanonicalName(), bundle);
            } else if (view.getId() == R.id.comment) {
                // The comment view exists only on child rows, so only a BeanGroupDetail entry
                // leads on to the comment screen.
                Object object = mMultiItemEntities.get(position);
                if (object instanceof BeanGroupDetail) {//评论
                    BeanGroupDetail bean = (BeanGroupDetail) mMultiItemEntities.get(position);
                    BeanStuListHomeworkBase.BeanStuListHomework mStuListHomework = new BeanStuListHomeworkBase.BeanStuListHomework();

                    // The IDs come from the last response's homework info rather than from
                    // mHomework.
                    mStuListHomework.setCourseOpenId(beanGroupBase.getHomeworkInfo().getCourseOpenId());
                    mStuListHomework.setOpenClassId(beanGroupBase.getHomeworkInfo().getOpenClassId());
                    mStuListHomework.setHomeworkId(beanGroupBase.getHomeworkInfo().getHomeworkId());
                    mStuListHomework.setHomeworkTermTimeId(beanGroupBase.getHomeworkInfo().getHomeworkTermTimeId());
                    HomeworkEvaluationBean.GroupStuListBean mGroupStuListBean = new HomeworkEvaluationBean.GroupStuListBean();

                    // Only the student id is set on this object before it is passed on.
                    mGroupStuListBean.setStuId(bean.getStuId());

                    Bundle bundle = new Bundle();
                    bundle.putParcelable(BeanStuListHomeworkBase.BeanStuListHomework.TAG, mStuListHomework);
                    bundle.putSerializable(HomeworkEvaluationBean.GroupStuListBean.TAG, mGroupStuListBean);
                    startContainerActivity(GroupCommentDetailFragment.class.getCanonicalName(), bundle);
                    KLog.e(bean.getStuName());
                }
            }
        });

        mRvList.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        // The adapter shows empty_view whenever its data is empty.
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        // mRefresh is null before views are bound and after the view binding's unbind clears it.
        // In both cases the call returns without sending a request.
        if (mRefresh == null) {
            return;
        }

        // Every page type first stops the spinner. Only loading turns it back on and sends a
        // request.
        mRefresh.setRefreshing(false);
        switch (currentPage) {
            case loading:
                mRefresh.setRefreshing(true);

                // A non-zero status is passed through to the read-groups request; 0 uses the
                // unsubmitted request, which takes no status.
                if (mStatus != 0) {
                    mPresenter.getReadGroupHKList(mHomework.getCourseOpenId(),
                            mHomework.getOpenClassId(),
                            mHomework.getHomeworkId(),
                            mHomework.getHomeworkTermTimeId(),
                            mStatus
                    );
                } else {
                    mPresenter.getUnSubmitGroupHKList(mHomework.getCourseOpenId(),
                            mHomework.getOpenClassId(),
                            mHomework.getHomeworkId(),
                            mHomework.getHomeworkTermTimeId()
                    );
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getReadGroupHKListSuccess(BeanGroupBase bean) {
        this.beanGroupBase = bean;
        mMultiItemEntities.clear();
        // Each group takes its students from stuScoreNameList when that list is present, and from
        // stuNameList only when it is null. A group with neither is still added, but has no
        // children to expand.
        for (BeanGroupBase.BeanGroup item : bean.getGroupList()) {
            if (item.getStuScoreNameList() != null) {
                for (BeanGroupDetail grandson : item.getStuScoreNameList()) {
                    item.addSubItem(grandson);
                }
            } else if (item.getStuNameList() != null) {
                for (BeanGroupDetail grandson : item.getStuNameList()) {
                    item.addSubItem(grandson);
                }
            }
            mMultiItemEntities.add(item);
        }

        // Set before setNewData so that rows bound from the new data already use the new flag.
        mAdapter.setIsShowEva(bean.getIsShowEva());

        mAdapter.setNewData(mMultiItemEntities);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the list is created only in initView.
        if (mMultiItemEntities != null) {
            mMultiItemEntities.clear();
            mMultiItemEntities = null;
        }
    }
}
