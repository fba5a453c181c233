/*
 * Shows one course with a header, a join button and three tabs. The id, name, cover and type
 * arrive as arguments built by arguments(), and the header shows the passed name and cover at
 * once. A loading page type then asks the presenter for the course. Its answer may replace the
 * header and decides whether the join button shows. Joining hides the button and posts a refresh
 * event on the default EventBus. The tabs hold the directory, homework and exam lists of the same
 * course id.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.BeanIcveCourseDetailBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.DirectoryIcveFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.list.ExamListFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.list.HomeworkListFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * An ICVE course (ykt_id, of ykt_course_type 1 course or 2 micro-course, named ykt_name with cover
 * ykt_url): its directory, homework and exams in tabs, and "加入学习" while the user has not
 * joined it.
 */
public class IcveCourseDetailFragment extends BaseMvpFragment<IcveCourseDetailPresenter> implements IcveCourseDetailContract.View {
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_join)
    TextView mTvJoin;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private String mCourseId;
    private String mCourseName;
    private String mCoverUrl;
    /**
     * 1 is course and 2 is micro-course; only the directory tab and the course request use it.
     */
    private int mCourseType;

    /**
     * The arguments that open a listed course.
     */
    public static Bundle arguments(BeanIcveAllCourseBase.BeanIcveAllCourse course, int courseType) {
        // The keys must match those read in onCreate.
        Bundle bundle = new Bundle();
        bundle.putString("ykt_id", course.getId());
        bundle.putString("ykt_name", course.getTitle());
        bundle.putString("ykt_url", course.getCover());
        bundle.putInt("ykt_course_type", courseType);
        return bundle;
    }

    /**
     * The bundle is set as it is; arguments() builds one that onCreate can read.
     */
    public static IcveCourseDetailFragment newInstance(Bundle bundle) {
        IcveCourseDetailFragment fragment = new IcveCourseDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the id, name and cover stay null and the type stays 0.
        if (bundle != null) {
            mCourseId = bundle.getString("ykt_id");
            mCourseName = bundle.getString("ykt_name");
            mCoverUrl = bundle.getString("ykt_url");
            mCourseType = bundle.getInt("ykt_course_type", 1);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IcveCourseDetailPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_course_detail;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("课程详情");
    }

    @Override
    public void initView() {
        showCourse(mCourseName, mCoverUrl);
        // Pages and titles share positions, so adding a tab means adding to both in the same
        // order.
        List<Fragment> fragments = new ArrayList<>(3);
        fragments.add(DirectoryIcveFragment.newInstance(mCourseId, mCourseType));
        fragments.add(HomeworkListFragment.newInstance(mCourseId));
        fragments.add(ExamListFragment.newInstance(mCourseId));
        FixPagerAdapter pagerAdapter = new FixPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(new String[]{"目录", "作业", "考试"});
        mViewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every tab alive while the user switches between
        // them.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    private void showCourse(String name, String cover) {
        // Empty values are skipped, so a blank answer does not wipe what the arguments showed.
        if (!TextUtils.isEmpty(name)) {
            mTvCourseName.setText(name);
        }
        if (!TextUtils.isEmpty(cover)) {
            Rpicasso.getPicasso(mContext).load(cover).error(R.drawable.ic_load_error).into(mIvCover);
        }
    }

    @Override
    public void courseChapterSuccess(BeanIcveCourseDetailBase bean) {
        if (bean.getCourse() != null) {
            // The server's title and cover take over from the passed ones when they are present.
            showCourse(bean.getCourse().getTitle(), bean.getCourse().getCover());
        }
        // ishas 0: the user has not joined the course yet.
        mTvJoin.setVisibility(bean.getIshas() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void joinStudySuccess(BeanBase bean) {
        // The answer's own message is shown if it has one; an empty message falls back to a fixed
        // text.
        showToast(TextUtils.isEmpty(bean.getMsg()) ? "加入成功" : bean.getMsg());
        mTvJoin.setVisibility(View.GONE);
        // The directory reloads and opens its resources now.
        MessageEvent event = new MessageEvent();
        // Receivers on the default bus tell this event apart by its key.
        event.setKey("ykt_refresh_active_list");
        EventBus.getDefault().post(event);
    }

    @OnClick(R.id.tv_join)
    public void onViewClicked(View view) {
        // Fast repeated taps are dropped, so one tap sends one join request.
        if (view.getId() == R.id.tv_join && CommonUtil.isNotFastClick()) {
            mPresenter.joinStudy(mCourseId);
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only a loading request fetches the course; other page types are ignored here.
        if (pageType == PageType.loading) {
            mPresenter.courseChapter(mCourseId, mCourseType);
        }
    }
}
