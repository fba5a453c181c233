/*
 * Shows the teacher's pending homework or pending exams, chosen once from the ykt_status argument,
 * in one list with pull-to-refresh, load-more and course and class filters. Every load goes
 * through setCurrentPage(loading), which asks the presenter for the matching list using the
 * current course, class and paging cursor (mHkTimeIds and mDateCreated). The success callbacks
 * replace the list when the cursor is null and append otherwise, then store the cursor from the
 * response. Refresh and each filter change reset the cursor, so the next result starts a new list.
 * Choosing a course also reloads the class list for that course.
 */
package com.rallevel.app_zjy.app.main.teacher.review.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.other.pop.PopListEntity;
import com.prinono.widget.other.pop.PopListWindow;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase;
import com.rallevel.app_zjy.app.main.teacher.review.BeanRExamBase;
import com.rallevel.app_zjy.app.main.teacher.review.BeanRHomeworkBase;
import com.rallevel.app_zjy.bean.BeanZjyCourseBase;
import com.rallevel.app_zjy.bean.BeanZjyHomeworkBase;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class ReviewExamFragment extends BaseMvpFragment<ReviewExamPresenter> implements ReviewExamContract.IView {

    @BindView(R.id.select_bar)
    ConstraintLayout mSelectBar;
    @BindView(R.id.tv_left_select_bar)
    TextView mTvLeftSelectBar;
    @BindView(R.id.tv_right_select_bar)
    TextView mTvRightSelectBar;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    private ReviewHomeworkAdapter mHomeworkAdapter;
    private ReviewExamAdapter mExamAdapter;
    /**
     * Fixed in onCreate. It decides which adapter is created and which presenter request runs, so
     * after initView exactly one of the two adapters is non-null.
     */
    private boolean mIsHomework;
    private String mCourseOpenId;
    private String mOpenClassId;
    /**
     * Paging cursor. Null means the next result starts a fresh list. After each page it holds the
     * ids returned by the server, which are examTimeIds for exams.
     */
    private String mHkTimeIds;
    private String mDateCreated;
    /**
     * Filter entries. The first entry is an "all" item built without an id, and picking it passes
     * that entry's id on as the filter.
     */
    private List<PopListEntity> mPopCourseList = new ArrayList<>();
    private List<PopListEntity> mPopClassList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments this stays false, and the exam list is shown.
            mIsHomework = bundle.getBoolean("ykt_status");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ReviewExamPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_review_hoemwork;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText(mIsHomework ? "待批作业" : "待批考试");
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.mainColor));
        // Clearing the cursor before loading makes the success callback call setNewData instead of
        // appending.
        mRefresh.setOnRefreshListener(() -> {
            mHkTimeIds = null;
            mDateCreated = null;
            setCurrentPage(PageType.loading);
        });
        // Filter data is requested here; the first class list is not limited to any course.
        mPresenter.getMyCourseList();
        mPresenter.getMyClassList(null);
        if (mIsHomework) {
            mHomeworkAdapter = new ReviewHomeworkAdapter(R.layout.zjy_item_review_homework);
            mRvList.setAdapter(mHomeworkAdapter);
            mHomeworkAdapter.setEmptyView(R.layout.empty_view, mRvList);
            mHomeworkAdapter.setOnItemClickListener((adapter, view, position) -> {
                BeanRHomeworkBase.HomeworkBean homeworkBean = mHomeworkAdapter.getItem(position);
                // Without an item there is nothing to open, so the click is ignored.
                if (homeworkBean == null) {
                    return;
                }
                homeworkBean.setHomeworkTermTimeId(homeworkBean.getHkTimeId()); //作业批量使用HkTimeId
                ARouter.getInstance().build("/web_center/HomeworkBaseActivity")
                        .withString("ykt_fragment_id", "HomeworkInfoFragment")
                        .withString(BeanZjyHomeworkBase.BeanHomework.TAG, new Gson().toJson(homeworkBean))
                        .navigation();
            });
            // Load-more reuses the loading state, which keeps the current cursor, so the next page
            // is appended.
            mHomeworkAdapter.setOnLoadMoreListener(() -> setCurrentPage(PageType.loading), mRvList);
        } else {
            mExamAdapter = new ReviewExamAdapter(R.layout.zjy_item_review_homework);
            mRvList.setAdapter(mExamAdapter);
            mExamAdapter.setEmptyView(R.layout.empty_view, mRvList);
            // Exams open the web screen with data type 17 and the tapped exam as JSON.
            mExamAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance().build("/web_center/MainActivity")
                    .withInt("ykt_data_type", 17)
                    .withString("ykt_bundle_data", new Gson().toJson(mExamAdapter.getData().get(position)))
                    .navigation());
            mExamAdapter.setOnLoadMoreListener(() -> setCurrentPage(PageType.loading), mRvList);
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // unbind nulls the views, so calls that arrive after the view is gone are ignored.
        if (mRefresh == null) {
            return;
        }
        // The spinner is cleared first and turned back on only for loading; any other type just
        // stops it.
        mRefresh.setRefreshing(false);
        switch (type) {
            case loading:
                mRefresh.setRefreshing(true);
                if (mIsHomework) {
                    mPresenter.getCheckHomeworkList(mCourseOpenId, mOpenClassId, mDateCreated, mHkTimeIds);
                } else {
                    mPresenter.getCheckExamList(mCourseOpenId, mOpenClassId, mDateCreated, mHkTimeIds);
                }
                break;
            // noData ends load-more on whichever adapter exists.
            case noData:
                if (mHomeworkAdapter != null) {
                    mHomeworkAdapter.loadMoreEnd();
                } else if (mExamAdapter != null) {
                    mExamAdapter.loadMoreEnd();
                }
                break;
        }
    }

    @Override
    public void getCheckHomeworkListSuccess(BeanRHomeworkBase result) {
        // Checked before the cursor is overwritten below. For example, after a refresh the cursor
        // is null, so page one replaces the rows; the stored ids then make the next load-more
        // append.
        if (mHkTimeIds == null) {
            mHomeworkAdapter.setNewData(result.getHomeworkList());
        } else {
            mHomeworkAdapter.addData(result.getHomeworkList());
        }
        mHkTimeIds = result.getHkTimeIds();
        mDateCreated = result.getDateCreated();
        mHomeworkAdapter.loadMoreComplete();
    }

    @Override
    public void getCheckExamListSuccess(BeanRExamBase result) {
        if (mHkTimeIds == null) {
            mExamAdapter.setNewData(result.getExamList());
        } else {
            mExamAdapter.addData(result.getExamList());
        }
        mHkTimeIds = result.getExamTimeIds();
        mDateCreated = result.getDateCreated();
        mExamAdapter.loadMoreComplete();
    }

    @Override
    public void getMyCourseListSuccess(List<BeanZjyCourseBase.BeanZjyCourse> result) {
        // An entry without an id is placed first so that picking it passes no course id.
        mPopCourseList.add(new PopListEntity.Builder().setName("全部课程").build());
        for (BeanZjyCourseBase.BeanZjyCourse course : result) {
            mPopCourseList.add(new PopListEntity.Builder()
                    .setId(course.getCourseOpenId())
                    .setName(course.getCourseName())
                    .build());
        }
    }

    @Override
    public void getMyClassListSuccess(List<BeanZjyClassBase.BeanZjyClass> result) {
        // Each course pick clears this list before the refill, so "all classes" stays first.
        mPopClassList.add(new PopListEntity.Builder().setName("全部班级").build());
        for (BeanZjyClassBase.BeanZjyClass bzc : result) {
            mPopClassList.add(new PopListEntity.Builder()
                    .setName(bzc.getOpenClassName())
                    .setId(bzc.getOpenClassId())
                    .build());
        }
    }

    @OnClick({R.id.tv_left_select_bar, R.id.tv_right_select_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left_select_bar:
                // Choosing a course resets the class filter and the cursor, and empties the old
                // classes until the new list arrives. It then reloads both the classes for that
                // course and the review list.
                new PopListWindow(getContext(), mPopCourseList, entity -> {
                    mOpenClassId = null;
                    mHkTimeIds = null;
                    mDateCreated = null;
                    mPopClassList.clear();
                    mTvRightSelectBar.setText("全部班级");
                    mTvLeftSelectBar.setText(entity.getName());
                    mCourseOpenId = entity.getId();
                    mPresenter.getMyClassList(mCourseOpenId);
                    setCurrentPage(PageType.loading);
                }).showPopupWindow(mSelectBar);
                break;
            case R.id.tv_right_select_bar:
                // The class list is empty until its request returns, for example right after a
                // course pick cleared it.
                if (mPopClassList == null || mPopClassList.size() == 0) {
                    showMessage("没有可选班级");
                    return;
                }
                new PopListWindow(getContext(), mPopClassList, entity -> {
                    // A class pick keeps the course filter but restarts paging.
                    mHkTimeIds = null;
                    mDateCreated = null;
                    mOpenClassId = entity.getId();
                    mTvRightSelectBar.setText(entity.getName());
                    setCurrentPage(PageType.loading);
                }).showPopupWindow(mSelectBar);
                break;
        }
    }
}
