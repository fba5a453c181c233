/*
 * Shows one course's detail screen. It works out which course to show from the launching Intent
 * and asks the presenter whether the user is enrolled. Only when that reply arrives does it fill
 * the header, pick the action button's label and build the tabbed pages. Clicking the action
 * button reads the button's current label and then enrols through the presenter, reopens this
 * screen in enrolled mode, or reports that the course has ended. The share icon shares URL, and
 * its visibility follows "ykt_mooc_share" events.
 */
package com.rallevel.app_mooc.app.course;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.R2;
import com.rallevel.app_mooc.app.course.announcement.AnnouncementFragment;
import com.rallevel.app_mooc.app.course.directory.DirectoryFragment;
import com.rallevel.app_mooc.app.course.forum.ForumFragment;
import com.rallevel.app_mooc.app.course.introduction.IntroductionFragment;
import com.rallevel.app_mooc.app.course.introduction.OutlineFragment;
import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.shared.UmengShareUtils;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.http.HttpConstant;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path rather
 * than by class.
 */
@Route(path = "/app_mooc/CourseDetailActivity")
public class CourseDetailActivity extends BaseMvpActivity<CourseDetailPresenter> implements CourseDetailContract.View {
    @BindView(R2.id.iv_header)
    ImageView mIvHeader;
    @BindView(R2.id.appbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;
    @BindView(R2.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R2.id.im_shared)
    ImageView mImShared;
    /**
     * Course data handed to every tab fragment; it is read from the Intent only when no open id
     * extra is given, and otherwise created in getIsMyCourseSuccess.
     */
    private BeanCourse mBeanCourse;
    /**
     * The action label at click time; addCourseStudySuccess reads it later to decide what follows
     * a successful enrolment.
     */
    private String mButtonName;
    /**
     * Progress dialog shown while enrolling; showMessage dismisses it and sets it back to null.
     */
    private SweetAlertDialog mDialog;
    private String courseOpenId;
    private boolean mIsMyCourse;
    private boolean mIsCrateCourse;
    /**
     * Share link built in onCreate from the course cid and used by the share click.
     */
    private String URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(com.rallevel.app_mooc.R.layout.mooc_activity_course_detail);
        ButterKnife.bind(this);
        // An open id extra takes priority: when it is present, no bean is read from the Intent and
        // the cid comes from the separate "cid" extra.
        courseOpenId = getIntent().getStringExtra("ykt_course_open_id");
        if (TextUtils.isEmpty(courseOpenId)) {
            mBeanCourse = (BeanCourse) getIntent().getSerializableExtra(BeanCourse.TAG);
            URL = HttpConstant.BASE_MOOC_URL + "course.html?cid=" + mBeanCourse.getCid();
        } else {
            URL = HttpConstant.BASE_MOOC_URL + "course.html?cid=" + getIntent().getStringExtra("cid");
        }

        // Defaults to true. Only this extra, not the server's enrolment reply, decides which tab
        // set initViewpager builds.
        mIsMyCourse = getIntent().getBooleanExtra("ykt_course_state", true);
        mIsCrateCourse = getIntent().getBooleanExtra("ykt_crate_course_state", false);

        initView();
    }

    @Override
    public void initView() {
        // When the bean came from the Intent, its open id replaces any value read from the extra
        // before the enrolment query is sent.
        if (mBeanCourse != null) {
            courseOpenId = mBeanCourse.getCourseOpenId();
        }
        //先判断是否为我的课程
        mPresenter.getIsMyCourse(courseOpenId);

    }

    /**
     * Called only from getIsMyCourseSuccess, so the pager adapter stays null until that reply
     * arrives; onViewClicked uses that null to tell that data is still loading.
     */
    private void initViewpager() {
        FixPagerAdapter fixPagerAdapter = new FixPagerAdapter(getSupportFragmentManager());
        String[] strings;
        List<Fragment> fragmentList = new ArrayList<>(2);
        // The enrolled set has three tabs and hides the action button; the other set has two tabs
        // and keeps it visible.
        if (mIsMyCourse == true) {
            strings = new String[]{"课件", "课程公告", "讨论区"};
            mTvConfirm.setVisibility(View.GONE);
            fragmentList.add(DirectoryFragment.newInstance(mBeanCourse, mIsMyCourse, mIsCrateCourse));
            fragmentList.add(AnnouncementFragment.newInstance(mBeanCourse, mIsCrateCourse));
            fragmentList.add(ForumFragment.newInstance(mBeanCourse, mIsCrateCourse));
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        } else {
            strings = new String[]{"课程介绍", "课件"};
            fragmentList.add(IntroductionFragment.newInstance(mBeanCourse));
            fragmentList.add(OutlineFragment.newInstance(mBeanCourse));
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        }


        fixPagerAdapter.setFragments(fragmentList);
        fixPagerAdapter.setTitles(strings);
        mViewPager.setAdapter(fixPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

    }

    @Override
    protected void initPresenter() {
        mPresenter = new CourseDetailPresenter();
    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    /**
     * The presenter also calls this for replies with a non-success code, so any message ends the
     * progress dialog.
     */
    @Override
    public void showMessage(String msg) {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        showToast(msg);
    }

    /**
     * A toolbar click matches neither branch below and has no effect beyond the fast-click check.
     */
    @OnClick({R2.id.tv_confirm, R2.id.toolbar, R2.id.im_shared})
    public void onViewClicked(View view) {
        //判断是否是快速点击
        if (!CommonUtil.isNotFastClick()) {
            return;
        }
        final int id = view.getId();
        if (id == R.id.tv_confirm) {
            mButtonName = mTvConfirm.getText().toString();
            // Both labels send the enrol request, but only after the pager exists and a bean is
            // present; otherwise the user is told that data is loading.
            if (mButtonName.equals("加入学习") || mButtonName.equals("预报名")) {
                if (mViewPager.getAdapter() == null) {
                    showMessage("数据加载中");
                    return;
                }
                if (mBeanCourse != null) {
                    mDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE).setTitleText("请稍后");

                    mDialog.show();

                    mPresenter.addCourseStudy(mBeanCourse.getCourseOpenId());


                } else {
                    showMessage("数据加载中");
                }
            }

            // Reopens this screen with the bean and the enrolled flag set to true, so the new
            // instance builds the enrolled tabs, then closes this one.
            if (mButtonName.equals("继续学习")) {
                Intent intent = new Intent(CourseDetailActivity.this, CourseDetailActivity.class);
                intent.putExtra(BeanCourse.TAG, mBeanCourse);
                intent.putExtra("ykt_course_state", true);
                startActivity(intent);
                finish();
            }
            if (mButtonName.equals("已结束")) {
                showMessage("当前课程已结束");
            }


        } else if (id == R.id.im_shared) {
            new UmengShareUtils().shared(CourseDetailActivity.this, R.drawable.logo,
                    URL,
                    "课程分享", "七分靠努力，三分靠ICVE!来MOOC学院，爱学才会赢!");

        }
    }

    /**
     * Reached only for a reply with code 1. "加入学习" reopens the screen in enrolled mode, while
     * "预报名" stays here and switches the label to "即将开始", which no click branch handles.
     */
    @Override
    public void addCourseStudySuccess(BaseBean baseBean) {
        mDialog.dismiss();
        showMessage(baseBean.getMsg());
        if (mButtonName.equals("加入学习")) {
            Intent intent = new Intent(CourseDetailActivity.this, CourseDetailActivity.class);
            intent.putExtra(BeanCourse.TAG, mBeanCourse);
            intent.putExtra("ykt_course_state", true);
            startActivity(intent);
            finish();
        }
        if (mButtonName.equals("预报名")) {
            mTvConfirm.setText("即将开始");
        }


    }

    /**
     * Copies the reply into mBeanCourse, creating it if the Intent supplied none. A status that is
     * not numeric makes Integer.parseInt throw before the screen is built.
     */
    @Override
    public void getIsMyCourseSuccess(BeanCourse beanCourse) {
        if (mBeanCourse == null) {
            mBeanCourse = new BeanCourse();
        }
        mBeanCourse.setMyCourse(beanCourse.isMyCourse());
        mBeanCourse.setThumbnail(beanCourse.getCourseCoverUrl());
        mBeanCourse.setCourseOpenId(courseOpenId);
        mBeanCourse.setAllIsFinished(Integer.parseInt(beanCourse.getStatus()));
        mToolbar.setTitle(beanCourse.getCourseName());
        setSupportActionBar(mToolbar);

        mToolbar.setNavigationOnClickListener(view -> onBackPressed());

        Rpicasso.getPicasso(this)
                .load(beanCourse.getCourseCoverUrl())
                .error(R.drawable.default_coursecover)
                .placeholder(R.drawable.default_coursecover)
                .into(mIvHeader);

        // The checks run in order and later ones overwrite earlier ones. For example, status 3
        // with an enrolled user first sets "已结束" and then "继续学习". A status outside 1 to 3 leaves
        // the layout's default text.
        boolean isMyCoures = beanCourse.isMyCourse();
        //课程状态：3.已结束，2.即将开始，1.进行中
        if (mBeanCourse.getAllIsFinished() == 3) {
            mTvConfirm.setText("已结束");
        }
        if (mBeanCourse.getAllIsFinished() == 3 && isMyCoures) {
            mTvConfirm.setText("继续学习");
        }
        //即将开始
        if (mBeanCourse.getAllIsFinished() == 2 && isMyCoures) {
            mTvConfirm.setText("即将开始");
        }
        if (mBeanCourse.getAllIsFinished() == 2 && !isMyCoures) {
            mTvConfirm.setText("预报名");
        }
        if (mBeanCourse.getAllIsFinished() == 1 && isMyCoures) {
            mTvConfirm.setText("继续学习");
        }
        if (mBeanCourse.getAllIsFinished() == 1 && !isMyCoures) {
            mTvConfirm.setText("加入学习");
        }
        initViewpager();

    }

    /**
     * Delivered on the main thread. Only a payload equal to Boolean true shows the icon; any other
     * value hides it while keeping its layout space.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if ("ykt_mooc_share".equals(event.getKey())) {
            if (event.getObj().equals(true)) {
                mImShared.setVisibility(View.VISIBLE);
            } else {
                mImShared.setVisibility(View.INVISIBLE);
            }
        }
    }
}
