/*
 * Shows one discussion topic and pages through its replies, with a text box to answer the topic or
 * a chosen reply. Every load goes through setCurrentPage(loading), which resets to page 1 and asks
 * the presenter. topicInfoSuccess fills the header from page 1 and replaces or appends rows, while
 * load-more bumps the page and asks again. Like, send and delete results come back through the
 * contract callbacks: sends and deletes reload from page 1, while likes only redraw the header.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.topicinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcvePraiseBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcveTopicInfoBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

/**
 * The topic behind a directory cell (ykt_cell_id): its text and likes, and its replies. The user
 * likes or unlikes the topic, replies to it or to a reply (tap the reply), and deletes own
 * replies.
 */
public class IcveTopicInfoFragment extends BaseMvpFragment<IcveTopicInfoPresenter> implements IcveTopicInfoContract.View {
    /**
     * Reply types of tiku/saveReply: to the topic, or to one of its replies.
     */
    public static final int REPLY_TOPIC = 1;
    /**
     * REPLY_REPLY also sends the answered reply's id as parentId.
     */
    public static final int REPLY_REPLY = 2;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_displayName)
    TextView mTvDisplayName;
    @BindView(R.id.tv_praise)
    TextView mTvPraise;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.et_content)
    EditText mEtContent;
    private IcveTopicReplyAdapter mAdapter;
    /**
     * Read once from the arguments; it stays null when none were given and is passed to every
     * topicInfo call.
     */
    private String mCellId;
    /**
     * Null until a first page brings a topic; clicks on like or send are ignored until then.
     */
    private BeanIcveTopicInfoBase.TopicBean mTopic;
    /**
     * Last page asked for, counted from 1; loading resets it to 1, and load-more adds one before
     * asking.
     */
    private int mCurrentPage = 1;
    /**
     * The reply being answered; null answers the topic.
     */
    private BeanIcveTopicInfoBase.ReplyBean mReplyTo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCellId = getArguments().getString("ykt_cell_id");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IcveTopicInfoPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_topic_info;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("讨论");
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh takes the same path as every reload, so the page count is reset too.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mAdapter = new IcveTopicReplyAdapter(R.layout.icve_item_topic_reply, null);
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRvList.setAdapter(mAdapter);
        // Tapping a reply makes it the target of the next send; only a successful send points the
        // box back at the topic.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mReplyTo = mAdapter.getItem(position);
            if (mReplyTo != null) {
                mEtContent.setHint("回复" + mReplyTo.getDisplayName());
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BeanIcveTopicInfoBase.ReplyBean reply = mAdapter.getItem(position);
            // Only the delete button acts, and a fast second tap is dropped.
            if (view.getId() == R.id.tv_delete && reply != null && CommonUtil.isNotFastClick()) {
                mPresenter.deleteReply(reply.getId());
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Example: after page 1 is shown, scrolling to the end asks for page 2, whose rows
            // topicInfoSuccess appends.
            mCurrentPage++;
            mPresenter.topicInfo(mCellId, mCurrentPage);
        }, mRvList);
    }

    @Override
    public void topicInfoSuccess(BeanIcveTopicInfoBase bean) {
        // The topic heads the first page; later pages only add replies.
        if (mCurrentPage == 1 && bean.getTopic() != null) {
            mTopic = bean.getTopic();
            mTvTitle.setText(mTopic.getTitle());
            mTvContent.setText(mTopic.getContent());
            mTvDisplayName.setText(mTopic.getDisplayName() + "  " + mTopic.getDateCreated());
            showPraise();
        }
        // Page 1 replaces the rows, so a reload after a delete drops the removed reply; later
        // pages append their rows and skip a null list.
        if (mCurrentPage == 1) {
            mAdapter.setNewData(bean.getReply());
        } else if (bean.getReply() != null) {
            mAdapter.addData(bean.getReply());
        }
        // Called for every page, page 1 included, to end the load-more spinner.
        mAdapter.loadMoreComplete();
    }

    private void showPraise() {
        // Example: a liked topic with 5 likes reads "已赞 5" and marks the button selected; an
        // unliked one with 4 reads "点赞 4".
        mTvPraise.setText((mTopic.isPraise() ? "已赞 " : "点赞 ") + mTopic.getPraiseCount());
        mTvPraise.setSelected(mTopic.isPraise());
    }

    @Override
    public void praiseSuccess(BeanIcvePraiseBase bean) {
        // The liked state flips locally, while the count comes from the server.
        mTopic.setPraise(true);
        mTopic.setPraiseCount(bean.getPraiseCount());
        showPraise();
    }

    @Override
    public void deletePraiseSuccess(BeanIcvePraiseBase bean) {
        mTopic.setPraise(false);
        mTopic.setPraiseCount(bean.getPraiseCount());
        showPraise();
    }

    @Override
    public void saveReplySuccess(BeanBase bean) {
        showToast("回复成功");
        mEtContent.setText("");
        mEtContent.setHint("回复话题");
        // Clearing mReplyTo makes the next send answer the topic again, which matches the reset
        // hint.
        mReplyTo = null;
        // Reload from page 1 so the new reply shows.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void deleteReplySuccess(BeanBase bean) {
        // Reload from page 1 so the deleted reply disappears.
        setCurrentPage(PageType.loading);
    }

    @OnClick({R.id.tv_praise, R.id.tv_send})
    public void onViewClicked(View view) {
        // Debounces taps and waits for the topic, since both actions need its id.
        if (!CommonUtil.isNotFastClick() || mTopic == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_praise) {
            // Tapping toggles: a liked topic is unliked, otherwise it is liked.
            if (mTopic.isPraise()) {
                mPresenter.deletePraise(mTopic.getId());
            } else {
                mPresenter.praise(mTopic.getId());
            }
        } else if (id == R.id.tv_send) {
            String content = mEtContent.getText().toString().trim();
            // Text of only whitespace trims to empty and is refused without a request.
            if (TextUtils.isEmpty(content)) {
                showMessage("回复内容不能为空");
                return;
            }
            // The presenter sends its arguments in order as value, topicId, type and parentId.
            if (mReplyTo == null) {
                mPresenter.saveReply(content, mTopic.getId(), REPLY_TOPIC, "");
            } else {
                mPresenter.saveReply(content, mTopic.getId(), REPLY_REPLY, mReplyTo.getId());
            }
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // The refresh view is null while the views are not bound, and then nothing runs.
        if (mRefresh == null) {
            return;
        }
        // The spinner stops first for every page type; loading turns it back on.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mCurrentPage = 1;
                mPresenter.topicInfo(mCellId, mCurrentPage);
                break;
            case noData:
                // noData ends load-more rather than asking for another page.
                mAdapter.loadMoreEnd(true);
                break;
            // Other page types only stop the spinner.
            default:
                break;
        }
    }
}
