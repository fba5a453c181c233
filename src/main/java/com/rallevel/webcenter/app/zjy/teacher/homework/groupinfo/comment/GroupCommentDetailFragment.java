/*
 * Shows, page by page, the evaluations left on one student's homework. The homework and the
 * student arrive in the fragment arguments. Pull-to-refresh or the loading page state resets the
 * page counter to 1 and asks the presenter for data, and the adapter's load-more callback asks for
 * the next page. Each successful response either replaces or extends the adapter's rows and
 * advances the shared page counter.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo.comment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.student.homework.bean.HomeworkEvaluationBean;
import com.rallevel.webcenter.app.zjy.student.homework.bean.HomeworkEvaluationListBean;
import com.seltavex.compentservice.bean.BeanStuListHomeworkBase;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class GroupCommentDetailFragment extends BaseMvpFragment<GroupCommentDetailPresenter> implements GroupCommentDetailContract.View {

    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;

    private BeanStuListHomeworkBase.BeanStuListHomework homework;
    private HomeworkEvaluationBean.GroupStuListBean stuListBean;
    /**
     * Next page index to request: set to 1 on load and incremented after every successful
     * response, so it points one page past the last page shown.
     */
    private int currentPage;
    private GroupCommentDetailAdapter mAdapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values come from the caller's arguments; if either is missing, every fetch below
        // returns early and the list stays empty.
        if (getArguments()!=null){
            homework = getArguments().getParcelable(BeanStuListHomeworkBase.BeanStuListHomework.TAG);
            stuListBean = (HomeworkEvaluationBean.GroupStuListBean) getArguments().getSerializable(HomeworkEvaluationBean.GroupStuListBean.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh_head;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("评价详情");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GroupCommentDetailPresenter();
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // A swipe takes the same loading path as the first load, so it restarts from page 1.
        refresh.setOnRefreshListener(() -> {
            setCurrentPage(PageType.loading);
        });

        rvList.setLayoutManager(new LinearLayoutManager(mContext));

        // Starts with no data; rows arrive only through the success callback.
        mAdapter = new GroupCommentDetailAdapter(R.layout.web_fragment_comment_detail_item, null);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> getEvaContentListByStu(), rvList);
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        // Views may not be bound yet, so nothing is done until the refresh layout exists.
        if (refresh == null) {
            return;
        }
        // Every page type first stops the spinner; only loading turns it back on and triggers a
        // fetch of page 1.
        refresh.setRefreshing(false);
        switch (currentPage) {
            case loading:
                refresh.setRefreshing(true);
                this.currentPage = 1;
                getEvaContentListByStu();
                break;
        }
    }

    private void getEvaContentListByStu() {
        if (homework == null || stuListBean == null) {
            return;
        }
        mPresenter.getEvaContentListByStu(
                homework.getCourseOpenId(),
                homework.getOpenClassId(),
                homework.getHomeworkId(),
                homework.getHomeworkTermTimeId(),
                stuListBean.getStuId(),
                currentPage
        );
    }

    @Override
    public void getEvaContentListByStuSuccess(HomeworkEvaluationListBean bean) {
        // Page 1 replaces the rows and later pages append to them. Pages are treated as holding 10
        // items: a full page of 10 keeps load-more on, while a short page such as 7 turns it off.
        if (currentPage == 1) {
            mAdapter.setNewData(bean.getEvaluationList());
        } else {
            mAdapter.addData(bean.getEvaluationList());
        }
        mAdapter.loadMoreComplete();
        mAdapter.setEnableLoadMore(bean.getEvaluationList().size() == 10);
        ++currentPage;
    }
}
