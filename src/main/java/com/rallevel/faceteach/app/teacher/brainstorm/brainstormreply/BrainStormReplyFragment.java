/*
 * Shows one brainstorm's topic and its student replies in a two-column staggered grid, and lets
 * the teacher score several replies at once. The list reloads in onStart and again after each
 * successful score save, through setCurrentPage(loading) and the presenter. A long press opens a
 * multi-select popup and shows checkboxes, after which taps toggle selection instead of opening
 * the detail page. The score popup's callback builds the id list, the display name and the score
 * into fields, and saveStuStormScoreSuccess later reads them to report the mark to ScreenManager.
 * So a save must start from that callback.
 */
package com.rallevel.faceteach.app.teacher.brainstorm.brainstormreply;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.ninegridnew.zjy.ZjyGridView;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.brainstorm.bean.BeanBrainStormBase;
import com.rallevel.faceteach.app.teacher.brainstorm.bean.BeanBrainStormReplyBase;
import com.rallevel.faceteach.app.teacher.brainstorm.brainstormreply.brainstormreplydetail.BrainStormReplyDetailFragment;
import com.rallevel.faceteach.app.teacher.brainstorm.brainstormreply.brainstormunjoinstu.BrainStormUnJoinStuFragment;
import com.rallevel.faceteach.utils.PpwMultipleSelection;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.compentservice.screen.ScreenUtil;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.compentservice.widget.PpwMarkScore;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

/**
 * 头脑风暴回复列表
 */
public class BrainStormReplyFragment extends BaseMvpFragment<BrainStormReplyPresenter> implements BrainStormReplyContract.View, BaseAdapter.OnItemLongClickListener{
    public static final String TAG = "BrainStormReplyFragment";
    /**
     * Read from the arguments in onCreate. initView and the click handlers use it without a null
     * check, so the fragment needs to be created through newInstance.
     */
    private BeanBrainStormBase.BeanBrainStorm mBeanBrainStorm;
    private BrainStormReplyAdapter mAdapter;
    private PpwMultipleSelection mMultipleSelection;
    private PpwMarkScore mPpwMarkScore;
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mBeanZjyFaceTeach;
    /**
     * Command strings that the page buttons pass to ScreenManager.upOrDown.
     */
    private static String PAGE_UP = "pageUp";
    private static String PAGE_DOWN = "pageDown";

    @BindView(R.id.tv_total_stu)
    TextView mTvTotalStu;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_arrow_btn)
    ImageView mIvArrowBtn;
    @BindView(R.id.tv_storm_content)
    TextView mTvStormContent;
    @BindView(R.id.img_layout)
    ZjyGridView mImageLayout;
    @BindView(R.id.ll_storm_content)
    LinearLayout mLlStormContent;
    @BindView(R.id.rv_storm_list)
    RecyclerView mRvStormList;
    @BindView(R.id.ll_control)
    LinearLayout mLlControl;

    private String name;

    /**
     * Packs the brainstorm and the class session as parcelables under their TAG keys, which are
     * the keys onCreate reads back.
     */
    public static BrainStormReplyFragment newInstance(BeanBrainStormBase.BeanBrainStorm beanBrainStorm, BeanZjyFaceTeachBase.BeanZjyFaceTeach beanZjyFaceTeach) {
        BrainStormReplyFragment brainStormReplyFragment = new BrainStormReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanBrainStormBase.BeanBrainStorm.TAG, beanBrainStorm);
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, beanZjyFaceTeach);
        brainStormReplyFragment.setArguments(bundle);
        return brainStormReplyFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mBeanBrainStorm = arguments.getParcelable(BeanBrainStormBase.BeanBrainStorm.TAG);
            mBeanZjyFaceTeach = arguments.getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
        }
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("头脑风暴");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("未参与学生");
        // Opens the list of students who did not take part, passing the brainstorm id under
        // "ykt_id".
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ykt_id", mBeanBrainStorm.getId());
                startContainerActivity(BrainStormUnJoinStuFragment.class.getCanonicalName(), bundle);
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BrainStormReplyPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_brain_storm_reply;
    }

    @Override
    public void initView() {
        // The page up and page down controls are shown only while ScreenUtil reports a connection.
        // The state is checked once, when the view is built.
        if (ScreenUtil.getInstance().isConnected()) {
            mLlControl.setVisibility(View.VISIBLE);
        } else {
            mLlControl.setVisibility(View.GONE);
        }

        mTvTitle.setText(mBeanBrainStorm.getTitle());
        mTvStormContent.setText(mBeanBrainStorm.getContent());
        // Each attached document becomes a grid cell with its preview, its URL and its category
        // name. With no documents the grid is left unset.
        if (mBeanBrainStorm.getDocJson() != null && mBeanBrainStorm.getDocJson().size() > 0) {
            List<ZjyNineGridBean> imageList = new ArrayList<>();
            for (BeanDocBase beanDocBase : mBeanBrainStorm.getDocJson()) {
                imageList.add(new ZjyNineGridBean(beanDocBase.getDocPreview(), beanDocBase.getDocUrl(), beanDocBase.getCategoryName()));
            }
            mImageLayout.setNewData(imageList);
        }
        mRvStormList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter starts with no data. Rows arrive later in getBrainStromStuInfoSuccess.
        mAdapter = new BrainStormReplyAdapter(R.layout.faceteach_item_list_storm_cardview_tea, null);
        mRvStormList.setAdapter(mAdapter);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                // While the multi-select popup is showing, a tap flips the reply's checked flag
                // and rebinds the rows. Otherwise the tap opens the detail page with the session,
                // the brainstorm id and the tapped reply.
                BeanBrainStormReplyBase.BeanBrainStormReply beanBrainStormReply = mAdapter.getData().get(position);
                if (mMultipleSelection != null && mMultipleSelection.isShowing()) {
                    beanBrainStormReply.setChecked(!beanBrainStormReply.isChecked());
                    mAdapter.notifyDataSetChanged();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mBeanZjyFaceTeach);
                    bundle.putString("ykt_id", mBeanBrainStorm.getId());
                    bundle.putParcelable(BeanBrainStormReplyBase.BeanBrainStormReply.TAG, beanBrainStormReply);
                    startContainerActivity(BrainStormReplyDetailFragment.class.getCanonicalName(), bundle);
                }
            }
        });

        ScreenManager.brainStormEnd(mBeanBrainStorm.getId());
    }

    @Override
    public void getBrainStromStuInfoSuccess(BeanBrainStormReplyBase data) {
        // The participant count is the size of the returned list, so a list of 12 shows "参与(12)".
        mTvTotalStu.setText("参与(" + data.getDatalist().size() + ")");
        mAdapter.setNewData(data.getDatalist());
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }


    @OnClick({R.id.iv_arrow_btn, R.id.page_up, R.id.page_down})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_arrow_btn) {
            // mIsShow tracks whether the topic panel is expanded. Each arrow tap flips it.
            if (mIsShow)
                layoutHide();
            else
                layoutShow();
        } else if (id == R.id.page_up) {
            ScreenManager.upOrDown(PAGE_UP);
        } else if (id == R.id.page_down) {
            ScreenManager.upOrDown(PAGE_DOWN);
        }
    }

    /**
     * Starts as true because the topic panel is visible when the view first appears.
     */
    private boolean mIsShow = true;

    private void layoutShow() {
        rotationExpandIcon(180, 0);
        mIsShow = true;
        // The list slides down from half its height above its place, while the topic panel becomes
        // visible again.
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mRvStormList,
                "translationY", -mRvStormList.getHeight() / 2, 0);
        transAnimator.setDuration(500);
        transAnimator.start();
        mLlStormContent.setVisibility(View.VISIBLE);
    }

    private void layoutHide() {
        rotationExpandIcon(0, 180);
        mIsShow = false;
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mRvStormList,
                "translationY", mRvStormList.getHeight(), 0);
        transAnimator.setDuration(500);
        transAnimator.start();
        mLlStormContent.setVisibility(View.GONE);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void rotationExpandIcon(float from, float to) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mIvArrowBtn.setRotation((float) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    @Override
    public void setCurrentPage(PageType type) {
        // Only the loading state does anything: it asks the presenter for the reply list. Other
        // page types are ignored.
        switch (type) {
            case loading:
                mPresenter.getBrainStromStuInfo(mBeanBrainStorm.getId());
                break;
        }
    }

    @Override
    public boolean onItemLongClick(BaseAdapter adapter, View view, int position) {

        // The popup is created once and reused until a successful save sets it back to null.
        if (mMultipleSelection == null) {
            mMultipleSelection = new PpwMultipleSelection(mContext, mBtnOnClickListener);
        }
        mMultipleSelection.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        // Every reply shows its checkbox. Leaving multi-select through the back key hides them
        // again.
        for (BeanBrainStormReplyBase.BeanBrainStormReply item : mAdapter.getData()) {
            item.setShowCheckBox(true);
        }
        mAdapter.notifyDataSetChanged();

        return true;
    }

    private PpwMultipleSelection.IBtnOnClickListener mBtnOnClickListener = new PpwMultipleSelection.IBtnOnClickListener() {
        @Override
        public void onClickSetScore() {
            // The score popup is created lazily. Its callback, mPIBtnOnClickListener, starts the
            // save.
            if (mPpwMarkScore == null) {
                mPpwMarkScore = new PpwMarkScore(mContext, null, mPIBtnOnClickListener);
            }
            mPpwMarkScore.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        }

        @Override
        public void onClickSetAll(boolean isAllChecked) {
            // Select all and clear all set every reply to the same checked state.
            for (BeanBrainStormReplyBase.BeanBrainStormReply item : mAdapter.getData()) {
                item.setChecked(isAllChecked);
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    private PpwMarkScore.IBtnOnClickListener mPIBtnOnClickListener = new PpwMarkScore.IBtnOnClickListener() {
        @Override
        public void onClickSetScore(String score, Object bean) {
            // Collects the checked reply ids as "id1,id2,". It also builds the display name: the
            // first checked student alone, or "名等3人" when three are checked.
            buffer = new StringBuffer();
            int checkCount = 0;
            name = "";
            for (BeanBrainStormReplyBase.BeanBrainStormReply item : mAdapter.getData()) {
                if (item.isChecked()) {
                    checkCount++;
                    buffer.append(item.getId()).append(",");
                    if (checkCount == 1) {
                        name = item.getStuName();
                    }
                }
            }
            // A single selection keeps just the student's name. With nothing checked, the name
            // stays empty.
            if (checkCount > 0 && checkCount != 1) {
                name = name + "等" + checkCount + "人";
            }
            mPresenter.saveStuStormScore(mBeanBrainStorm.getId(), buffer.toString(), score);
            // The score is kept as an int, so the success callback can report it after the server
            // replies.
            dScore = Integer.parseInt(score);
        }
    };
    /**
     * buffer, dScore and name are filled by the score callback and read in
     * saveStuStormScoreSuccess.
     */
    private StringBuffer buffer;
    private int dScore;


    @Override
    public void onStart() {
        // Reloading on each start picks up replies and scores that changed while the detail page
        // was open.
        super.onStart();
        setCurrentPage(PageType.loading);
    }

    @Override
    public void saveStuStormScoreSuccess(BeanBase data) {
        showMessage(data.getMsg());
        // Both popups are closed and set to null, so the next long press starts a fresh selection.
        // The reload then replaces the list data.
        mMultipleSelection.close();
        mPpwMarkScore.close();
        mMultipleSelection = null;
        mPpwMarkScore = null;
        setCurrentPage(PageType.loading);
        ScreenManager.brainStormEnd(mBeanBrainStorm.getId());
        // Sends the saved selection to ScreenManager: the ids, the score as text and the display
        // name. The name is then cleared for the next save.
        ScreenManager.markScore(buffer.toString(), String.valueOf(dScore), name);
        name = "";

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Screen resources are released when this view goes away, unless Constant reports that
        // video is open.
        if (!Constant.getOpenVedio()) {
            ScreenManager.closeResource();
        }

        Constant.setIsSaveByBoard(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The board-save flag is true while this page is resumed, and onDestroyView sets it back
        // to false.
        Constant.setIsSaveByBoard(true);
    }

    @Override
    public boolean onBackPressedSupport() {
        // The back key first leaves multi-select by closing the popup and hiding the checkboxes,
        // and consumes the press. Only a second press leaves the page.
        if (mMultipleSelection != null && mMultipleSelection.isShowing()) {
            mMultipleSelection.close();
            if (mAdapter != null) {
                for (BeanBrainStormReplyBase.BeanBrainStormReply item : mAdapter.getData()) {
                    item.setShowCheckBox(false);
                }
                mAdapter.notifyDataSetChanged();
            }
            return true;
        }
        return super.onBackPressedSupport();
    }

}
