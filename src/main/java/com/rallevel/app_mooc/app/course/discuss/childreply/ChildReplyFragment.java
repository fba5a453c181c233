/*
 * Shows one reply of a discussion topic as a header built from the passed reply, above a paged
 * list of its child replies loaded by getChildReply. Each onResume reloads page 1, load-more
 * raises mCurrentPage, and getChildReplySuccess replaces or appends rows by that value. Text
 * replies go straight to the presenter from the comment bar, while the image button hands the
 * typed text to AddTopicReplyFragment. Adding or deleting reloads the list and posts
 * ykt_refresh_active_list, and tapping a row toggles its like and updates only that row.
 */
package com.rallevel.app_mooc.app.course.discuss.childreply;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.ninegridnew.mooc.MoocNineGridView;
import com.prinono.widget.ninegridnew.mooc.MoocResourceBean;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.R2;
import com.rallevel.app_mooc.app.course.discuss.addtopicreply.AddTopicReplyFragment;
import com.rallevel.app_mooc.app.course.discuss.commentreply.CommentReplyAdapter;
import com.rallevel.app_mooc.bean.discuss.BeanCommentReplyBase;
import com.rallevel.app_mooc.bean.discuss.BeanFileUrl;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.PpwEditView;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One reply of a discussion topic with the replies made to it. Opened from the topic thread with
 * the course (its topic id, and isCommentReplay telling whether replying and liking are open) and
 * the reply.
 */
public class ChildReplyFragment extends BaseMvpFragment<ChildReplyPresenter> implements ChildReplyContract.View {
    public static final String TAG = "ChildReplyFragment";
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
    private BeanCommentReplyBase.BeanCommentReplay mReply;
    /**
     * Page last requested; 1 means the next result replaces the rows, and anything higher means it
     * appends.
     */
    private int mCurrentPage = 1;

    /**
     * Both beans are stored as Serializable arguments, which onCreate reads back into mBeanCourse
     * and mReply.
     */
    public static ChildReplyFragment newInstance(BeanCourse bean, BeanCommentReplyBase.BeanCommentReplay reply) {
        ChildReplyFragment fragment = new ChildReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BeanCourse.TAG, bean);
        bundle.putSerializable(BeanCommentReplyBase.BeanCommentReplay.TAG, reply);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mBeanCourse = (BeanCourse) arguments.getSerializable(BeanCourse.TAG);
            mReply = (BeanCommentReplyBase.BeanCommentReplay) arguments.getSerializable(BeanCommentReplyBase.BeanCommentReplay.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.mooc_fragment_discuss;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ChildReplyPresenter();
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setText("回复详情");
    }

    @Override
    public void initView() {
        // Replying and liking follow the thread: closed courses and essence topics take neither.
        mFlComment.setVisibility(mBeanCourse.isCommentReplay() ? View.VISIBLE : View.GONE);
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mAdapter = new CommentReplyAdapter(R.layout.mooc_item_discuss_new, null);
        mAdapter.setmIsCrateCourse(mBeanCourse.isMyCreated());
        mAdapter.setFabulous(mBeanCourse.isCommentReplay());
        mRvList.setAdapter(mAdapter);
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The header is added before any data, so adapter positions run one past getData
        // positions; likeSuccess relies on this offset.
        mAdapter.addHeaderView(headerView());
        mAdapter.setOnItemClick(position -> {
            BeanCommentReplyBase.BeanCommentReplay item = mAdapter.getItem(position);
            if (item != null) {
                // The current isVotes, sent as 1 or else 0, goes out with the row position so
                // likeSuccess can find the row when the answer returns.
                mPresenter.addAndCancelVotes(mBeanCourse.getTopicId(), item.getId(),
                        item.getIsVotes() == 1 ? 1 : 0, position);
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!CommonUtil.isNotFastClick() || position >= mAdapter.getData().size()) {
                return;
            }
            // The trash icon is the only child view acted on here; other child clicks are ignored.
            if (view.getId() == R.id.iv_trash) {
                deleteReply(mAdapter.getData().get(position).getId(), view);
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            mCurrentPage++;
            // The page is raised before the request, so the success callback appends.
            mPresenter.getChildReply(mCurrentPage, mReply.getId());
        }, mRvList);
    }

    /**
     * The reply being answered, shown above its replies.
     */
    private View headerView() {
        // The header is built once from the reply handed in, not from server data, so later
        // reloads never change it. An empty reply content is replaced with a single space before
        // it reaches the HtmlView.
        @SuppressLint("InflateParams") FrameLayout header =
                (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.mooc_item_header_comment, mRvList, false);
        ((TextView) header.findViewById(R.id.tv_displayName)).setText(mReply.getReplayDisplayName());
        ((TextView) header.findViewById(R.id.tv_dateCrate)).setText(DateTimeFormatUtil.stampToDateString(mReply.getReplyDateCreated(),
                "yyyy年MM月dd日 HH:mm", "yyyy-MM-dd HH:mm"));
        ((HtmlView) header.findViewById(R.id.tv_content)).setText(TextUtils.isEmpty(mReply.getReplyContent()) ? " " : mReply.getReplyContent());
        header.findViewById(R.id.tv_title).setVisibility(View.GONE);
        MoocNineGridView files = header.findViewById(R.id.ll_file);
        // Each attached file becomes a MoocResourceBean of docSrc and url for the grid; with no
        // files the grid is hidden.
        if (mReply.getUrlList() != null && mReply.getUrlList().size() > 0) {
            List<MoocResourceBean> imageInfoList = new ArrayList<>();
            for (BeanFileUrl beanFileUrl : mReply.getUrlList()) {
                imageInfoList.add(new MoocResourceBean(beanFileUrl.getDocSrc(), beanFileUrl.getUrl()));
            }
            files.setImagesData(imageInfoList);
        } else {
            files.setVisibility(View.GONE);
        }
        // Without a thumbnail the avatar keeps its layout image. Otherwise Picasso shows the
        // default avatar while loading and on failure.
        if (!TextUtils.isEmpty(mReply.getReplyThumbnail())) {
            Rpicasso.getPicasso(mContext)
                    .load(mReply.getReplyThumbnail())
                    .placeholder(R.drawable.defult_avatar)
                    .error(R.drawable.defult_avatar)
                    .into((ImageView) header.findViewById(R.id.iv_profile));
        }
        return header;
    }

    @Override
    public void getChildReplySuccess(BeanCommentReplyBase replyBase) {
        if (mCurrentPage == 1) {
            mAdapter.setNewData(replyBase.getList());
        } else {
            mAdapter.addData(replyBase.getList());
        }
        // Load-more stays on only while the total row count reaches the page size; for example,
        // page size 10 with 8 rows shown turns it off.
        mAdapter.setEnableLoadMore(replyBase.getPagination() != null
                && mAdapter.getData().size() >= replyBase.getPagination().getPageSize());
        mAdapter.loadMoreComplete();
    }

    @Override
    public void deleteOrAddReplySuccess(BeanBase base) {
        // The input is cleared after both a successful add and a successful delete, before page 1
        // reloads.
        mEtContent.setText("");
        setCurrentPage(PageType.loading);
        // The topic thread reloads its reply counts.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("ykt_refresh_active_list");
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void likeSuccess(int position, int votes) {
        BeanCommentReplyBase.BeanCommentReplay item = mAdapter.getItem(position);
        if (item != null) {
            // With votes 1 the row becomes isVotes 0 and its count rises by one; any other value
            // sets isVotes 1 and lowers the count by one. For example, count 5 with votes 1
            // becomes 6.
            if (votes == 1) {
                item.setIsVotes(0);
                item.setVotesCount(item.getVotesCount() + 1);
            } else {
                item.setIsVotes(1);
                item.setVotesCount(item.getVotesCount() - 1);
            }
            // Adapter positions include the header, so with one header view, data row 2 is
            // refreshed at adapter position 3.
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Automatic loading is off because onResume loads the first page instead.
     */
    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also reloads after a reply with files was posted from AddTopicReplyFragment.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // The bound views are null before binding and after unbinding, so a late callback does
        // nothing.
        if (mRefresh == null) {
            return;
        }
        mRefresh.setRefreshing(false);
        switch (type) {
            case loading:
                mRefresh.setRefreshing(true);
                // Reset before the request so that the result replaces the rows.
                mCurrentPage = 1;
                mPresenter.getChildReply(mCurrentPage, mReply.getId());
                break;
            case noData:
                // loadMoreEnd(true) finishes load-more for this list.
                mAdapter.loadMoreEnd(true);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the popup with edit hidden, leaving delete and cancel. Delete sends only the reply id,
     * and success reaches deleteOrAddReplySuccess.
     */
    private void deleteReply(String id, View v) {
        PpwEditView ppwEditView = new PpwEditView(mContext, new PpwEditView.IOnClickListener() {
            @Override
            public void onEdit() {
            }

            @Override
            public void onDelete() {
                mPresenter.deleteReply(id);
            }

            @Override
            public void onCancel() {
            }
        });
        Animation ppwSlideAnim = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
        ppwSlideAnim.setFillAfter(true);
        ppwEditView.getTvEdit().setVisibility(View.GONE);
        ppwEditView.getPpwAnim().startAnimation(ppwSlideAnim);
        ppwEditView.getTvCancel().startAnimation(ppwSlideAnim);
        ppwEditView.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R2.id.iv_send, R2.id.add_image})
    public void onViewClicked(View view) {
        // The text is read and trimmed before branching. Send rejects blank text, and the image
        // button passes the draft on so it is not lost.
        String content = mEtContent.getText().toString().trim();
        if (view.getId() == R.id.iv_send) {
            if (TextUtils.isEmpty(content)) {
                showMessage("回复内容不能为空");
                return;
            }
            // Posts a text-only reply under this reply, with the course open id and topic id taken
            // from the course bean and mReply's id as the parent.
            mPresenter.addChildReply(mBeanCourse.getCourseOpenId(), mBeanCourse.getTopicId(), content, mReply.getId());
        } else if (view.getId() == R.id.add_image) {
            Bundle bundle = new Bundle();
            bundle.putString("ykt_course_open_id", mBeanCourse.getCourseOpenId());
            bundle.putString("ykt_course_topic_id", mBeanCourse.getTopicId());
            bundle.putString("content", content);
            bundle.putString("ykt_reply_id", mReply.getId());
            startContainerActivity(AddTopicReplyFragment.class.getCanonicalName(), bundle);
        }
    }
}
