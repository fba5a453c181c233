/*
 * Shows one discussion reply as a collapsible header (author, time, text, image grid, flower
 * score, like and reply counts) above a swipe-to-refresh list of its sub-replies. onCreate reads
 * the reply bean and ids from the arguments, initTopView decides whether to offer deletion, and
 * initView fills the header and wires the list. Presenter requests answer through the *Success
 * callbacks: header likes and scores update mReplyListBean and the header in place, while
 * sub-reply likes and the "refresh_discuss_reply" event reload the list. The isFather flag and
 * mScore carry state from each request to its callback. For role 0, ScreenManager is told when the
 * detail opens, closes or is scored.
 */
package com.rallevel.faceteach.app.common.discuss.discussreply;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.ninegridnew.newzjy.NineGridView;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.prinono.widget.view.CustomGoodView;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.common.discuss.addreply.NewAddReplyFragment;
import com.rallevel.faceteach.app.teacher.discuss.bean.BeanDiscussReplyBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;
import com.seltavex.compentservice.widget.PpwMarkScore;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract's view side, so every presenter result arrives as one of the *Success
 * methods or showMessage.
 */
public class DiscussReplyDetailFragment extends BaseMvpFragment<DiscussReplyDetailPresenter> implements DiscussReplyDetailContract.View {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.add_discuss)
    TextView addDiscuss;
    @BindView(R.id.tvItemDiscuss_AuthorName)
    TextView tvItemDiscussAuthorName;
    @BindView(R.id.tvItemDiscussTime)
    TextView tvItemDiscussTime;
    @BindView(R.id.tvItemDiscussContent)
    TextView tvItemDiscussContent;
    @BindView(R.id.img_layout)
    NineGridView imgLayout;
    @BindView(R.id.dianzan)
    TextView like;
    @BindView(R.id.dianzan_number)
    TextView likeNumber;
    @BindView(R.id.reply)
    TextView discuss;
    @BindView(R.id.reply_number)
    TextView discussNumber;
    @BindView(R.id.flower)
    TextView flower;
    @BindView(R.id.flower_score)
    TextView flowerScore;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.ll_dianzan)
    LinearLayout ll_dianzan;
    @BindView(R.id.discuss_avatar)
    CircleProgressBar discussAvatar;

    private DiscussReplyDetailAdapter mAdapter;

    /**
     * The reply shown in the header. It is read from the arguments in onCreate, supplies
     * discussId, and is changed locally by like, score and list callbacks.
     */
    private BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean mReplyListBean;
    private String mFaceTeachId;
    private String mOpenClassId;
    private String discussId;
    /**
     * Compared with running and end to gate deletion, new replies, likes and the back-press
     * refresh.
     */
    private int mDiscussState;
    private static int running = 2;
    /**
     * Holds the score picked in the popup until saveStuDiscussScoreSuccess displays and forwards
     * it.
     */
    private int mScore;
    /**
     * True when the last like request came from the header and false when it came from a list
     * item; the praise callbacks read it to choose a local update or a list reload.
     */
    private boolean isFather = false;
    /**
     * An empty score is ignored. Any other value goes through Integer.parseInt, so it must be
     * numeric, and is saved against this reply and its creator.
     */
    private PpwMarkScore.IBtnOnClickListener SetPriseMarkListener = new PpwMarkScore.IBtnOnClickListener() {
        @Override
        public void onClickSetScore(String score, Object object) {
            if (TextUtils.isEmpty(score)){
                return;
            }
            mScore = Integer.parseInt(score);
            mPresenter.saveStuDiscussScore(discussId, mReplyListBean.getCreatorId(),mReplyListBean.getId(), mScore);
        }
    };
    /**
     * Only chooses the pressed or normal look of the like icon in setLike.
     */
    private boolean iLikeIt = false;
    /**
     * Defaults to false when the argument is absent. When true it blocks scoring, and for role 0
     * it suppresses the delete button unless the reply is the user's own.
     */
    private boolean cannotdelete;
    private static int end = 3;

    /**
     * The rest of the fragment dereferences mReplyListBean without checks, so the arguments must
     * carry the serialized reply bean.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mReplyListBean = (BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean) arguments.getSerializable(BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean.TAG);
            mFaceTeachId = arguments.getString("ykt_teach_id");
            mOpenClassId = arguments.getString("ykt_open_class_id");
            mDiscussState = arguments.getInt("DiscussState");
            discussId = mReplyListBean.getDiscussId();
            cannotdelete = arguments.getBoolean("cannotdelete", false);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_discuss_reply_detail_new;
    }

    /**
     * For role 0, delete is offered unless cannotdelete is set, and always on the user's own
     * reply. Other roles get it only on their own reply while the state equals running. A second
     * showDelete call only repeats the same setup.
     */
    @Override
    public void initTopView(View mView) {
        super.initTopView(mView);
        mToolbarTitle.setText("评论回复区");
        if (GlobalVariables.getRole() == 0) {
            if (!cannotdelete) {
                showDelete();
            }
            if (mReplyListBean.getCreatorId().equals(GlobalVariables.getUserId())) {
                showDelete();
            }
        } else if (mDiscussState == running) {
            if (mReplyListBean.getCreatorId().equals(GlobalVariables.getUserId())) {
                showDelete();
            }
        }
    }

    /**
     * Deletion goes through a fast-click guard and then a confirmation dialog; the request itself
     * is sent from showDialog.
     */
    private void showDelete() {
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("删除");
        mRightButton.setOnClickListener(v -> {
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            showDialog();
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DiscussReplyDetailPresenter();
    }

    /**
     * initHeadView runs first because the adapter and buttons rely on the state it fills. The
     * adapter starts with no data, and the list is filled by the first loading refresh.
     */
    @Override
    public void initView() {
        initHeadView();


        if (mDiscussState == end) {
            addDiscuss.setVisibility(View.GONE);
        } else {
            addDiscuss.setVisibility(View.VISIBLE);
        }
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        refresh.setOnRefreshListener(()->setCurrentPage(PageType.loading));
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DiscussReplyDetailAdapter(R.layout.faceteach_discuss_reply_item, null);
        mAdapter.setDiscussState(mDiscussState);
        rvList.setAdapter(mAdapter);
        // isPraised is the item's current state, so a click toggles it. Clearing isFather makes
        // the success callback reload the list instead of touching the header.
        mAdapter.setOnPraiseListener((isPraised, bean) -> {
            isFather = false;
            if (!isPraised) {
                setPraise(bean.getDiscussStuReplyId(), 2);
            } else {
                cancelPraise(bean.getDiscussStuReplyId(), 2);
            }
        });
    }


    //取消点赞
    private void cancelPraise(String id, int resType) {
        mPresenter.cancelDisCussPraise(GlobalVariables.getUserId(), discussId, id, resType);
    }

    //点赞
    private void setPraise(String id, int resType) {
        // ResType is 1 for the header reply and 2 for sub-replies; SourceType is always 2 here.
        JsonObject sendData = new JsonObject();
        sendData.addProperty("ActivityId", mFaceTeachId);
        sendData.addProperty("DiscussId", discussId);
        sendData.addProperty("ResId", id);
        sendData.addProperty("ResType", resType);
        sendData.addProperty("StuId", GlobalVariables.getUserId());
        sendData.addProperty("StuName", GlobalVariables.getUserName());
        sendData.addProperty("StuNo", GlobalVariables.getLocalUserInfo().getEmployeeNumber());
        sendData.addProperty("SourceType", 2);
        sendData.addProperty("UserType", GlobalVariables.getUserType());
        mPresenter.saveDisCussPraise(sendData.toString());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initHeadView() {
        tvItemDiscussAuthorName.setText(mReplyListBean.getCreatorName());
        tvItemDiscussTime.setText(mReplyListBean.getDateCreated());
        tvItemDiscussContent.setText(mReplyListBean.getContent());
        if (!TextUtils.isEmpty(mReplyListBean.getAvatarUrl())) {
            Rpicasso.getPicasso(mContext)
                    .load(mReplyListBean.getAvatarUrl())
                    .error(R.drawable.defult_avatar)
                    .placeholder(R.drawable.defult_avatar)
                    .into(discussAvatar);
        }
        // A failing image list, for example a null doc list, is caught here so the counts and
        // score below still get set.
        try {
            List<ZjyNineGridBean> zjyNineGridBean = new ArrayList<>();
            for (BeanDocBase docBase : mReplyListBean.getDocJson()) {
                zjyNineGridBean.add(new ZjyNineGridBean(docBase.getDocOssPreview(), docBase.getDocUrl()));
            }
            imgLayout.setImagesData(zjyNineGridBean, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //显示鲜花分数
        setFlowerScore(mReplyListBean.getPerformanceScore());
        // An isPraise of 1 means the current user already likes the reply; any other value counts
        // as not liked.
        iLikeIt = mReplyListBean.getIsPraise() == 1;//是否已经赞过
        setLike(mReplyListBean.getPraiseCount());
        setDiscuss(mReplyListBean.getReplyCount());
        app_bar.setExpanded(false);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        // refresh is cleared when the views are unbound, so late callbacks return here instead of
        // touching a dead view.
        if (refresh == null) return;
        // The spinner is always stopped first; only the loading case turns it back on and fetches
        // the sub-replies.
        refresh.setRefreshing(false);
        switch (currentPage) {
            case loading:
                refresh.setRefreshing(true);
                mPresenter.getDiscussStuReplyList(discussId, mReplyListBean.getCreatorId(), mReplyListBean.getId());
                break;
        }
    }
    @Override
    public void delDiscussReplySuccess(BeanBase base) {
        showMessage(base.getMsg());

        requireActivity().onBackPressed();
    }

    @Override
    public void saveStuDiscussScoreSuccess(BeanBase data) {
        setFlowerScore(mScore);
        showMessage(data.getMsg());

        // Only role 0 also passes the new score to ScreenManager.
        if (GlobalVariables.getRole() == 0) {
            ScreenManager.markScore(
                    mReplyListBean.getId(),
                    String.valueOf(mScore),
                    mReplyListBean.getCreatorName());
        }
    }

    @Override
    public void getDiscussStuReplyListSuccess(DiscussReplyDetailBean data) {
        // The reply count is taken from the loaded list, not from the server bean. With 4 items
        // the header shows "(4)", and the bean is updated to match.
        mAdapter.setNewData(data.getDiscussStuReplyList());
        int totalCount = mAdapter.getData().size();
        mReplyListBean.setReplyCount(totalCount);
        setDiscuss(totalCount);
    }

    @Override
    public void saveDisCussPraiseSuccess(String data) {
        //点赞回复成功后 网络动态更新 本地更新
        if (!isFather) {
            setCurrentPage(PageType.loading);
        } else {
            //点赞本地更新
            iLikeIt = true;
            // Adds one locally, e.g. a count of 3 becomes 4 and shows "(4)".
            mReplyListBean.setPraiseCount(mReplyListBean.getPraiseCount() + 1);
            mReplyListBean.setIsPraise(1);
            setLike(mReplyListBean.getPraiseCount());

        }
    }

    @Override
    public void cancelDisCussPraiseSuccess(String data) {
        if (!isFather) {
            setCurrentPage(PageType.loading);

        } else {
            //点赞本地更新
            iLikeIt = false;
            // Subtracts one locally, e.g. 1 becomes 0, and setLike then shows no number.
            mReplyListBean.setPraiseCount(mReplyListBean.getPraiseCount() - 1);
            mReplyListBean.setIsPraise(0);
            setLike(mReplyListBean.getPraiseCount());

        }
    }
    /**
     * The dialog dismisses itself before the delete request is sent; delDiscussReplySuccess then
     * closes the screen.
     */
    private void showDialog() {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("确定删除当前回复?")
                .showCancelButton(true)
                .setConfirmText(mContext.getString(R.string.confirm))
                .setCancelText(mContext.getString(R.string.cancel))
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    mPresenter.delDiscussReply(mReplyListBean.getId());
                })
                .setCancelClickListener(Dialog::dismiss)
                .show();
    }

    @OnClick({R.id.ll_dianzan, R.id.add_discuss, R.id.ll_score})
    public void onViewClicked(View view) {
        // A single fast-click guard covers all three bound views.
        if (!CommonUtil.isNotFastClick()) return;
        switch (view.getId()) {
            case R.id.ll_dianzan:
                if (mDiscussState == end) {
                    showMessage("讨论已结束");
                    return;
                }
                CustomGoodView mCustomGoodView = new CustomGoodView(mContext);
                mCustomGoodView.setTextColor(R.color.dianzan_press);
                isFather = true;
                // The "+1" or "-1" animation is shown before the server answers. The local count
                // changes only in the success callback.
                if (mReplyListBean.getIsPraise() == 1) {
                    mCustomGoodView.setText("-1");
                    mCustomGoodView.show(ll_dianzan);
                    cancelPraise(mReplyListBean.getId(), 1);
                } else {
                    mCustomGoodView.setText("+1");
                    mCustomGoodView.show(ll_dianzan);
                    setPraise(mReplyListBean.getId(), 1);

                }
                break;
            case R.id.ll_score:
                // Role 1, cannotdelete and replies with isTeaSend of 1 each stop scoring before
                // the popup opens.
                if (GlobalVariables.getRole() == 1) {
                    return;
                }
                if (cannotdelete) {
                    return;
                }
                if (mReplyListBean.getIsTeaSend() == 1) {
                    showMessage(mContext.getString(R.string.cannot_evaluate_teacher));
                    return;
                }
                // The popup gets the reply bean and returns the chosen score through
                // SetPriseMarkListener.
                PpwMarkScore baseSetFootScorePpw = new PpwMarkScore(mContext, mReplyListBean, SetPriseMarkListener);
                baseSetFootScorePpw.showAtLocation(mRootView, Gravity.TOP, 0, 0);
                break;
            case R.id.add_discuss:
                if (mDiscussState == end) {
                    showMessage("讨论已结束");
                    return;
                }
                //添加评论
                Bundle newsBundle = new Bundle();
                // The add screen receives the header reply bean and the class id. New replies come
                // back through the "refresh_discuss_reply" event.
                newsBundle.putSerializable(BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean.TAG, mReplyListBean);
                newsBundle.putString("ykt_open_class_id", mOpenClassId);
                startContainerActivity(NewAddReplyFragment.class.getCanonicalName(), newsBundle);
                break;
        }
    }

    /**
     * Positive scores get a plus sign, e.g. 5 shows "(+5)" and -2 shows "(-2)". Zero clears the
     * text and uses the normal flower icon.
     */
    private void setFlowerScore(int score) {
        String setScore;
        if (score != 0) {
            if (score > 0) {
                setScore = "(+" + score + ")";
            } else {
                setScore = "(" + score + ")";
            }
            flowerScore.setText(setScore);
            flower.setBackgroundResource(R.drawable.ic_svg_flower);
        } else {
            flowerScore.setText("");
            flower.setBackgroundResource(R.drawable.ic_svg_flower_normal);
        }
    }

    /**
     * A count of 3 shows "(3)" and zero shows nothing. iLikeIt, not the count, picks the icon and
     * text colour.
     */
    private void setLike(int likeRaw) {
        if (likeRaw != 0) {
            likeNumber.setText("(" + likeRaw + ")");
        } else {
            likeNumber.setText("");
        }

        if (!iLikeIt) {
            like.setBackgroundResource(R.drawable.ic_svg_dianzan);
            likeNumber.setTextColor(mContext.getResources().getColor(R.color.gray));
        } else {
            like.setBackgroundResource(R.drawable.ic_svg_dianzan_press);
            likeNumber.setTextColor(mContext.getResources().getColor(R.color.dianzan_press));
        }
    }

    /**
     * A non-zero count such as 2 shows "(2)" with the main-colour icon; zero shows the plain icon
     * and no number.
     */
    private void setDiscuss(int discussRaw) {
        if (discussRaw != 0) {
            discuss.setBackgroundResource(R.drawable.ic_svg_discuss_maincolor);
            discussNumber.setText("(" + discussRaw + ")");
        } else {
            discuss.setBackgroundResource(R.drawable.ic_svg_discuss);
            discussNumber.setText("");
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // A "refresh_discuss_reply" event, as the add-reply screen's comment describes, reloads
        // the sub-reply list.
        if (StringUtils.isEqual(event.getKey(), "refresh_discuss_reply")) {
            setCurrentPage(PageType.loading);
        }
    }
    /**
     * Posts "refresh_discuss" so screens listening for it can reload.
     */
    private void refreshDiscuss(){
        MessageEvent msg = new MessageEvent();
        msg.setKey("refresh_discuss");
        EventBus.getDefault().post(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (GlobalVariables.getRole() == 0) {
            // Role 0 reports the open reply to ScreenManager. "[图片]" is appended to the text when
            // the reply carries any documents.
            ScreenManager.discussDetail(mReplyListBean.getContent()
                            + (mReplyListBean.getDocJson() != null && mReplyListBean.getDocJson().size() > 0 ? "[图片]" : ""),
                    mReplyListBean.getDiscussId(),
                    mReplyListBean.getCreatorName(),
                    mReplyListBean.getPerformanceScore(),  mReplyListBean.getAvatarUrl());

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (GlobalVariables.getRole() == 0) {
            // Ends the ScreenManager discussion view opened from onResume, again only for role 0.
            ScreenManager.discussClose();
        }
    }
    @Override
    public boolean onBackPressedSupport() {
        // Role 0 always posts the refresh on back; other roles post it only while the state equals
        // running. The default back handling runs in every case.
        if (GlobalVariables.getRole()==0){
            refreshDiscuss();
        }else {
            if (mDiscussState==running){
                refreshDiscuss();
            }
        }
        return super.onBackPressedSupport();
    }
}
