/*
 * Shows one class requirement, either the before-class requirement or the after-class arrangement,
 * as a header with the teacher's post and attachments above a list of replies. onResume and
 * pull-to-refresh both go through setCurrentPage(loading), which asks RequirePresenter for data.
 * The presenter then calls getRequireDataSuccess, which refills the adapter, rebuilds the header
 * and caches the requirement id, content and document list. The edit, detail and reply screens
 * read that cached state when they are opened. Teachers can score replies in bulk from a
 * long-press selection popup, or one at a time from a reply's popup_view. Each successful save
 * reloads the list.
 */
package com.rallevel.faceteach.app.common.require;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinono.widget.ninegridnew.zjy.ZjyGridView;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.common.require.detail.RequireDetailFragment;
import com.rallevel.faceteach.app.common.require.reply.ReplyRequireFragment;
import com.rallevel.faceteach.app.teacher.add_active.AddFaceActivityFragment;
import com.rallevel.faceteach.bean.FaceTeachImage;
import com.rallevel.faceteach.utils.PpwMultipleSelection;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;
import com.seltavex.compentservice.widget.PpwMarkScore;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class RequireFragment extends BaseMvpFragment<RequirePresenter> implements RequireConstant.IView {


    /**
     * These three views are assigned by RequireFragment_ViewBinding.
     */
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R2.id.tv_edit)
    TextView mTvEdit;
    /**
     * Inflated once, on the first successful load, then detached and re-added as the adapter
     * header on every later load.
     */
    private LinearLayout mHeadView;
    private ViewHolder viewHolder;


    /**
     * Cleared and refilled from the response's docJson on each load, then handed to the edit page
     * through setDocList.
     */
    private List<BeanDocBase> mDocJsons = new ArrayList<>();  //存放文档信息列表

    /**
     * Refreshed from requireBean.getContent() on each load.
     */
    private String mContent;//须传给添加修改页面

    /**
     * Only "1" selects the before-class title and request type "1". Any other value, including
     * null, falls through to the after-class branch and type "2".
     */
    private String mClassState;//课前要求1：课前要求，2：课后安排

    private String mOpenClassId;
    private String mFaceTeachId;
    /**
     * The edit action writes into this parceled object before passing it on, so it must be present
     * in the arguments for that action to work.
     */
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mZjyFaceTeach;

    /**
     * Holds the header's views. Its fields are filled by RequireFragment$ViewHolder_ViewBinding
     * through ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R2.id.title)
        TextView mTitle;
        @BindView(R2.id.IvDiscuss)
        CircleProgressBar mIvDiscuss;
        @BindView(R2.id.tvHeaderDiscuss_AuthorName)
        TextView mTvHeaderDiscussAuthorName;
        @BindView(R2.id.tvHeaderDiscussTime)
        TextView mTvHeaderDiscussTime;
        @BindView(R2.id.tvHeaderDiscussContent)
        TextView mTvHeaderDiscussContent;
        @BindView(R2.id.image_layout)
        ZjyGridView mImageLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    RequireAdapter mAdapter;


    /**
     * Created on the first long-press and reused afterwards, together with the score popup it
     * opens.
     */
    private PpwMultipleSelection mMultipleSelection;
    PpwMarkScore mPpwMarkScore;
    private PpwMarkScore mPpwMarkChildScore;
    /**
     * Index of the reply whose popup_view was last clicked. The reused single-score popup reads it
     * when a score is submitted.
     */
    private int mPosition;
    /**
     * Empty until the first load returns. Until then the reply button does nothing, and both score
     * paths send a null requirement id.
     */
    String mClassRequireId;

    @Override
    protected boolean autoLoading() {
        // Returning false leaves the first load to onResume, which calls setCurrentPage(loading)
        // itself.
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mClassState = getArguments().getString("classState");
            mOpenClassId = getArguments().getString("ykt_open_class_id");
            mFaceTeachId = getArguments().getString("ykt_teach_id");
            mZjyFaceTeach = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);

        }
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_require;
    }


    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setText("1".equals(mClassState) ? "课前要求" : "课后安排");
        // Only role 0 gets the "更多" menu with its edit and detail entries.
        if (Constant.getRole() == 0) {
            mRightButton.setVisibility(View.VISIBLE);
            mRightButton.setText("更多");
            mRightButton.setOnClickListener(v ->
                    QuickPopupBuilder.with(getContext())
                            .contentView(R.layout.faceteach_ppw_more_layout)
                            .config(new QuickPopupConfig()
                                    .gravity(Gravity.END | Gravity.BOTTOM)
                                    .withClick(R.id.tv_edit, view -> {
                                        Bundle bundle = new Bundle();
                                        // Integer.parseInt needs classState to be numeric here.
                                        // For example, "2" sets classState 2 and the after-class
                                        // label on the next line.
                                        mZjyFaceTeach.setClassState(Integer.parseInt(mClassState));
                                        // The edit page receives the cached requirement id,
                                        // documents and content from the most recent load, so it
                                        // reflects whatever was last fetched.
                                        mZjyFaceTeach.setFlexibleId(mClassRequireId);
                                        mZjyFaceTeach.setDocList(mDocJsons);
                                        mZjyFaceTeach.setFlexibleContent(mContent);
                                        mZjyFaceTeach.setFlexibleType(Integer.parseInt(mClassState) == 1 ? "课前要求" : "课后安排");
                                        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
                                        startContainerActivity(AddFaceActivityFragment.class.getCanonicalName(), bundle);
                                    }, true)
                                    .withClick(R.id.tv_detail, view -> {
                                        Bundle bundle = new Bundle();
                                        // The detail page is identified by the same open class id,
                                        // teach id and requirement id that the reply page uses.
                                        bundle.putString("ykt_open_class_id", mOpenClassId);
                                        bundle.putString("ykt_teach_id", mFaceTeachId);
                                        bundle.putString("ykt_id", mClassRequireId);
                                        startContainerActivity(RequireDetailFragment.class.getCanonicalName(), bundle);

                                    }, true)
                            ).show(mToolbar));
        }
    }


    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh reuses the same load path as onResume.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        // Starts with no data; setNewData fills it on each successful load.
        mAdapter = new RequireAdapter(R.layout.item_discuss_new_reply, null);
        mRvList.setAdapter(mAdapter);
        mTvEdit.setText("说说你的看法");
        mTvEdit.setOnClickListener(v -> {
                    // Stays inert until a load has supplied a requirement id.
                    if (!TextUtils.isEmpty(mClassRequireId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ykt_teach_id", mFaceTeachId);
                        bundle.putString("ykt_open_class_id", mOpenClassId);
                        bundle.putString("ykt_status", mClassState);
                        bundle.putString("ykt_id", mClassRequireId);
                        startContainerActivity(ReplyRequireFragment.class.getCanonicalName(), bundle);
                    }
                }
        );

        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Role 1 gets false, so the long-press is not consumed and no selection mode starts.
            if (GlobalVariables.getRole() == 1) {
                return false;
            }
            // A popup that already exists has its button label set from its current isAll state
            // before it is shown again.
            if (mMultipleSelection != null) {
                if (mMultipleSelection.isAll()) {
                    mMultipleSelection.setText("全选");
                } else {
                    mMultipleSelection.setText("取消全选");
                }
            }
            if (mMultipleSelection == null) {
                mMultipleSelection = new PpwMultipleSelection(mContext, new PpwMultipleSelection.IBtnOnClickListener() {
                    @Override
                    public void onClickSetScore() {
                        //评价
                        if (mPpwMarkScore == null) {
                            mPpwMarkScore = new PpwMarkScore(mContext, null, (score, date) -> {
                                // Collects every reply whose showCheckBox flag is set, which
                                // serves as the selection flag. For selected ids 5 and 9 this
                                // gives "5,9,", and the presenter strips the trailing comma.
                                StringBuffer sbIds = new StringBuffer();
                                StringBuffer sbUserIds = new StringBuffer();
                                for (RequireBean.RequireInfoBean.ReplyListBean replyListBean : mAdapter.getData()) {
                                    //得到选中的
                                    if (replyListBean.isShowCheckBox()) {
                                        sbIds.append(replyListBean.getId() + ",");
                                        sbUserIds.append(replyListBean.getCreatorId() + ",");
                                    }
                                }
                                mPresenter.saveRequireStuScore(mClassRequireId, sbIds.toString(), sbUserIds.toString(), score);
                            });
                        }
                        mPpwMarkScore.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);

                    }

                    @Override
                    public void onClickSetAll(boolean isAll) {
                        // Select-all and clear-all both just flip each reply's flag and redraw the
                        // whole list.
                        for (RequireBean.RequireInfoBean.ReplyListBean bean : mAdapter.getData()) {
                            bean.setShowCheckBox(isAll);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });

            }
            // Shows the action popup and switches the adapter into checkbox mode, which
            // getRequireDataSuccess switches off again.
            mMultipleSelection.showAnimation().showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
            mAdapter.showCheckBox(true);
            return true;
        });
        //评分
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Stored before the popup opens, so the shared callback below scores this row and not
            // the one clicked the first time.
            mPosition = position;
            RequireBean.RequireInfoBean.ReplyListBean bean = mAdapter.getData().get(position);
            if (view.getId() == R.id.popup_view) {
                //评价
                if (GlobalVariables.getRole() == 1) {
                    return;
                }
                // Compares the reply's creator with the current user, and blocks scoring of one's
                // own reply with a toast.
                if (bean.getCreatorId().equals(GlobalVariables.getUserId())) {
                    showMessage("教师不允许给自己评分");
                    return;
                }
                if (mPpwMarkChildScore == null) {
                    mPpwMarkChildScore = new PpwMarkScore(mContext, null, (start, date) -> {
                        // the popup is reused, so score the reply clicked last
                        RequireBean.RequireInfoBean.ReplyListBean current = mAdapter.getData().get(mPosition);
                        mPresenter.saveRequireStuScore(mClassRequireId, current.getId(), current.getCreatorId(), start);
                    });
                }
                mPpwMarkChildScore.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RequirePresenter();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // mRefresh is null before views are bound, so calls arriving then are ignored.
        if (mRefresh == null) {
            return;
        }
        // The spinner is cleared for every page type. Only loading turns it back on and starts a
        // fetch.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                // Role 1 sends its open class id and user id with the request; other roles send
                // null for both.
                if (Constant.getRole() == 1) {
                    mPresenter.getRequireData(mFaceTeachId, "1".equals(mClassState) ? "1" : "2", mOpenClassId, Constant.getUserId());
                } else {
                    mPresenter.getRequireData(mFaceTeachId, "1".equals(mClassState) ? "1" : "2", null, null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getRequireDataSuccess(RequireBean.RequireInfoBean requireBean) {
        List<RequireBean.RequireInfoBean.ReplyListBean> replyList = requireBean.getReplyList();
        // Replaces the whole reply list rather than appending to it.
        mAdapter.setNewData(replyList);
        mClassRequireId = requireBean.getRequireId();
        mContent = requireBean.getContent();
        // The header is torn down on every load so the rebuilt one below is the only header.
        mAdapter.removeAllHeaderView();
        // Cleared first so documents from an earlier load do not pile up.
        mDocJsons.clear();
        if (mAdapter.getHeaderLayoutCount() == 0) {
            // The inflated view and its holder are kept and reused, so each load only rewrites
            // their contents.
            if (mHeadView == null) {
                mHeadView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.faceteach_headerview_discuss_tea, mRvList, false);
            }
            if (viewHolder == null) {
                viewHolder = new RequireFragment.ViewHolder(mHeadView);
            }
            viewHolder.mTitle.setVisibility(View.GONE);
            viewHolder.mTvHeaderDiscussAuthorName.setText(requireBean.getCreatorName());//此处时发讨论的老师昵称
            viewHolder.mTvHeaderDiscussTime.setText(requireBean.getDateCreated());
            viewHolder.mTvHeaderDiscussContent.setText(requireBean.getContent());
            if (!TextUtils.isEmpty(requireBean.getAvatarUrl())) {
                Rpicasso.getPicasso(mContext).load(requireBean.getAvatarUrl()).error(R.drawable.defult_avatar)
                        .placeholder(R.drawable.defult_avatar)
                        .into(viewHolder.mIvDiscuss);
            }
            //bean 中存在不存在doc
            if (requireBean.getDocJson() != null && requireBean.getDocJson().size() > 0) {
                List<ZjyNineGridBean> imageInfo = new ArrayList<>();
                for (FaceTeachImage doc : requireBean.getDocJson()) {
                    imageInfo.add(new ZjyNineGridBean(doc.getDocPreview(), doc.getDocUrl(), doc.getCategoryName()));
                    BeanDocBase base = new BeanDocBase();
                    base.setDocTitle(doc.getDocTitle());
                    base.setDocOssPreview(doc.getDocOssPreview());
                    base.setDocUrl(doc.getDocUrl());
                    mDocJsons.add(base);

                }
                viewHolder.mImageLayout.setNewData(imageInfo);
            } else {
                // An empty list clears any images left in the reused grid by an earlier load.
                viewHolder.mImageLayout.setNewData(new ArrayList<>());
            }
            mAdapter.addHeaderView(mHeadView);
        }
        // Every reload leaves selection mode and closes the selection popup, including the reload
        // that follows a score save.
        mAdapter.showCheckBox(false);
        if (mMultipleSelection != null)
            mMultipleSelection.close();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the edit, detail or reply screens shows fresh
        // data.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void saveScoreSuccess(String msg) {
        showMessage(msg);
        // The popup is closed before the reload, and getRequireDataSuccess closes it again once
        // the data arrives.
        if (mMultipleSelection != null) {
            mMultipleSelection.close();
        }
        setCurrentPage(PageType.loading);
    }

}
