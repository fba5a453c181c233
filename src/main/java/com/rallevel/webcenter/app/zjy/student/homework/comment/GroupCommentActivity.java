/*
 * Shows one homework's classmates in a pull-to-refresh, paged list for peer evaluation. The
 * homework arrives as JSON in the intent and supplies the course, class, homework and term ids for
 * every request. GroupCommentPresenter fetches a page, and getEvaClassmateStuSuccess replaces or
 * extends the adapter data and advances currentPage. A refresh gesture, the first load and a
 * "refresh_comment_list" bus event all go through setCurrentPage(PageType.loading), which restarts
 * from page 1. Tapping a row opens CommentStuDetailFragment for that student.
 */
package com.rallevel.webcenter.app.zjy.student.homework.comment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.student.homework.bean.HomeworkEvaluationBean;
import com.rallevel.webcenter.app.zjy.student.homework.comment.stu.CommentStuDetailFragment;
import com.seltavex.compentservice.bean.BeanStuListHomeworkBase;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

@Route(path = "/web_center/GroupCommentActivity")
public class GroupCommentActivity extends BaseMvpActivity<GroupCommentPresenter> implements GroupCommentContract.View {

    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;

    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    private GroupCommentAdapter mAdapter;
    /**
     * Homework parsed from the intent; its ids are sent with every list request.
     */
    private BeanStuListHomeworkBase.BeanStuListHomework stuListHomework;
    /**
     * 1-based number of the next page to request; reset to 1 on reload and incremented after each
     * successful page.
     */
    private int currentPage;

    /**
     * Returns false, so the first load is started explicitly at the end of onCreate instead.
     */
    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview_refresh_head);
        ButterKnife.bind(this);
        // The homework must be parsed before initTopView, which shows its title, and before the
        // first fetch, which reads its ids.
        if (getIntent() != null) {
            stuListHomework = new Gson().fromJson(getIntent().getStringExtra("ykt_bundle_data")
                    , BeanStuListHomeworkBase.BeanStuListHomework.class);
        }
        initTopView();
        initView();
        setCurrentPage(PageType.loading);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GroupCommentPresenter();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        if (stuListHomework != null) {
            mToolTitle.setText(stuListHomework.getTitle());
        }
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.mainColor));
        // Pull-to-refresh reloads from page 1 rather than fetching the next page.
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new GroupCommentAdapter(R.layout.web_fragment_group_comment_item,null);
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view,rvList);
        // Passes both the homework and the tapped student to the detail screen, which needs the
        // ids of each.
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                HomeworkEvaluationBean.GroupStuListBean bean = mAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable(BeanStuListHomeworkBase.BeanStuListHomework.TAG, stuListHomework);
                bundle.putSerializable(HomeworkEvaluationBean.GroupStuListBean.TAG, bean);
                startContainerActivity(CommentStuDetailFragment.class.getCanonicalName(), bundle);
            }
        });
        // Requests currentPage, which the previous success already advanced, so load-more fetches
        // the following page.
        mAdapter.setOnLoadMoreListener(new BaseAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getEvaClassmateStu();
            }
        },rvList);
        mAdapter.setEmptyView(R.layout.empty_view,rvList);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Returns early while the refresh view is not bound, since every branch below uses it.
        if (refresh == null) return;
        // Every call stops the spinner first; only the loading case turns it back on and starts a
        // fetch from page 1.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                currentPage = 1;
                getEvaClassmateStu();
                break;
        }
    }
    private void getEvaClassmateStu(){
        mPresenter.getEvaClassmateStu(stuListHomework.getCourseOpenId(),stuListHomework.getOpenClassId(),
                stuListHomework.getHomeworkId(),stuListHomework.getHomeworkTermTimeId(),currentPage);
    }
    @Override
    public void getEvaClassmateStuSuccess(HomeworkEvaluationBean bean) {
        // Page 1 replaces the list so a reload drops old rows; later pages are appended.
        if (currentPage ==1) {
            mAdapter.setNewData(bean.getGroupStuList());
        } else {
            mAdapter.addData(bean.getGroupStuList());
        }
        mAdapter.loadMoreComplete();
        // A full page holds 10 entries; fewer means there is nothing more to load
        mAdapter.setEnableLoadMore(bean.getGroupStuList().size()==10);
        currentPage++;
    }
    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        String key = event.getKey();
        // Another screen can post this key to force a reload from page 1.
        if ("refresh_comment_list".equals(key)) {
            setCurrentPage(PageType.loading);
        }
    }
}
