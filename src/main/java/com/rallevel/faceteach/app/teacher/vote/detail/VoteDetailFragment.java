/*
 * Shows the voters of one vote option. onCreate reads the vote type and a BeanVoteResult from the
 * fragment arguments, and initView then sets up the list with a footer that shows the voter count.
 * There is no presenter, page-state changes do nothing, and messages appear as toasts.
 */
package com.rallevel.faceteach.app.teacher.vote.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.vote.bean.BeanVoteResult;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class VoteDetailFragment extends BaseMvpFragment {

    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;

    private VoteDetailAdapter mAdapter;
    private ViewHolder footHolder;

    /**
     * Read from the "type" argument and otherwise untouched by the code here.
     */
    private int voteType;
    private BeanVoteResult voteResult;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments voteResult stays null, so initView leaves the list empty and the
        // footer text unset.
        if (getArguments() != null) {
            voteType = getArguments().getInt("type");
            voteResult = (BeanVoteResult) getArguments().getSerializable(BeanVoteResult.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_vote_detail;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setText("投票名单");
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Only the colour is configured, and pull-to-refresh stays off because the data arrives
        // once through the arguments.
        refresh.setEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data, which is filled from voteResult below.
        mAdapter = new VoteDetailAdapter(R.layout.faceteach_fragment_vote_detail_item, null);
        rvList.setAdapter(mAdapter);
        View footView = LayoutInflater.from(mContext).inflate(R.layout.faceteach_fragment_vote_detail_foot, rvList, false);
        footHolder = new ViewHolder(footView);
        // The footer stays below the rows and is added before any data.
        mAdapter.addFooterView(footView);
        if (voteResult != null) {
            mAdapter.setNewData(voteResult.getStuList());
            // The count is the size of the voter list. For example, 3 voters give "共计学生3位".
            footHolder.stuNum.setText("共计学生" + voteResult.getStuList().size() + "位");
        }
    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    @Override
    public void showMessage(String return_msg) {
        showToast(return_msg);
    }

    /**
     * Holds the footer's count view, bound by Butter Knife in the constructor.
     */
    static class ViewHolder {
        @BindView(R2.id.stu_num)
        TextView stuNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
