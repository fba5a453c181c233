/*
 * Shows one cell comment as a header above a paged list of its replies, fetched through the
 * presenter's getCellChildReply. The ids are read once from the arguments in onCreate, reused for
 * every page request and passed on to AddCellChildReplyFragment when replying. mCurrentPage is
 * shared state: setCurrentPage(loading) resets it to 1, load-more increments it, and
 * getCellChildReplySuccess uses it to choose between replacing and appending rows.
 * Pull-to-refresh, a successful delete and the saved-reply event all reload from page 1.
 */
package com.rallevel.app_mooc.app.course.directorydetail.comment.replay;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.app.course.directorydetail.bean.BeanCelledChildReplyBase;
import com.rallevel.app_mooc.app.course.directorydetail.comment.addreply.AddCellChildReplyFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.widget.PpwEditView;
import com.seltavex.compentservice.widget.RichTextView;
import com.seltavex.compentservice.widget.StarBar;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

/**
 * One evaluation, question or note of a cell (dType 2, 1, 3) with its replies. The button answers
 * the comment's author, a tap on a reply answers that reply's author; both open
 * AddCellChildReplyFragment.
 */
public class CellChildCourseReplyFragment extends BaseMvpFragment<CellChildCourseReplyPresenter>
        implements CellChildCourseReplyContract.View {
    public static final String TAG = "CellChildCourseReplyFragment";
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.float_button)
    FloatingActionButton mFloatButton;
    private CellChildCourseReplyAdapter mAdapter;
    private View mHeaderView;
    /**
     * Page last requested; 1 means the next result replaces the list rather than extending it.
     */
    private int mCurrentPage = 1;
    private String mReplyId;
    private String mCourseOpenId;
    private String mCellId;
    private String mCategoryId;
    /**
     * Author of the comment and the default reply target of the float button. mUserName also
     * stands in for the header name when the server sends none.
     */
    private String mUserId;
    private String mUserName;
    private int mDType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mReplyId = bundle.getString("ykt_reply_id");
            mCourseOpenId = bundle.getString("ykt_course_open_id");
            mCellId = bundle.getString("ykt_cell_id");
            mCategoryId = bundle.getString("ykt_categoryId");
            mUserId = bundle.getString("ykt_user_id");
            mUserName = bundle.getString("ykt_user_name");
            // Without arguments every id stays null and mDType stays 0, and those values are sent
            // as they are with each request.
            mDType = bundle.getInt("dType");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CellChildCourseReplyPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh_float;
    }

    @Override
    public void initTopView(View topView) {
        super.initTopView(topView);
        mToolbarTitle.setText("回复");
    }

    @Override
    public void initView() {
        mFloatButton.setScaleType(ImageView.ScaleType.CENTER);
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        // Rows and header share one item layout. The header is added to the adapter, so it sits
        // above the data and is not counted in getData positions.
        mAdapter = new CellChildCourseReplyAdapter(R.layout.mooc_item_cell_comment, null);
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRvList.setAdapter(mAdapter);
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.mooc_item_cell_comment, mRvList, false);
        mAdapter.addHeaderView(mHeaderView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // isNotFastClick drops repeated taps. The size check ignores a position beyond the
            // current data, such as a tap that lands just after a refresh shrank the list.
            if (!CommonUtil.isNotFastClick() || position >= mAdapter.getData().size()) {
                return;
            }
            BeanCelledChildReplyBase.BeanCelledChildReply reply = mAdapter.getData().get(position);
            // A tap on a row targets that row's author instead of the comment's author.
            addReply(reply.getUserId(), reply.getDisplayName());
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!CommonUtil.isNotFastClick() || position >= mAdapter.getData().size()) {
                return;
            }
            if (view.getId() == R.id.tv_isDelete) {
                deleteReply(mAdapter.getData().get(position).getId(), view);
            }
        });
        // The page number is raised before the request, so the success callback sees a value above
        // 1 and appends.
        mAdapter.setOnLoadMoreListener(() -> {
            mCurrentPage++;
            mPresenter.getCellChildReply(mCourseOpenId, mCellId, mReplyId, mDType, mCurrentPage);
        }, mRvList);
    }

    /**
     * Builds the arguments the add-reply screen reads. The thread's ids stay fixed, and only the
     * target user id and name vary with the caller.
     */
    private void addReply(String userId, String userName) {
        Bundle bundle = new Bundle();
        bundle.putString("ykt_reply_id", mReplyId);
        bundle.putString("ykt_course_open_id", mCourseOpenId);
        bundle.putString("ykt_cell_id", mCellId);
        bundle.putString("ykt_categoryId", mCategoryId);
        bundle.putString("ykt_user_id", userId);
        bundle.putString("ykt_user_name", userName);
        bundle.putInt("dType", mDType);
        // Replies are public.
        bundle.putInt("replyType", 1);
        startContainerActivity(AddCellChildReplyFragment.class.getCanonicalName(), bundle);
    }

    /**
     * Shows the edit/delete popup at the bottom of the tapped view with the edit entry hidden,
     * leaving delete and cancel. Delete sends the row's id together with this screen's dType.
     */
    private void deleteReply(String id, View view) {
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
        // setFillAfter keeps the popup at the animation's final frame instead of letting it snap
        // back when the animation ends.
        animation.setFillAfter(true);
        ppwEditView.getPpwAnim().startAnimation(animation);
        ppwEditView.getTvCancel().startAnimation(animation);
        ppwEditView.getTvEdit().setVisibility(View.GONE);
        ppwEditView.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getCellChildReplySuccess(BeanCelledChildReplyBase base) {
        // The comment answered here heads the list.
        RichTextView title = mHeaderView.findViewById(R.id.tv_title);
        // The header text prefers the comment's content and falls back to its title when the
        // content is empty.
        title.setText(TextUtils.isEmpty(base.getReplyToContent()) ? base.getReplyToTitle() : base.getReplyToContent());
        ((TextView) mHeaderView.findViewById(R.id.tv_displayName)).setText(TextUtils.isEmpty(base.getReplyToDisplayName())
                ? mUserName : Html.fromHtml(base.getReplyToDisplayName()).toString());
        ((TextView) mHeaderView.findViewById(R.id.tv_createDate)).setText(base.getReplyToDateCreated());
        mHeaderView.findViewById(R.id.tv_isDelete).setVisibility(View.GONE);
        mHeaderView.findViewById(R.id.tv_isReply).setVisibility(View.GONE);
        StarBar starBar = mHeaderView.findViewById(R.id.rating_bar);
        // A star value of 0 hides the bar; any other value is shown read-only.
        if (base.getStar() == 0) {
            starBar.setVisibility(View.GONE);
        } else {
            starBar.setVisibility(View.VISIBLE);
            starBar.setStarMark(base.getStar());
            starBar.setClickable(false);
        }
        if (mCurrentPage == 1) {
            mAdapter.setNewData(base.getList());
        } else {
            mAdapter.addData(base.getList());
        }
        // Example with page size 10: page 1 returns 10 rows, so load-more stays on. Page 2 adds 4
        // for 14 in total, still at least 10, so one more request goes out. An empty page 3 then
        // makes the presenter call setCurrentPage(noData), which ends loading.
        mAdapter.setEnableLoadMore(base.getPagination() != null
                && mAdapter.getData().size() >= base.getPagination().getPageSize());
        // This runs for every result, the first page included, so a pending load-more spinner
        // always stops.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void deleteCommentSuccess(BeanBase base) {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // The bound views are null before binding and after unbinding, so a late callback is
        // ignored here.
        if (mRefresh == null) {
            return;
        }
        // Every state first stops the refresh spinner; only loading turns it back on.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mCurrentPage = 1;
                mRefresh.setRefreshing(true);
                mPresenter.getCellChildReply(mCourseOpenId, mCellId, mReplyId, mDType, mCurrentPage);
                break;
            case noData:
                mAdapter.loadMoreEnd(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Posted by AddCellChildReplyFragment once a reply is saved.
        if ("mooc_course_news".equals(event.getKey())) {
            setCurrentPage(PageType.loading);
        }
    }

    @OnClick(R.id.float_button)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.float_button) {
            addReply(mUserId, mUserName);
        }
    }
}
