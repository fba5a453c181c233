/*
 * Shows a paged, pull-to-refresh list of comments for one cell, loaded through
 * CellCommentPresenter. The cell id, course open id and dType come from the fragment arguments.
 * setCurrentPage(loading) resets to page 1 and requests data, load-more raises mCurrentPage and
 * requests the next page, and getCellCommentDataSuccess either replaces or appends the rows. The
 * same response supplies the category id and the viewer's own star, which are later passed to the
 * add-comment and reply screens. A delete confirmed in a bottom popup, a successful delete and a
 * "mooc_course_news" event each lead back to a page-1 reload.
 */
package com.rallevel.app_mooc.app.course.directorydetail.comment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.app.course.directorydetail.addcomment.AddCellCommentFragment;
import com.rallevel.app_mooc.app.course.directorydetail.bean.BeanCelledCommentBase;
import com.rallevel.app_mooc.app.course.directorydetail.comment.replay.CellChildCourseReplyFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.widget.PpwEditView;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class CellCommentFragment extends BaseMvpLazyFragment<CellCommentPresenter> implements CellCommentContract.View {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.float_button)
    FloatingActionButton floatingButton;



    /**
     * 1-based page number. Page 1 replaces the list and any higher page appends to it.
     */
    private int mCurrentPage = 1;

    private CellCommentAdapter mAdapter;

    private String mCellId;
    private String mCourseOpenId;
    private int mDType;//查询评论的类型
    /**
     * Taken from the last response and passed to the add-comment screen as "star".
     */
    private int mYStar;//自己打过的星级

    public static final String TAG = "CellCommentFragment";

    public static CellCommentFragment newInstance(Bundle bundle) {
        CellCommentFragment fragment = new CellCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Null until the first successful response, so the reply and add-comment screens get a null
     * category id if opened before then.
     */
    private String mCategoryId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            mCellId = bundle.getString("ykt_cell_id");
            mCourseOpenId = bundle.getString("ykt_course_open_id");
            // The dType value is read from the "index" argument key, not a "dType" key.
            mDType = bundle.getInt("index");
        }


    }

    @Override
    protected void initPresenter() {
        mPresenter = new CellCommentPresenter();
    }

    @Override
    protected int setLayout() {

        return R.layout.fragment_recyclerview_refresh_float;
    }

    @Override
    public void fetchData() {

        // Lazy first load: starts the page-1 request through the same path as pull-to-refresh.
        setCurrentPage(PageType.loading);
    }


    @Override
    public void initView() {
        floatingButton.setScaleType(ImageView.ScaleType.CENTER);
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Created with no data; rows arrive with the first response.
        mAdapter = new CellCommentAdapter(R.layout.mooc_item_cell_comment, null);

        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRvList.setAdapter(mAdapter);
        // Checks the position against the data size first, because the adapter can report
        // positions outside the list, such as the empty view or the load-more row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (position >= mAdapter.getData().size()) {
                return;
            }
            BeanCelledCommentBase.BeanCelledComment comment = mAdapter.getData().get(position);
            if (comment == null) {
                return;
            }
            // Returns early when CommonUtil.isNotFastClick() returns false, so a quick repeat tap
            // does not open a second delete popup.
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            if (view.getId() == R.id.tv_isDelete) {

                deleteComment(comment.getId(), view);
            }
        });
        // Opens the reply screen with this comment's id and author plus the fragment's ids and
        // dType, passed as Bundle arguments.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //mDType 为 4 时没有回复功能
            if (mDType == 4) {
                return;
            }
            if (position >= mAdapter.getData().size()) {
                return;
            }
            BeanCelledCommentBase.BeanCelledComment comment = mAdapter.getData().get(position);
            if (comment == null) {
                return;
            }
            // Opens only the viewer's own comments or comments that are not hidden, the same rows
            // the adapter shows with real content.
            if (comment.isIsMine() ||comment.getIsHide()==0) {


                Bundle bundle = new Bundle();
                bundle.putString("ykt_reply_id", comment.getId());
                bundle.putString("ykt_course_open_id", mCourseOpenId);
                bundle.putString("ykt_cell_id", mCellId);
                bundle.putString("ykt_categoryId", mCategoryId);
                bundle.putString("ykt_user_id", comment.getUserId());
                bundle.putString("ykt_user_name", comment.getDisplayName());
                bundle.putInt("dType", mDType);
                startContainerActivity(CellChildCourseReplyFragment.class.getCanonicalName(), bundle);
            }

        });

        // The empty view is shown by the adapter whenever its data list is empty.
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
        mAdapter.setOnLoadMoreListener(() -> {
            // Raises the page before the request, so the success callback sees a page above 1 and
            // appends.
            mCurrentPage++;
            mPresenter.getCellCommentData(mCourseOpenId, mCellId, mDType, mCurrentPage);

        }, mRvList);

    }

    /**
     * Shows a bottom popup with the edit option hidden. Only onDelete acts, by sending mDType and
     * the comment id to the presenter. Always returns true.
     */
    public boolean deleteComment(String id, View view) {

        PpwEditView ppwEditView = new PpwEditView(mContext, new PpwEditView.IOnClickListener() {
            @Override
            public void onDelete() {
                mPresenter.deleteComment(mDType, id);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onEdit() {

            }
        });

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
        // setFillAfter keeps the views at the animation's end state once it finishes.
        animation.setFillAfter(true);//设置为true，动画转化结束后被应用
        ppwEditView.getPpwAnim().startAnimation(animation);
        ppwEditView.getTvCancel().startAnimation(animation);
        ppwEditView.getTvEdit().setVisibility(View.GONE);

        // The clicked view is used only to reach its window; the popup sits at the bottom with no
        // offset.
        ppwEditView.showAtLocation(view, Gravity.BOTTOM, 0, 0);


        return true;

    }

    @Override
    public void getCellCommentDataSuccess(BeanCelledCommentBase beanFile) {
        // Stores myStar and categoryId from every response, so the newest page always sets them.
        mYStar = beanFile.getMyStar();
        mCategoryId = beanFile.getCategoryId();
        // Sets dType on the adapter before the data is bound, because convert reads it.
        mAdapter.setdType(mDType);
        if (mCurrentPage == 1) {
            mAdapter.setNewData(beanFile.getList());
        } else {
            mAdapter.addData(beanFile.getList());
        }

        // Keeps load-more on only while the loaded row count is at least the page size. With
        // pageSize 10, a first page of 10 rows keeps it on and a first page of 7 turns it off.
        mAdapter.setEnableLoadMore(mAdapter.getData().size() < beanFile.getPagination().getPageSize() ? false : true);
        // Ends the current load-more round, so the adapter can start the next one.
        mAdapter.loadMoreComplete();

    }

    @Override
    public void deleteCommentSuccess(BeanBase beanBase) {

        // Reloads from page 1, so the deleted comment leaves the list.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void saveAllReplySuccess(BeanBase beanBase) {

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {

        // mRefresh is null before the views are bound or after unbind, and then no request is
        // made.
        if (mRefresh == null) {
            return;
        }
        // Stops the spinner first, and only the loading case turns it back on.
        mRefresh.setRefreshing(false);
        switch (pageType) {

            case loading: {
                // Resets to page 1 before requesting, so the response replaces the list rather
                // than appending.
                mCurrentPage = 1;
                mRefresh.setRefreshing(true);
                mPresenter.getCellCommentData(mCourseOpenId, mCellId, mDType, mCurrentPage);
                break;
            }
            case noData: {
                // Marks load-more as ended with no further loading.
                mAdapter.loadMoreEnd(true);
                break;
            }

        }
    }


    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);

        // Only the "mooc_course_news" key triggers a reload, and other events go only to the
        // superclass.
        if ("mooc_course_news".equals(event.getKey())) {
            setCurrentPage(PageType.loading);
        }
    }


    @OnClick(R.id.float_button)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.float_button) {
            Bundle bundle = new Bundle();
            // Passes dType, the viewer's last star and the cell, course and category ids to the
            // add-comment screen.
            bundle.putInt("dType", mDType);//cell 类型
            bundle.putInt("star",mYStar);//评分的星星

            bundle.putString("ykt_cell_id", mCellId);//cell id
            bundle.putString("ykt_course_open_id", mCourseOpenId);//课程open id
            bundle.putString("ykt_categoryId", mCategoryId);//分类 id

            //to 添加评论
            startContainerActivity(AddCellCommentFragment.class.getCanonicalName(), bundle);

        }
    }




}
