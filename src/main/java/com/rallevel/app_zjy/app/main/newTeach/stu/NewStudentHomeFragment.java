/*
 * Student home screen with two lists under one swipe refresh: zjy courses fetched by
 * LearnPresenter into LearnAdapter, and MOOC courses fetched by a second presenter,
 * MyCoursePresenter, into MoocCourseAdapter. A load sends both requests, and each success callback
 * fills its own adapter. Automatic loading is turned off; onResume starts a load while the zjy
 * list is empty. Opening a zjy course, today's classes or the zjy course list is gated on
 * GlobalVariables.isOpenZjy, which shows a prompt or guide instead.
 */
package com.rallevel.app_zjy.app.main.newTeach.stu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.detail.StudentClassDetailActivity;
import com.rallevel.app_zjy.app.main.newTeach.IsOpenZjy;
import com.rallevel.app_zjy.app.main.newTeach.mooc.MoocCourseAdapter;
import com.rallevel.app_zjy.app.main.student.LearnAdapter;
import com.rallevel.app_zjy.app.main.student.LearnContract;
import com.rallevel.app_zjy.app.main.student.LearnPresenter;
import com.rallevel.app_zjy.bean.BeanStuCourseBase;
import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.compentservice.commonInterface.mooc.MyCourseContract;
import com.seltavex.compentservice.commonInterface.mooc.MyCoursePresenter;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utilsnew.GuideUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.io.Serializable;
import java.util.List;

public class NewStudentHomeFragment extends BaseMvpFragment<LearnPresenter> implements LearnContract.View, MyCourseContract.View {

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private LearnAdapter mAdapter;

    @BindView(R.id.moocList)
    RecyclerView moocList;
    private MoocCourseAdapter moocAdapter;

    /**
     * Held apart from mPresenter and wired to this fragment by hand in initPresenter.
     */
    private MyCoursePresenter moocPresenter;

    /**
     * Arguments are empty; the bundle exists only so setArguments has one.
     */
    public static NewStudentHomeFragment newInstance() {

        Bundle args = new Bundle();

        NewStudentHomeFragment fragment = new NewStudentHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_two_rvlist_refresh;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LearnPresenter();

        // Context and view are attached before any request, since setCurrentPage calls
        // getMyCourseList on this presenter.
        moocPresenter = new MyCoursePresenter();
        moocPresenter.setContext(mContext);
        moocPresenter.takeView(this);
    }


    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new LearnAdapter(R.layout.zjy_newhome_stu_course_item, null);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When zjy is not open, the IsOpenZjy prompt appears and the course page is not
            // opened.
            if (!GlobalVariables.isOpenZjy()) {
                IsOpenZjy.isOpenZjy(mContext, true);
                return;
            }
            // Taps during a refresh are ignored; the tapped course is passed as a Parcelable under
            // its TAG.
            if (!refresh.isRefreshing()) {
                Bundle bundle = new Bundle();
                bundle.putParcelable(BeanStuCourseBase.BeanStuCourse.TAG, mAdapter.getItem(position));
                startActivity(StudentClassDetailActivity.class, bundle);
            }
        });

        // Inflated with a null parent, so the root's XML layout params are not applied; the header
        // becomes part of the zjy list.
        View headeView = LayoutInflater.from(mContext).inflate(R.layout.zjy_newteach_stu_head, null);
        ImageView stuToday = headeView.findViewById(R.id.stu_today_class);
        stuToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!GlobalVariables.isOpenZjy()) {
                    GuideUtil.newGuide(getActivity(), getResources().getString(R.string.open_zjy_tips));
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    // With showTitle set and no course in the bundle, FaceTeachFragment shows its
                    // toolbar title and requests sessions without course ids.
                    bundle.putBoolean("showTitle", true);
                    startContainerActivity(FaceTeachFragment.class.getCanonicalName(), bundle);
                }
            }
        });
        TextView textCourseAll = headeView.findViewById(R.id.course_all);
        textCourseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!GlobalVariables.isOpenZjy()) {
                    GuideUtil.newGuide(getActivity(), getResources().getString(R.string.open_zjy_tips));
                    return;
                } else {
                    ARouter.getInstance().build("/zjy/ZjyActivity").navigation();
                }
            }
        });
        mAdapter.addHeaderView(headeView);


        moocAdapter = new MoocCourseAdapter(R.layout.zjy_mooc_item_main_course, null);
        moocList.setLayoutManager(new LinearLayoutManager(mContext));
        moocList.setAdapter(moocAdapter);
        // The tapped course is passed as a Serializable under BeanCourse.TAG, along with two fixed
        // boolean flags.
        moocAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/app_mooc/CourseDetailActivity")
                        .withSerializable(BeanCourse.TAG, (Serializable) moocAdapter.getItem(position))
                        .withBoolean("ykt_course_state", true)
                        .withBoolean("ykt_crate_course_state", false)
                        .navigation();
            }
        });

    }


    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Views are null before binding and after unbind, so calls arriving then do nothing.
        if (refresh == null) return;
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                // Both lists are requested together on each load, and each is replaced by its own
                // success callback.
                mPresenter.getCourseList_new(0, 1);

                moocPresenter.getMyCourseList("0", 1);
                break;
            case noData:
                // Only the zjy adapter is marked as having no more pages; the MOOC list is
                // unchanged.
                mAdapter.loadMoreEnd();
                break;
        }
    }

    @Override
    public void getCourseListSuccess(BeanStuCourseBase beanStuCourseBase) {
        mAdapter.setNewData(beanStuCourseBase.getDataList());
    }

    @Override
    protected boolean autoLoading() {
        // The base class does not load by itself; onResume starts the first load.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen that already holds zjy courses is not refetched on return; a pull is needed for
        // that.
        if (mAdapter.getData().size() == 0) {
            setCurrentPage(PageType.loading);
        }
    }


    @Override
    public void onCourseSuccess(BaseBean<List<BeanCourse>> listBaseBean) {
        moocAdapter.setNewData(listBaseBean.getList());
        // The MOOC header is added on the first successful result only; the count check keeps
        // later refreshes from stacking extra headers.
        if (moocAdapter.getHeaderLayoutCount() == 0) {
            View headeView = LayoutInflater.from(mContext).inflate(R.layout.zjy_newteach_stu_mooc_head, null);
            TextView textCourseAll = headeView.findViewById(R.id.course_all);
            textCourseAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/app_mooc/MoocActivity").navigation();
                }
            });
            moocAdapter.addHeaderView(headeView);
        }
    }
}
