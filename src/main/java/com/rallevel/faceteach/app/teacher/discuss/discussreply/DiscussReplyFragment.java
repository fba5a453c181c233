/*
 * Lets a teacher run one class discussion. Ids and state come from the arguments in onCreate.
 * Every load goes through setCurrentPage(loading), and getDiscussReplyListSuccess redraws the
 * header and the list. Reply taps go to onReplyClicked, which either toggles checks (in
 * multi-select), praises, opens the score popup, or opens the thread. The two popups share state:
 * mMultipleSelection marks multi-select mode, and PpwMarkScore reports through mMarkScoreListener,
 * which scores either the reply it was given or every checked reply. A score success closes both
 * popups and reloads.
 */
package com.rallevel.faceteach.app.teacher.discuss.discussreply;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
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
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.ninegridnew.zjy.ZjyGridView;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.common.discuss.discussreply.DiscussReplyDetailFragment;
import com.rallevel.faceteach.app.teacher.discuss.adddiscussreply.AddDiscussReplyFragment;
import com.rallevel.faceteach.app.teacher.discuss.bean.BeanDiscussReplyBase;
import com.rallevel.faceteach.utils.PpwMultipleSelection;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.compentservice.screen.ScreenUtil;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.compentservice.widget.PpwMarkScore;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

/**
 * Teacher's view of a running or ended discussion: the topic, every reply with its praise, reply
 * count and score. The teacher praises, scores one reply (flower) or several (long press), adds a
 * reply, opens a reply's thread, and ends a running discussion. Page controls drive the big screen
 * while one is connected.
 */
public class DiscussReplyFragment extends BaseMvpFragment<DiscussReplyPresenter> implements DiscussReplyContract.View {

    /**
     * Commands sent through ScreenManager.upOrDown to turn pages on the connected screen.
     */
    private static final String PAGE_UP = "pageUp";
    private static final String PAGE_DOWN = "pageDown";
    /**
     * RUNNING enables the end button; END hides the add-reply bar and refuses praise.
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
    @BindView(R.id.ll_control)
    LinearLayout mLlControl;
    @BindView(R.id.rl_discuss)
    ConstraintLayout mRlDiscuss;

    /**
     * The discussion id, used to load, praise, score, end and add a reply.
     */
    private String mDiscussId;
    private String mOpenClassId;
    /**
     * Sent as ActivityId when praising and as "ykt_teach_id" to the reply thread.
     */
    private String mFaceTeachId;
    private String mCourseOpenId;
    private int mDiscussState;
    private DiscussReplyAdapter mAdapter;
    /**
     * Non-null and showing means multi-select mode; it is nulled on stop, so the next long press
     * builds a new one.
     */
    private PpwMultipleSelection mMultipleSelection;
    /**
     * The score popup opened last, closed and dropped once a score is saved.
     */
    private PpwMarkScore mPpwMarkScore;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mDiscussId = arguments.getString("ykt_discuss_id");
            mOpenClassId = arguments.getString("ykt_open_class_id");
            // getInt gives 0 when the key is missing; 0 is neither RUNNING nor END, so the end
            // button stays hidden and the add-reply bar shows.
            mDiscussState = arguments.getInt("DiscussState");
            mFaceTeachId = arguments.getString("ykt_teach_id");
            mCourseOpenId = arguments.getString("ykt_course_open_id");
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
        // Loading starts from onResume, so coming back from a reply or its thread reloads too.
        return false;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("讨论");
        // Only a running discussion can be ended.
        if (mDiscussState == RUNNING) {
            mRightButton.setVisibility(View.VISIBLE);
            mRightButton.setText("结束");
            mRightButton.setOnClickListener(v -> showOverDialog());
        } else {
            mRightButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        // Page controls are shown only while a big screen is connected.
        mLlControl.setVisibility(ScreenUtil.getInstance().isConnected() ? View.VISIBLE : View.GONE);
        // Any state except END shows the add-reply bar, unlike the student view, which shows it
        // only while RUNNING.
        mRlDiscussEdit.setVisibility(mDiscussState == END ? View.GONE : View.VISIBLE);
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DiscussReplyAdapter(R.layout.faceteach_item_discuss_reply, null);
        mRvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
        mAdapter.setOnItemChildClickListener((adapter, v, position) -> onReplyClicked(v, position));
        // A long press on any part of a reply starts multi-select; returning true stops it from
        // also counting as a click.
        mAdapter.setOnItemChildLongClickListener((adapter, v, position) -> {
            startMultipleSelection();
            return true;
        });
    }

    /**
     * Sends a tap on a reply to the right action by child view id; in multi-select the mode check
     * comes first, so no other action runs.
     */
    private void onReplyClicked(View view, int position) {
        BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean reply = mAdapter.getData().get(position);
        int id = view.getId();
        // In multi-select every tap only toggles the reply's check.
        if (mMultipleSelection != null && mMultipleSelection.isShowing()) {
            // The teacher's own replies (isTeaSend 1) cannot be checked, the same rule
            // onClickSetAll keeps.
            if (reply.getIsTeaSend() != 1) {
                reply.setChecked(!reply.isChecked());
                mAdapter.notifyDataSetChanged();
            }
            return;
        }
        if (id == R.id.like_sign_container) {
            if (mDiscussState == END) {
                showMessage("讨论已结束");
                return;
            }
            // isPraise 1 means the teacher has already praised the reply, so the tap takes it
            // back; the trailing 1 matches ResType in praiseData.
            if (reply.getIsPraise() == 1) {
                mPresenter.cancelDisCussPraise(GlobalVariables.getUserId(), mDiscussId, reply.getId(), 1);
            } else {
                mPresenter.saveDisCussPraise(praiseData(reply.getId()));
            }
        } else if (id == R.id.flower_icon_container) {
            // Scoring a teacher's own reply is refused with a message.
            if (reply.getIsTeaSend() == 1) {
                showMessage(mContext.getString(R.string.cannot_evaluate_teacher));
                return;
            }
            // The popup is given the reply, which sends mMarkScoreListener into its single-reply
            // branch.
            mPpwMarkScore = new PpwMarkScore(mContext, reply, mMarkScoreListener);
            mPpwMarkScore.showAtLocation(mRvList, Gravity.BOTTOM, 0, 0);
        } else if (id == R.id.checkbox) {
            // Reached only outside multi-select, since that case returns above.
            reply.setChecked(!reply.isChecked());
            mAdapter.notifyDataSetChanged();
        } else {
            // Unlike the student view, no cannotdelete flag is passed to the thread.
            Bundle bundle = new Bundle();
            bundle.putSerializable(BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean.TAG, reply);
            bundle.putString("ykt_teach_id", mFaceTeachId);
            bundle.putString("ykt_open_class_id", mOpenClassId);
            bundle.putInt("DiscussState", mDiscussState);
            startContainerActivity(DiscussReplyDetailFragment.class.getCanonicalName(), bundle);
        }
    }

    /**
     * The praise request body, as the reply thread builds it; resType 1 praises a reply.
     */
    private String praiseData(String replyId) {
        JsonObject sendData = new JsonObject();
        sendData.addProperty("ActivityId", mFaceTeachId);
        sendData.addProperty("DiscussId", mDiscussId);
        sendData.addProperty("ResId", replyId);
        sendData.addProperty("ResType", 1);
        sendData.addProperty("StuId", GlobalVariables.getUserId());
        sendData.addProperty("StuName", GlobalVariables.getUserName());
        sendData.addProperty("StuNo", GlobalVariables.getLocalUserInfo().getEmployeeNumber());
        sendData.addProperty("SourceType", 2);
        sendData.addProperty("UserType", GlobalVariables.getUserType());
        return sendData.toString();
    }

    /**
     * Does nothing in state 1; otherwise it shows the selection popup, reusing it if it already
     * exists, and gives every row a checkbox.
     */
    private void startMultipleSelection() {
        if (mDiscussState == 1) {
            return;
        }
        if (mMultipleSelection == null) {
            mMultipleSelection = new PpwMultipleSelection(mContext, mSelectionListener);
        }
        mMultipleSelection.showAtLocation(mRvList, Gravity.BOTTOM, 0, 0);
        // Only the rows already loaded get a checkbox; a reload replaces these objects.
        for (BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean item : mAdapter.getData()) {
            item.setShowCheckBox(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Clears both the checkboxes and the checks, so the next long press starts with nothing
     * selected.
     */
    private void stopMultipleSelection() {
        if (mMultipleSelection != null) {
            mMultipleSelection.close();
            mMultipleSelection = null;
        }
        for (BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean item : mAdapter.getData()) {
            item.setShowCheckBox(false);
            item.setChecked(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The score button opens the score popup with no reply, which makes the listener score the
     * checked rows.
     */
    private final PpwMultipleSelection.IBtnOnClickListener mSelectionListener = new PpwMultipleSelection.IBtnOnClickListener() {
        @Override
        public void onClickSetScore() {
            mPpwMarkScore = new PpwMarkScore(mContext, null, mMarkScoreListener);
            mPpwMarkScore.showAtLocation(mRvList, Gravity.BOTTOM, 0, 0);
        }

        @Override
        public void onClickSetAll(boolean isAllChecked) {
            // Five replies, one of them the teacher's: select-all checks four, and deselect-all
            // clears all five.
            for (BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean item : mAdapter.getData()) {
                // A teacher's own reply is never scored.
                item.setChecked(isAllChecked && item.getIsTeaSend() != 1);
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * bean is the single reply scored through its flower, or null for the checked replies. Creator
     * ids and reply ids are sent comma-joined; the presenter strips a trailing comma.
     */
    private final PpwMarkScore.IBtnOnClickListener mMarkScoreListener = new PpwMarkScore.IBtnOnClickListener() {
        // Builds the id lists, then sends one request with the score parsed to an int.
        @Override
        public void onClickSetScore(String score, Object bean) {
            StringBuilder stuIds = new StringBuilder();
            StringBuilder replyIds = new StringBuilder();
            if (bean instanceof BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean) {
                BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean reply = (BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean) bean;
                // One reply sends its ids with no comma, for example "s1" and "r1".
                stuIds.append(reply.getCreatorId());
                replyIds.append(reply.getId());
            } else {
                // Checked replies by s1 and s2 give "s1,s2," and "r1,r2,"; the trailing comma is
                // left for the presenter to strip.
                for (BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean item : mAdapter.getData()) {
                    if (item.isChecked()) {
                        stuIds.append(item.getCreatorId()).append(",");
                        replyIds.append(item.getId()).append(",");
                    }
                }
                // With nothing checked, no request is sent and the popups stay open.
                if (stuIds.length() == 0) {
                    showMessage("请选择要打分的回复");
                    return;
                }
            }
            mPresenter.saveStuDiscussScore(mDiscussId, stuIds.toString(), replyIds.toString(), Integer.parseInt(score));
        }
    };

    /**
     * Asks before ending; only the confirm button calls overDiscuss, and cancel just closes the
     * dialog.
     */
    private void showOverDialog() {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("温馨提示").setContentText(new SpannableString("结束讨论，学生将不能回复"))
                .setConfirmText("结束讨论")
                .setCancelText("取消")
                .setConfirmClickListener(sweetAlertDialog -> {
                    // The dialog is closed before the request, so its result is shown on the page
                    // and not on the dialog.
                    sweetAlertDialog.dismiss();
                    mPresenter.overDiscuss(mDiscussId);
                })
                .setCancelClickListener(Dialog::dismiss)
                .show();
    }

    @OnClick({R.id.tv_discuss_edit_btn, R.id.page_up, R.id.page_down, R.id.yunci})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_discuss_edit_btn) {
            Bundle bundle = new Bundle();
            bundle.putString("ykt_discuss_id", mDiscussId);
            bundle.putString("ykt_open_class_id", mOpenClassId);
            startContainerActivity(AddDiscussReplyFragment.class.getCanonicalName(), bundle);
        } else if (id == R.id.page_up) {
            // Page turns are forwarded to the connected screen; nothing changes on this page.
            ScreenManager.upOrDown(PAGE_UP);
        } else if (id == R.id.page_down) {
            ScreenManager.upOrDown(PAGE_DOWN);
        } else if (id == R.id.yunci) {
            // The word cloud of the replies is drawn by the big screen.
            ScreenManager.upOrDown("yunci");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setCurrentPage(PageType.loading);
    }

    /**
     * Other page types only stop the spinner; loading turns it back on and asks for this
     * discussion's replies.
     */
    @Override
    public void setCurrentPage(PageType pageType) {
        if (mRefresh == null) {
            return;
        }
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mPresenter.getDiscussReplyList(mDiscussId);
                break;
            default:
                break;
        }
    }

    @Override
    public void getDiscussReplyListSuccess(BeanDiscussReplyBase bean) {
        BeanDiscussReplyBase.DiscussInfoBean info = bean.getDiscussInfo();
        ((TextView) mRlDiscuss.findViewById(R.id.tv_discuss_title)).setText(info.getTitle());
        ((TextView) mRlDiscuss.findViewById(R.id.tv_discuss_content)).setText(info.getContent());
        List<ZjyNineGridBean> images = new ArrayList<>();
        // A null document list leaves the grid empty rather than failing.
        if (info.getDocJson() != null) {
            for (BeanDocBase doc : info.getDocJson()) {
                images.add(new ZjyNineGridBean(doc.getDocPreview(), doc.getDocUrl(), doc.getCategoryName()));
            }
        }
        ((ZjyGridView) mRlDiscuss.findViewById(R.id.discuss_img_layout)).setNewData(images);
        ((TextView) mRlDiscuss.findViewById(R.id.tv_discuss_count)).setText("回复(" + (info.getReplyList() == null ? 0 : info.getReplyList().size()) + ")");
        mAdapter.setNewData(info.getReplyList());
    }

    @Override
    public void saveDisCussPraiseSuccess(String msg) {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void cancelDisCussPraiseSuccess(String msg) {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void overDiscussSuccess(BeanBase bean) {
        // The lesson list reloads when it shows again.
        showMessage(bean.getMsg());
        // The whole hosting activity closes after the message, not only this fragment.
        requireActivity().finish();
    }

    /**
     * The order matters: the popups close, then multi-select ends and clears all checks, then the
     * reload brings in the new scores.
     */
    @Override
    public void saveStuDiscussScoreSuccess(BeanBase bean) {
        showMessage(bean.getMsg());
        if (mPpwMarkScore != null) {
            mPpwMarkScore.close();
            mPpwMarkScore = null;
        }
        stopMultipleSelection();
        setCurrentPage(PageType.loading);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // A reply thread posts this when it closes after a change.
        if ("refresh_discuss".equals(event.getKey())) {
            setCurrentPage(PageType.loading);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // The first back press only leaves multi-select.
        if (mMultipleSelection != null && mMultipleSelection.isShowing()) {
            stopMultipleSelection();
            return true;
        }
        // Outside multi-select, back works as usual.
        return super.onBackPressedSupport();
    }

    /**
     * When Constant.getOpenVedio() is false, leaving this page closes what ScreenManager has open;
     * when it is true, that is left open.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!Constant.getOpenVedio()) {
            ScreenManager.closeResource();
        }
    }
}
