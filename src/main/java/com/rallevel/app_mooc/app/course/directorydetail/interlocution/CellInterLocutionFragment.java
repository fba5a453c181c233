/*
 * Shows the paged list of questions and answers for one course cell, with pull-to-refresh,
 * load-more, deletion of the user's own entries and navigation to reply and add-comment screens.
 * Course id, cell id and type come from the arguments; the presenter requests pages and calls back
 * the success, message and page-state methods here. mCurrentPage is shared state:
 * setCurrentPage(loading) resets it to 1 and fetches, load-more increments it, and the success
 * callback uses it to replace or append. Refresh, the first lazy fetch, a successful delete and
 * the course-news event all reload from page 1.
 */
package com.rallevel.app_mooc.app.course.directorydetail.interlocution;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.app.course.directorydetail.addcomment.AddCellCommentFragment;
import com.rallevel.app_mooc.app.course.directorydetail.bean.BeanCelledInterLocutionBase;
import com.rallevel.app_mooc.app.course.directorydetail.comment.replay.CellChildCourseReplyFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.widget.PpwEditView;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class CellInterLocutionFragment extends BaseMvpLazyFragment<CellInterLocuationPresenter> implements CellInterLocutionContract.View {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.float_button)
    FloatingActionButton mFloatButton;
    private CellInterLocuationAdapter mAdapter;

    public static CellInterLocutionFragment newInstance(Bundle bundle) {
        CellInterLocutionFragment fragment = new CellInterLocutionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Page index of the latest request; 1 means the response replaces the adapter's data instead
     * of being appended.
     */
    private int mCurrentPage = 1;
    private String mCellId;
    private String mCourseOpenId;
    /**
     * Read from the index argument and forwarded to delete requests and to both child screens.
     */
    private int mDType;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the ids stay null and are sent as null in every request.
        if (getArguments() != null) {
            mCellId = bundle.getString("ykt_cell_id");
            mCourseOpenId = bundle.getString("ykt_course_open_id");
            mDType = bundle.getInt("index");
        }
    }

    @Override
    public void initView() {
        mFloatButton.setScaleType(ImageView.ScaleType.CENTER);
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        mAdapter = new CellInterLocuationAdapter(R.layout.mooc_item_cell_comment, null);
        // Pull-to-refresh goes through setCurrentPage, which resets the page to 1 before
        // requesting.
        mRefresh.setOnRefreshListener(() -> CellInterLocutionFragment.this.setCurrentPage(PageType.loading));
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Rapid repeat taps are dropped so one tap opens one popup.
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            BeanCelledInterLocutionBase.BeanCelledInterLocution model = mAdapter.getData().get(position);
            if (null == model) {
                return;
            }
            if (view.getId() == R.id.tv_isDelete) {
                deleteComment(model.getId(), view);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            // Positions at or past the data size are ignored so get(position) cannot throw.
            if (position >= mAdapter.getData().size()) {
                return;
            }
            BeanCelledInterLocutionBase.BeanCelledInterLocution model = mAdapter.getData().get(position);
            if (null == model) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("ykt_reply_id", model.getId());
            bundle.putString("ykt_course_open_id", mCourseOpenId);
            bundle.putString("ykt_cell_id", mCellId);
            // mCategoryId comes from the last successful load and is null until one arrives.
            bundle.putString("ykt_categoryId", mCategoryId);
            bundle.putString("ykt_user_id", model.getUserId());
            bundle.putString("ykt_user_name", model.getDisPlayName());
            bundle.putInt("dType", mDType);
            startContainerActivity(CellChildCourseReplyFragment.class.getCanonicalName(), bundle);
        });
        // The page advances before the request, so the first load-more asks for page 2 and its
        // rows are appended.
        mAdapter.setOnLoadMoreListener(() -> {
            mCurrentPage++;
            mPresenter.getCellInterLocutionData(
                    mCourseOpenId, mCellId, mCurrentPage);
        }, mRvList);
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
    }


    /**
     * Opens a bottom popup with the edit option hidden; only its delete action does anything,
     * sending the delete request with this fragment's type. Always returns true.
     */
    public boolean deleteComment(String id, View view) {
        PpwEditView mPop = new PpwEditView(mContext, new PpwEditView.IOnClickListener() {

            @Override
            public void onEdit() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDelete() {
                mPresenter.deleteComment(mDType, id);
            }
        });
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
        // Keeps the slide animation's end state after it finishes.
        animation.setFillAfter(true);
        mPop.getPpwAnim().startAnimation(animation);
        mPop.getTvCancel().startAnimation(animation);
        mPop.getTvEdit().setVisibility(View.GONE);
        mPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return true;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CellInterLocuationPresenter();
    }

    private String mCategoryId;

    @Override
    public void getCellInterLocutionDataSuccess(BeanCelledInterLocutionBase base) {
        mCategoryId = base.getCategoryId();
        if (mCurrentPage == 1) {
            mAdapter.setNewData(base.getList());
        } else {
            mAdapter.addData(base.getList());
        }
        // Load-more stays enabled only while the total rows held are at least the page size: with
        // a page size of 10, a first page of 7 rows disables it, while 10 rows keeps it on.
        mAdapter.setEnableLoadMore(mAdapter.getData().size() < base.getPagination().getPageSize() ? false : true);
        // Clears the adapter's loading state so the next scroll to the end can trigger another
        // load.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void deleteCommentSuccess(BeanBase result) {
        // After a delete the whole list reloads from page 1 instead of removing the row locally.
        setCurrentPage(PageType.loading);
    }

    @OnClick(R.id.float_button)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.float_button) {
            Bundle bundle = new Bundle();
            bundle.putString("ykt_cell_id", mCellId);
            bundle.putString("ykt_course_open_id", mCourseOpenId);
            bundle.putString("ykt_categoryId", mCategoryId);
            bundle.putInt("dType", mDType);
            startContainerActivity(AddCellCommentFragment.class.getCanonicalName(), bundle);
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        // The swipe layout is null before views are bound and after unbind, so state changes are
        // ignored then.
        if (null == mRefresh) {
            return;
        }
        // Every state first stops the spinner; loading turns it back on and resets the page to 1
        // before fetching.
        mRefresh.setRefreshing(false);
        switch (currentPage) {
            case loading:
                mCurrentPage = 1;
                mRefresh.setRefreshing(true);
                mPresenter.getCellInterLocutionData(
                        mCourseOpenId, mCellId, mCurrentPage);
                break;
            case noData:
                // No data means paging has reached its end, so the load-more footer is finished.
                mAdapter.loadMoreEnd(true);//数据全部加载完毕
                break;
            default:
                break;
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh_float;
    }

    @Override
    public void fetchData() {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Only the course-news event triggers a reload; other events are left to the base class.
        if ("mooc_course_news".equals(event.getKey())) {
            setCurrentPage(PageType.loading);
        }
    }
}
