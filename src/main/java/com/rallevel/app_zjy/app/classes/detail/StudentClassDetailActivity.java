/*
 * Student course detail screen with five page fragments in a pager: directory, classroom teaching,
 * homework, exam and more. Each page is built from the course in the intent, and a bottom
 * navigation bar switches between them. Two page-change listeners keep the toolbar title, the
 * right "all" button and the checked navigation item in step with the current page. The starting
 * page comes from the "location" extra, and a "location_fragment" event can select a page later. A
 * new intent replaces the course and sends it to the pages in a "refresh_all_fragment" event.
 */
package com.rallevel.app_zjy.app.classes.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prinono.widget.bottomnavigation.BottomNavigationViewHelper;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.app.classes.detail.directory.student.DirectoryZjyFragment;
import com.rallevel.app_zjy.app.classes.detail.exam.student.ExamListFragment;
import com.rallevel.app_zjy.app.classes.detail.faceteach.student.AllStuFaceTeachFragment;
import com.rallevel.app_zjy.app.classes.detail.faceteach.student.FaceTeachFragment;
import com.rallevel.app_zjy.app.classes.detail.homework.student.HomeworkListFragment;
import com.rallevel.app_zjy.app.classes.detail.more.StudentMoreFragment;
import com.rallevel.app_zjy.bean.BeanStuCourseBase;
import com.seltavex.compentservice.widget.NoSrcollViewPage;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseActivity;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudentClassDetailActivity extends BaseActivity {

    @BindView(R2.id.view_pager)
    NoSrcollViewPage mViewPager;
    @BindView(R2.id.main_nav_view)
    BottomNavigationView mMainNavView;
    private BeanStuCourseBase.BeanStuCourse mStuCourse;
    /**
     * Page index to open at start: 0 through 4 in the order of the fragments list, defaulting to
     * 0.
     */
    private int location = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.zjy_fragment_class_detail_stu);
        ButterKnife.bind(this);
        mStuCourse = getIntent().getParcelableExtra(BeanStuCourseBase.BeanStuCourse.TAG);
        location = getIntent().getIntExtra("location", 0);
        if (mStuCourse == null) {
            onBackPressed();
        }
        initTopView();
        initView();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText("课件");
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Reads mStuCourse at click time, so after onNewIntent the button uses the latest
                // course.
                bundle.putString("ykt_course_open_id", mStuCourse.getCourseOpenId());
                bundle.putString("ykt_open_class_id", mStuCourse.getOpenClassId());
                bundle.putBoolean("ykt_is_from_class", true);
                bundle.putString("ykt_fragment_id", "AllFaceTeachListFragment");
                startContainerActivity(AllStuFaceTeachFragment.class.getCanonicalName(), bundle);
            }
        });
    }

    @Override
    public void initView() {
        FixPagerAdapter pagerAdapter = new FixPagerAdapter(getSupportFragmentManager());
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(DirectoryZjyFragment.newInstance(mStuCourse));
        fragments.add(FaceTeachFragment.newInstance(mStuCourse));
        fragments.add(HomeworkListFragment.newInstance(mStuCourse));
        fragments.add(ExamListFragment.newInstance(mStuCourse));
        fragments.add(StudentMoreFragment.newInstance(mStuCourse));
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With the limit equal to the page count, all five fragments stay alive and switching tabs
        // does not rebuild them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setScanScroll(false);
        BottomNavigationViewHelper.disableShiftMode(mMainNavView);
        mMainNavView.setOnNavigationItemSelectedListener(item -> {
            int itemId = item.getItemId();
            // Navigation ids map to pager indexes in the fragments' order, e.g. face_teach to 1.
            // The second listener below checks the menu item at the page's index, so the menu must
            // list its items in this same order.
            if (itemId == R.id.face_teach) {
                //线下教学 课堂教学
                mViewPager.setCurrentItem(1);
            } else if (itemId == R.id.directory) {
                //目录
                mViewPager.setCurrentItem(0);
            } else if (itemId == R.id.homework) {
                //作业
                mViewPager.setCurrentItem(2);
            } else if (itemId == R.id.exam) {
                //考试
                mViewPager.setCurrentItem(3);
            } else if (itemId == R.id.more) {
                //更多
                mViewPager.setCurrentItem(4);
            }


            // Returning true lets the tapped item show as selected.
            return true;
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only the classroom teaching page (index 1) shows the right button, labelled
                // "all"; every other page hides it while keeping its space.
                switch (position) {
                    case 0:
                        //目录
                        mToolTitle.setText("课件");
                        mRightButton.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        //线下教学 课堂教学
                        mToolTitle.setText("课堂教学");
                        mRightButton.setVisibility(View.VISIBLE);
                        mRightButton.setText("全部");
                        break;
                    case 2:
                        //作业
                        mToolTitle.setText("作业");
                        mRightButton.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        //考试
                        mToolTitle.setText("考试");
                        mRightButton.setVisibility(View.INVISIBLE);
                        break;
                    case 4:
                        //更多
                        mToolTitle.setText("更多");
                        mRightButton.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Uses the page index directly as the menu index, which keeps the bar right when
                // the page changes from code.
                mMainNavView.getMenu().getItem(position).setChecked(true);
            }
        });
        // Called after both listeners are registered, so for a nonzero location the title, right
        // button and navigation item follow the chosen page.
        mViewPager.setCurrentItem(location);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if (StringUtils.isEqual(event.getKey(), "location_fragment")) {
            // The event object is converted to text and parsed as a page index; a non-numeric
            // value throws NumberFormatException.
            mViewPager.setCurrentItem(Integer.parseInt(event.getObj().toString()));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new course and location. The refresh event carries the new course to the page
        // fragments that listen for it.
        mStuCourse = intent.getParcelableExtra(BeanStuCourseBase.BeanStuCourse.TAG);
        location = intent.getIntExtra("location", 0);
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("refresh_all_fragment");
        messageEvent.setObj(mStuCourse);
        EventBus.getDefault().post(messageEvent);
    }
}
