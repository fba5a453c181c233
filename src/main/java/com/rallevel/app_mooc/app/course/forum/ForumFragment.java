/*
 * Shows a course's forum sections in a three-column staggered grid, with pull-to-refresh and
 * paging. setCurrentPage(loading) resets to page 1 and asks ForumPresenter for data, and the
 * presenter answers through getForumSuccess or setCurrentPage(noData). getForumSuccess replaces
 * the rows on page 1 and appends them on later pages. When the isCrateCourse argument is true, the
 * post button is shown and a long press opens an edit/delete popup. A successful delete or a
 * "mooc_course_news" bus event reloads from page 1.
 */
package com.rallevel.app_mooc.app.course.forum;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.app.course.discuss.addorsaveforum.AddOrSaveForumFragment;
import com.rallevel.app_mooc.app.course.discuss.interflow.InterflowFragment;
import com.rallevel.app_mooc.bean.discuss.BeanForum;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.compentservice.widget.PpwEditView;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.Objects;

/**
 * 课程讨论论坛
 */
public class ForumFragment extends BaseMvpFragment<ForumPresenter> implements ForumContract.View, BaseAdapter.OnItemLongClickListener {
    private ForumAdapter mAdapter;
    /**
     * 课程讨论
     */
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    /**
     * 刷新
     */
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * 数据页数
     */
    private int mCurrentPage = 1;
    /**
     * 课程信息
     */
    private BeanCourse mBeanCourse;
    /**
     * Set from the arguments in onCreate and read with equals in initView and onItemLongClick, so
     * it must be filled before either of them runs.
     */
    private Boolean mIsCrateCourse;
    /**
     * ----布局----
     */
    @BindView(R.id.ll_posted)
    LinearLayout mLlPosted;

    /**
     * 论坛主界面
     */
    public static ForumFragment newInstance(BeanCourse beanCourse ,boolean isCrateCourse) {
        ForumFragment fragment = new ForumFragment();
        Bundle bundle = new Bundle();
        // onCreate reads back the course under BeanCourse.TAG and the flag under "isCrateCourse",
        // so these keys must stay the same in both places.
        bundle.putSerializable(BeanCourse.TAG, beanCourse);
        bundle.putBoolean("isCrateCourse",isCrateCourse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.mooc_fragment_forum;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mBeanCourse = (BeanCourse) bundle.getSerializable(BeanCourse.TAG);
            mIsCrateCourse = bundle.getBoolean("isCrateCourse");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ForumPresenter();
    }

    @Override
    public void initView() {
        // The post button is made visible only for a true flag; otherwise it keeps the visibility
        // set in the layout.
        if(mIsCrateCourse.equals(true)){
            mLlPosted.setVisibility(View.VISIBLE);
        }
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // A pull-down goes through the loading branch of setCurrentPage, which resets to page 1.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        // Starts with no data; rows arrive through getForumSuccess.
        mAdapter = new ForumAdapter(R.layout.mooc_item_course_forum, null);
        //课程讨论
        mRvList.setAdapter(mAdapter);
        mRvList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        //点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens InterflowFragment with the course, the tapped entry, ykt_course_state always
            // set to true, and ykt_crate_course_state set from mIsCrateCourse.
            Bundle bundle = new Bundle();
            bundle.putSerializable(BeanCourse.TAG, mBeanCourse);
            bundle.putSerializable(BeanForum.BeanForumDetail.TAG, mAdapter.getItem(position));
            bundle.putBoolean("ykt_course_state",true);
            bundle.putBoolean("ykt_crate_course_state",mIsCrateCourse);
            startContainerActivity(InterflowFragment.class.getCanonicalName(), bundle);
        });
        mAdapter.setOnItemLongClickListener(this);
        //加载更多
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is incremented before the request, so getForumSuccess sees mCurrentPage
            // greater than 1 and appends instead of replacing.
            mCurrentPage++;
            mPresenter.getDiscussNews(mBeanCourse.getCourseOpenId(), mCurrentPage);
        }, mRvList);
    }

    @OnClick(R.id.ll_posted)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_posted) {
            Bundle bundle = new Bundle();
            // Opens the editor with ykt_block set to null, while onEdit puts the entry id under
            // the same key.
            bundle.putString("ykt_course_open_id",mBeanCourse.getCourseOpenId());
            bundle.putString("ykt_block",null);
            bundle.putString("ykt_course_title","title");
            bundle.putString("ykt_course_content","content");
            startContainerActivity(AddOrSaveForumFragment.class.getCanonicalName(), bundle);
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // unbind in ForumFragment_ViewBinding sets mRefresh to null, so a presenter callback that
        // arrives after that returns here.
        if (mRefresh == null) {
            return;
        }
        // The spinner is stopped first, and only the loading branch turns it back on; other
        // PageType values simply stop it.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                //加载数据
                mRefresh.setRefreshing(true);
                mCurrentPage = 1;
                mPresenter.getDiscussNews(mBeanCourse.getCourseOpenId(), mCurrentPage);
                break;
            case noData:
                //空界面
                mAdapter.loadMoreEnd(true);
                break;
        }
    }
    @Override
    public void getForumSuccess(BeanForum beanForum) {
        if (mCurrentPage == 1) {
            mAdapter.setNewData(beanForum.getList());
        } else {
            mAdapter.addData(beanForum.getList());
        }
        // Load-more stays on only while the number of rows shown is at least the page size. With a
        // page size of 10, a first page of 7 rows turns it off and a first page of 10 rows keeps
        // it on.
        mAdapter.setEnableLoadMore(mAdapter.getData().size() >= beanForum.getPagination().getPageSize());
        mAdapter.loadMoreComplete();
    }

    @Override
    public void deleteCateGorySuccess(BeanBase beanBase) {
        showToast(beanBase.getMsg());
        // After a delete, the list is reloaded from page 1 so the removed entry disappears.
        setCurrentPage(PageType.loading);
    }

    @Override
    public boolean onItemLongClick(BaseAdapter adapter, View view, final int position) {
        // For a false flag, false is returned, so the long press is not consumed and no popup
        // opens.
        if(mIsCrateCourse.equals(false)){
            return false;
        }
        PpwEditView ppwEditView = new PpwEditView(mContext, new PpwEditView.IOnClickListener() {
            //编辑
            @Override
            public void onEdit() {
                Bundle bundle = new Bundle();
                bundle.putString("ykt_course_open_id",mBeanCourse.getCourseOpenId());
                // position is captured when the popup is built, and the entry is looked up again
                // by that position when the button is clicked.
                bundle.putString("ykt_course_content",Objects.requireNonNull(mAdapter.getItem(position)).getContent());
                bundle.putString("ykt_course_title",Objects.requireNonNull(mAdapter.getItem(position)).getTitle());
                bundle.putString("ykt_block",Objects.requireNonNull(mAdapter.getItem(position)).getId());
                startContainerActivity(AddOrSaveForumFragment.class.getCanonicalName(), bundle);
            }

            //删除
            @Override
            public void onDelete() {
                // The entry id is sent as the block to delete; on success the presenter calls
                // deleteCateGorySuccess.
                mPresenter.deleteCateGory(mBeanCourse.getCourseOpenId(), Objects.requireNonNull(mAdapter.getItem(position)).getId());
            }

            //取消
            @Override
            public void onCancel() {
            }
        });
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
        // setFillAfter keeps the views in the animation's end state, and this one Animation
        // instance is started on all three views.
        animation.setFillAfter(true);
        ppwEditView.getPpwAnim().startAnimation(animation);
        ppwEditView.getTvCancel().startAnimation(animation);
        ppwEditView.getTvEdit().startAnimation(animation);
        // Shows the popup anchored to the bottom of the pressed view's window.
        ppwEditView.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Returning true consumes the long press.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Any other bus key is passed to the superclass only, with no reload.
        if ("mooc_course_news".equals(event.getKey())) {
            setCurrentPage(PageType.loading);
        }
    }
}
