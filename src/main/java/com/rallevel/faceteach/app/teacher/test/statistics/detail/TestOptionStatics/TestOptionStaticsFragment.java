/*
 * Lists, for one question, which students picked each option. The ids and the question type arrive
 * as fragment arguments in onCreate. A swipe, or any setCurrentPage(loading) call, shows the
 * spinner and asks the presenter for statistics with those ids. The success callback gives the
 * adapter the question type first and then replaces its rows.
 */
package com.rallevel.faceteach.app.teacher.test.statistics.detail.TestOptionStatics;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.TestOptionStaticsBean;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

/*
  *@描述： 选项统计
*/

public class TestOptionStaticsFragment extends BaseMvpFragment<TestOptionStaticsPresenter> implements TestOptionStaticsContract.View {
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    private TestOptionStaticsAdapter adapter;
    private String activityId; //课堂测试id
    private String questionId; //题目id
    private String courseOpenId; //课程id
    private String classTestId; //课后测试id
    /**
     * Stays -1 only when the fragment has no arguments. With arguments but no "questionType" key,
     * Bundle.getInt returns 0, which the adapter handles like its default case.
     */
    private int questionType = -1; //题型

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all four ids stay null and are handed to the presenter as null.
        if (getArguments() != null) {
            activityId =getArguments().getString("activityId");
            questionId = getArguments().getString("questionId");
            courseOpenId = getArguments().getString("courseOpenId");
            classTestId = getArguments().getString("classTestId");
            questionType = getArguments().getInt("questionType");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_test_option_statics_new;
    }
    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("答题详情");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TestOptionStaticsPresenter();
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe takes the same loading path as any other load, so a refresh sends the
                // request again.
                setCurrentPage(PageType.loading);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no rows, so the empty view shows until the presenter delivers data.
        adapter = new TestOptionStaticsAdapter(R.layout.item_test_listview_stu_options, null);
        rvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, rvList);
    }

    @Override
    public void showMessage(String msg) {showToast(msg);}

    @Override
    public void setCurrentPage(PageType currentPage) {
        // Returns without doing anything when the refresh view is not bound, so no request is sent
        // then.
        if (refresh == null) return;
        // Each call stops the spinner first. Only the loading state turns it back on and fires the
        // request; every other state leaves it off.
        refresh.setRefreshing(false);
        switch (currentPage) {
            case loading:
                refresh.setRefreshing(true);
                mPresenter.getOptionStuStatis(activityId,questionId,courseOpenId,classTestId);
                break;
        }
    }



    @Override
    public void getOptionStuStatisSuccess(TestOptionStaticsBean bean) {
        // The type has to be set before setNewData, because binding the new rows reads it.
        adapter.setOpenClassStuCount(questionType);
        adapter.setNewData(bean.getOptionStuList());
    }
}
