/*
 * Loads one class discussion and lets a student react to it. The class activity passed in the
 * arguments gives the discussion id and its state, both read once in onCreate. Every load goes
 * through setCurrentPage(loading), which asks the presenter for the reply list. Resume,
 * pull-to-refresh, a finished praise or unpraise, and a "refresh_discuss" event all trigger that
 * load, and getDiscussReplyListSuccess then redraws the header and the list. Taps on a reply
 * either toggle the student's praise or open the reply's thread with the same activity ids and
 * state.
 */
package com.rallevel.faceteach.app.student.discuss.discussreply;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.prinono.widget.ninegridnew.zjy.ZjyGridView;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.common.discuss.discussreply.DiscussReplyDetailFragment;
import com.rallevel.faceteach.app.student.discuss.adddiscussreply.AddDiscussReplyFragment;
import com.rallevel.faceteach.app.teacher.discuss.bean.BeanDiscussReplyBase;
import com.rallevel.faceteach.app.teacher.discuss.discussreply.DiscussReplyAdapter;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

/**
 * Student's view of a discussion: the topic and every reply. While the discussion runs the
 * student praises replies and adds a reply of their own; a reply opens its thread.
 */
public class DiscussReplyFragment extends BaseMvpFragment<DiscussReplyPresenter> implements DiscussReplyContract.View {

    /**
     * Values of the activity state: RUNNING shows the add-reply bar and END refuses praise; any
     * other value does neither.
     */
    private static final int RUNNING = 2;
    private static final int END = 3;

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.tv_discuss_edit_btn)
    TextView mTvDiscussEditBtn;
    @BindView(R.id.rl_discuss_edit)
    RelativeLayout mRlDiscussEdit;
    @BindView(R.id.rl_discuss)
    ConstraintLayout mRlDiscuss;
    @BindView(R.id.ll_control)
    LinearLayout mLlControl;

    /**
     * getId() is the discussion id used for loading, unpraising and adding a reply;
     * getActivityId() goes into the praise body and the thread's arguments.
     */
    private BeanStuClassActivityBase.BeanStuClassActivity mActivity;
    private int mDiscussState;
    /**
     * Set when opened from a push: the reply thread then offers no delete.
     */
    private boolean mCannotDelete;
    private DiscussReplyAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mActivity = arguments.getParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG);
            // mDiscussState is written only here, so the fragment keeps the state it opened with,
            // even across reloads.
            mDiscussState = mActivity.getState();
            // Defaults to false, so the reply thread offers delete unless the caller says
            // otherwise.
            mCannotDelete = arguments.getBoolean("cannotdelete", false);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_discuss_reply;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DiscussReplyPresenter();
    }

    @Override
    protected boolean autoLoading() {
        // Loading starts from onResume, so coming back from a new reply reloads the list.
        return false;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("讨论");
    }

    @Override
    public void initView() {
        // The big-screen controls are the teacher's.
        mLlControl.setVisibility(View.GONE);
        // Only RUNNING shows the add-reply bar; END or any other state hides it.
        mRlDiscussEdit.setVisibility(mDiscussState == RUNNING ? View.VISIBLE : View.GONE);
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh takes the same path as every other reload.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; getDiscussReplyListSuccess fills it through setNewData.
        mAdapter = new DiscussReplyAdapter(R.layout.faceteach_item_discuss_reply, null);
        mRvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
        mAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            // The position indexes the adapter's current data, which the last successful load set.
            BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean reply = mAdapter.getData().get(position);
            int id = v.getId();
            if (id == R.id.like_sign_container) {
                if (mDiscussState == END) {
                    showMessage("讨论已结束");
                    return;
                }
                // isPraise 1 means this user has already praised the reply, so the tap takes the
                // praise back; the trailing 1 matches ResType in praiseData.
                if (reply.getIsPraise() == 1) {
                    mPresenter.cancelDisCussPraise(GlobalVariables.getUserId(), mActivity.getId(), reply.getId(), 1);
                } else {
                    mPresenter.saveDisCussPraise(praiseData(reply.getId()));
                }
            } else if (id != R.id.flower_icon_container && id != R.id.checkbox) {
                // Scoring is the teacher's; every other part of a reply opens its thread.
                Bundle bundle = new Bundle();
                // The thread gets the whole reply plus the activity ids, the state and the
                // no-delete flag, so it can apply the same rules.
                bundle.putSerializable(BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean.TAG, reply);
                bundle.putString("ykt_teach_id", mActivity.getActivityId());
                bundle.putString("ykt_open_class_id", mActivity.getOpenClassId());
                bundle.putInt("DiscussState", mDiscussState);
                bundle.putBoolean("cannotdelete", mCannotDelete);
                startContainerActivity(DiscussReplyDetailFragment.class.getCanonicalName(), bundle);
            }
        });
    }

    /**
     * The praise request body, as the reply thread builds it; resType 1 praises a reply.
     */
    private String praiseData(String replyId) {
        JsonObject sendData = new JsonObject();
        sendData.addProperty("ActivityId", mActivity.getActivityId());
        sendData.addProperty("DiscussId", mActivity.getId());
        sendData.addProperty("ResId", replyId);
        sendData.addProperty("ResType", 1);
        // StuId and StuName come from the signed-in user; UserType sends that user's role with
        // them.
        sendData.addProperty("StuId", GlobalVariables.getUserId());
        sendData.addProperty("StuName", GlobalVariables.getUserName());
        sendData.addProperty("StuNo", GlobalVariables.getLocalUserInfo().getEmployeeNumber());
        sendData.addProperty("SourceType", 2);
        sendData.addProperty("UserType", GlobalVariables.getUserType());
        return sendData.toString();
    }

    /**
     * Opens the add-reply page for this discussion; onResume reloads the list when the student
     * comes back.
     */
    @OnClick(R.id.tv_discuss_edit_btn)
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("ykt_discuss_id", mActivity.getId());
        bundle.putString("ykt_open_class_id", mActivity.getOpenClassId());
        startContainerActivity(AddDiscussReplyFragment.class.getCanonicalName(), bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this page reloads, including returns from a thread or the add-reply
        // page.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // The refresh layout is bound with the view, so a call that comes before binding or after
        // it is released does nothing.
        if (mRefresh == null) {
            return;
        }
        // Other page types only stop the spinner; loading turns it back on and starts the request.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mPresenter.getDiscussReplyList(mActivity.getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void getDiscussReplyListSuccess(BeanDiscussReplyBase bean) {
        // The header comes from the same response as the list, so the title, content, images and
        // count stay in step with the replies.
        BeanDiscussReplyBase.DiscussInfoBean info = bean.getDiscussInfo();
        ((TextView) mRlDiscuss.findViewById(R.id.tv_discuss_title)).setText(info.getTitle());
        ((TextView) mRlDiscuss.findViewById(R.id.tv_discuss_content)).setText(info.getContent());
        List<ZjyNineGridBean> images = new ArrayList<>();
        for (BeanDocBase doc : info.getDocJson()) {
            images.add(new ZjyNineGridBean(doc.getDocPreview(), doc.getDocUrl(), doc.getCategoryName()));
        }
        ((ZjyGridView) mRlDiscuss.findViewById(R.id.discuss_img_layout)).setNewData(images);
        ((TextView) mRlDiscuss.findViewById(R.id.tv_discuss_count)).setText("回复(" + (info.getReplyList() == null ? 0 : info.getReplyList().size()) + ")");
        mAdapter.setNewData(info.getReplyList());
    }

    @Override
    public void saveDisCussPraiseSuccess(String msg) {
        // After a praise the whole list is reloaded, so the row's praise state and count come from
        // the server rather than being patched locally.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void cancelDisCussPraiseSuccess(String msg) {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Other screens post this key to make this list reload.
        if ("refresh_discuss".equals(event.getKey())) {
            setCurrentPage(PageType.loading);
        }
    }
}
