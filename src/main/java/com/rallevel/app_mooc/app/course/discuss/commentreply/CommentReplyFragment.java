/*
 * Shows one topic with its paginated replies, and lets the viewer post a reply, delete their own,
 * vote and open a reply's child thread. newInstance supplies the course and topic; onResume calls
 * setCurrentPage(loading), which resets to page 1 and asks the presenter. getComReplySuccess
 * builds two header views once, then replaces or appends rows. Load-more raises mCurrentPage
 * before each request. Votes return in likeSuccess; adds and deletes return in
 * deleteOrAddReplySuccess, which reloads page 1. The refresh spinner doubles as the guard against
 * a second vote request in flight.
 */
package com.rallevel.app_mooc.app.course.discuss.commentreply;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.ninegridnew.mooc.MoocNineGridView;
import com.prinono.widget.ninegridnew.mooc.MoocResourceBean;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.R2;
import com.rallevel.app_mooc.app.course.discuss.addtopicreply.AddTopicReplyFragment;
import com.rallevel.app_mooc.app.course.discuss.childreply.ChildReplyFragment;
import com.rallevel.app_mooc.bean.discuss.BeanCommentReplyBase;
import com.rallevel.app_mooc.bean.discuss.BeanFileUrl;
import com.rallevel.app_mooc.bean.discuss.BeanTopicReplyBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.compentservice.commonInterface.push.PushPresenter;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;
import com.seltavex.compentservice.widget.PpwEditView;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class CommentReplyFragment extends BaseMvpFragment<CommentReplyPresenter> implements CommentReplyContract.View {

    public static final String TAG = "CommentReplyFragment";

    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.fl_comment)
    RelativeLayout mFlComment;
    @BindView(R2.id.et_content)
    EditText mEtContent;
    @BindView(R2.id.add_image)
    TextView addImage;

    private CommentReplyAdapter mAdapter;
    private BeanCourse mBeanCourse;
    private BeanTopicReplyBase.BeanTopicReply mTopicReply;

    /**
     * One-based page index: reset to 1 on every reload, raised by load-more, and checked in
     * getComReplySuccess to replace or append rows.
     */
    private int mCurrentPage = 1;

    /**
     * Stays true unless the course is closed or the topic was moved to essence; it hides the input
     * bar, gates likes and delete in the adapter, and is handed to the child thread.
     */
    private boolean mIsFabulous = true;

    @Override
    protected int setLayout() {
        return R.layout.mooc_fragment_discuss;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments both beans stay null, while initTopView and initView dereference them
        // unchecked, so the fragment must be created through newInstance.
        if (getArguments() != null) {
            mBeanCourse = (BeanCourse) arguments.getSerializable(BeanCourse.TAG);
            mTopicReply = (BeanTopicReplyBase.BeanTopicReply) arguments.getSerializable(BeanTopicReplyBase.BeanTopicReply.TAG);
        }
    }

    /**
     * Stores both beans under the TAG keys that onCreate reads back.
     */
    public static CommentReplyFragment newInstance(BeanCourse bean, BeanTopicReplyBase.BeanTopicReply reply) {
        CommentReplyFragment fragment = new CommentReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BeanCourse.TAG, bean);
        bundle.putSerializable(BeanTopicReplyBase.BeanTopicReply.TAG, reply);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        // The topic title may carry HTML markup, so it is rendered through Html.fromHtml rather
        // than set as plain text.
        mToolbarTitle.setText(Html.fromHtml(mTopicReply.getTitle()));
    }

    @Override
    public void initView() {
        // Either condition turns the screen read-only: no input bar, and mIsFabulous later reaches
        // the adapter through setFabulous.
        if (mBeanCourse.getIsClose() == 1 || mTopicReply.getIsTransferEssence() == 1) {
            mFlComment.setVisibility(View.GONE);
            mIsFabulous = false;
        } else {
            mFlComment.setVisibility(View.VISIBLE);
        }

        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh reloads page 1 through the same path as onResume.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        // Starts with no data; rows appear only after the first getComReplySuccess.
        mAdapter = new CommentReplyAdapter(R.layout.mooc_item_discuss_new, null);
        mRvList.setAdapter(mAdapter);
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        // Debounced; a reply opens its child thread only if it is the viewer's, not hidden, or the
        // viewer created the course. setCommentReplay changes the shared course bean before it is
        // passed on.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!CommonUtil.isNotFastClick())
                return;
            if (Objects.requireNonNull(mAdapter.getItem(position)).isIsMine() ||
                    mAdapter.getItem(position).getIsHide() == 0 ||
                    mBeanCourse.isMyCreated()) {
                mBeanCourse.setCommentReplay(mIsFabulous);
                Bundle bundle = new Bundle();
                bundle.putSerializable(BeanCourse.TAG, mBeanCourse);
                bundle.putSerializable(BeanCommentReplyBase.BeanCommentReplay.TAG, mAdapter.getItem(position));
                startContainerActivity(ChildReplyFragment.class.getCanonicalName(), bundle);
            }
        });

        // A vote is ignored while the spinner shows; it is set here and cleared in likeSuccess.
        // Any isVotes other than 1 is sent as 0.
        mAdapter.setOnItemClick(position -> {
            if (!mRefresh.isRefreshing()) {
                mRefresh.setRefreshing(true);
                BeanCommentReplyBase.BeanCommentReplay items = mAdapter.getItem(position);

                if (items != null)
                    mPresenter.addAndCancelVotes(mTopicReply.getTopicId(), items.getId(),
                            items.getIsVotes() == 1 ? 1 : 0, position);

            }

        });

        // The page number is raised before the request, so the response lands in the append branch
        // of getComReplySuccess.
        mAdapter.setOnLoadMoreListener(() -> {
            mCurrentPage++;
            mPresenter.getDiscussReply(mCurrentPage, mTopicReply.getTopicId());
        }, mRvList);

        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                if (!CommonUtil.isNotFastClick())
                    return;
                // Guards against a position that no longer fits the data after a reload shrank the
                // list.
                if (position >= mAdapter.getData().size()) {
                    return;
                }
                final BeanCommentReplyBase.BeanCommentReplay replay = mAdapter.getData().get(position);
                if (view.getId() == R.id.iv_trash) {
                    deleteTopic(replay.getId(), view);
                }
            }
        });

        // Reports study time for this topic with both time values zero.
        PushPresenter.updateMoocStudyTime(mBeanCourse.getCourseOpenId(), mTopicReply.getTopicId(), 0L, 0L);

    }

    @Override
    public void getComReplySuccess(BeanCommentReplyBase comReplyBase) {
        // Set before the rows are replaced, so every bind of this response sees the current
        // creator flag.
        mAdapter.setmIsCrateCourse(mBeanCourse.isMyCreated());
        // A header count of zero marks the first response; the header views are built once and
        // kept across later reloads.
        if (0 == mAdapter.getHeaderLayoutCount()) {
            @SuppressLint("InflateParams") FrameLayout headerView =
                    (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.mooc_item_header_comment, mRvList, false);
            ViewHolder viewHolder = new ViewHolder(headerView);
            viewHolder.mTvDisplayName.setText(comReplyBase.getTopicInfo().getTopicDisplayName());
            viewHolder.mTvDateCrate.setText(DateTimeFormatUtil.stampToDateString(comReplyBase.getTopicInfo().getTopicDateCreated(),
                    "yyyy年MM月dd日 HH:mm", "yyyy-MM-dd HH:mm"));
            // With attachments the grid, title and content are all filled; without them content
            // gets unlimited lines, and a fixed notice appears when both content and title are
            // empty.
            if (comReplyBase.getTopicUrlList() != null && comReplyBase.getTopicUrlList().size() > 0) {
                List<MoocResourceBean> imageInfoList = new ArrayList<>();
                for (BeanFileUrl beanFileUrl : comReplyBase.getTopicUrlList()) {
                    imageInfoList.add(new MoocResourceBean(beanFileUrl.getDocSrc(), beanFileUrl.getUrl()));
                }
                viewHolder.mLlFile.setImagesData(imageInfoList);
                viewHolder.mTvTitle.setText(comReplyBase.getTopicInfo().getTitle());
                viewHolder.mTvContent.setText(comReplyBase.getTopicInfo().getTopicContent());
            } else {
                viewHolder.mTvContent.setMaxLines(Integer.MAX_VALUE);
                if (TextUtils.isEmpty(comReplyBase.getTopicInfo().getTopicContent()) &&
                        TextUtils.isEmpty(comReplyBase.getTopicInfo().getTitle())) {
                    viewHolder.mTvContent.setVisibility(View.VISIBLE);
                    viewHolder.mTvContent.setText("该主题暂无内容");
                } else {
                    viewHolder.mTvContent.setVisibility(View.VISIBLE);
                    viewHolder.mTvContent.setText(comReplyBase.getTopicInfo().getTopicContent());
                    viewHolder.mTvTitle.setText(comReplyBase.getTopicInfo().getTitle());
                }
            }


            if (!TextUtils.isEmpty(comReplyBase.getTopicThumbnail()))
                Rpicasso.getPicasso(mContext)
                        .load(comReplyBase.getTopicThumbnail())
                        .placeholder(R.drawable.defult_avatar)
                        .error(R.drawable.defult_avatar)
                        .into(viewHolder.mIvProfile);

            mAdapter.addHeaderView(headerView);

            // Second header: a plain white label with a fixed caption above the replies.
            TextView headerFull = new TextView(mContext);
            headerFull.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            headerFull.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            headerFull.setBackgroundColor(Color.WHITE);
            headerFull.setText("全部评价");
            headerFull.setPadding(10, 5, 10, 10);
            mAdapter.addHeaderView(headerFull);
            // mIsFabulous reaches the adapter only here, on the first response.
            mAdapter.setFabulous(mIsFabulous);
        }
        // Page 1 replaces the list; any later page appends.
        if (1 == mCurrentPage) {
            mAdapter.setNewData(comReplyBase.getList());
        } else {
            mAdapter.addData(comReplyBase.getList());
        }

        // Load-more stays on while the total row count reaches the page size: with pageSize 10, a
        // first page of 7 rows turns it off and one of 10 keeps it on.
        mAdapter.setEnableLoadMore(mAdapter.getData().size() >= comReplyBase.getPagination().getPageSize());
        mAdapter.loadMoreComplete();

    }

    @Override
    public void deleteOrAddReplySuccess(BeanBase base) {
        // Clears the draft, reloads from page 1 and posts an event under a fixed key so other
        // screens can refresh their lists.
        mEtContent.setText("");
        setCurrentPage(PageType.loading);
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("ykt_refresh_active_list");
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void likeSuccess(int position, int votes) {
        // votes is the value sent with the request: 1 adds a vote (isVotes becomes 0, count +1),
        // anything else removes one. For example, 5 becomes 6 with isVotes 1 sent.
        BeanCommentReplyBase.BeanCommentReplay item = mAdapter.getItem(position);
        if (item != null) {
            if (votes == 1) {
                item.setIsVotes(0);
                item.setVotesCount(item.getVotesCount() + 1);
            } else {
                item.setIsVotes(1);
                item.setVotesCount(item.getVotesCount() - 1);
            }
            // Adds one back to the shifted position from the adapter to get the row's adapter
            // position.
            mAdapter.notifyItemChanged(position + 1);
        }
        // Clears the spinner whether or not the item was found, so the next vote is accepted.
        mRefresh.setRefreshing(false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CommentReplyPresenter();
    }

    /**
     * Returning false here leaves the first load to onResume.
     */
    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Reloads each time the fragment resumes, so replies added in child or add-reply screens
     * appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        setCurrentPage(PageType.loading);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // The views may not be bound yet; without this check the spinner calls would fail.
        if (mRefresh == null) {
            return;
        }
        // The spinner is always cleared first; only the loading case switches it back on.
        mRefresh.setRefreshing(false);
        switch (type) {
            case loading: {
                mRefresh.setRefreshing(true);
                mCurrentPage = 1;
                mPresenter.getDiscussReply(mCurrentPage, mTopicReply.getTopicId());
                break;
            }

            case noData: {
                // noData ends load-more, passing true to loadMoreEnd.
                mAdapter.loadMoreEnd(true);
                break;
            }

            default:
                break;
        }

    }

    /**
     * Opens a bottom popup with the edit option hidden; only its delete action calls the
     * presenter, whose result arrives in deleteOrAddReplySuccess. Always returns true.
     */
    public boolean deleteTopic(String id, View v) {
        final PpwEditView ppwEditView = new PpwEditView(mContext, new PpwEditView.IOnClickListener() {
            @Override
            public void onEdit() {
            }

            @Override
            public void onDelete() {
                mPresenter.deleteReply(Objects.requireNonNull(id));
            }

            @Override
            public void onCancel() {
            }
        });
        Animation ppwSlideAnim = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
        // Keeps the end state of the slide so the popup does not snap back after animating.
        ppwSlideAnim.setFillAfter(true);
        ppwEditView.getTvEdit().setVisibility(View.GONE);
        ppwEditView.getPpwAnim().startAnimation(ppwSlideAnim);
        ppwEditView.getTvCancel().startAnimation(ppwSlideAnim);
        ppwEditView.showAtLocation(v, Gravity.BOTTOM, 0, 0);

        return true;
    }

    /**
     * Holds the topic header views, bound once in getComReplySuccess when the header is first
     * built.
     */
    static class ViewHolder {
        @BindView(R2.id.iv_profile)
        CircleProgressBar mIvProfile;
        @BindView(R2.id.tv_displayName)
        TextView mTvDisplayName;
        @BindView(R2.id.tv_content)
        HtmlView mTvContent;
        @BindView(R2.id.ll_file)
        MoocNineGridView mLlFile;
        @BindView(R2.id.tv_dateCrate)
        TextView mTvDateCrate;
        @BindView(R2.id.tv_title)
        HtmlView mTvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Send needs non-empty trimmed text and posts without images; add_image instead opens the
     * reply editor with the current draft, the course and topic ids, and a null reply id.
     */
    @OnClick({R2.id.iv_send, R2.id.add_image})
    public void onViewClicked(View view) {
        String trim = mEtContent.getText().toString().trim();
        if (view.getId() == R.id.iv_send) {
            if (TextUtils.isEmpty(trim)) {
                showMessage("回复内容不能为空");
                return;
            }
            mPresenter.addTopicReply(mBeanCourse.getCourseOpenId(), mTopicReply.getTopicId(), trim, null);
        } else if (view.getId() == R.id.add_image) {
            Bundle bundle = new Bundle();
            bundle.putString("ykt_course_open_id", mBeanCourse.getCourseOpenId());
            bundle.putString("ykt_course_topic_id", mTopicReply.getTopicId());
            bundle.putString("content", trim);
            bundle.putString("ykt_reply_id", null);
            startContainerActivity(AddTopicReplyFragment.class.getCanonicalName(), bundle);
        }
    }

}
