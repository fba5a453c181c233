/*
 * Hosts three pages in a pager driven by the tabs, and keeps the toolbar's 新增 button in line with
 * the page shown and the user's role. updateRightButton is the button's only rule, and it runs
 * when the outer page changes, when the inner tab of the course content changes, and when either
 * bus event arrives. add reads the same page indexes to pick the screen to open. mIsMainTeacher
 * and mCourseClass are the shared state. onCreate must build mCourseClass before initView hands it
 * to CourseContentFragment, and the main teacher event changes both.
 */
package com.rallevel.app_zjy.app.classes.mainlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase;
import com.rallevel.app_zjy.app.classes.create.CreateClassFragment;
import com.rallevel.app_zjy.app.classes.mainlist.add.addexam.AddExamFragment;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.AddHomeworkFragment;
import com.rallevel.app_zjy.app.classes.mainlist.classs.ClassFragment;
import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.CourseContentFragment;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.widget.NoSrcollViewPage;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseFragment;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程 fragment, opened from a course card with "ykt_course_open_id", "ykt_course_open_name" and
 * "ykt_courseSystemType".
 *   |-> 进行中 (班级, openClassState 1)
 *   |-> 已归档 (班级, openClassState 2)
 *   |-> 课程内容 (课件 / 作业 / 考试)
 * The "新增" button stays hidden until ClassFragment reports that the user is the course's main
 * teacher ("ykt_create_class"); it then adds a class on the class pages and a homework or an exam
 * on those pages of the course content.
 */
public class MainClassFragment extends BaseFragment {

    public static final String TAG = "MainClassFragment";

    /**
     * Page order is tab order.
     */
    private static final int PAGE_CONTENT = 2;
    /**
     * Page indexes inside CourseContentFragment: 0 courseware, 1 homework, 2 exam.
     */
    private static final int CONTENT_HOMEWORK = 1;
    private static final int CONTENT_EXAM = 2;

    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R2.id.view_pager)
    NoSrcollViewPage mViewPager;

    private String mCourseOpenId;
    private String mCourseOpenName;
    private int mCourseSystemType;
    /**
     * Only ever set to true, by the ykt_create_class event; nothing here resets it.
     */
    private boolean mIsMainTeacher = false;
    /**
     * The course as the content pages see it. They are handed this very object, so marking it as
     * the user's (isMyClass 1) reaches the pages that are built later, e.g. the exam list.
     */
    private BeanZjyClassBase.BeanZjyClass mCourseClass;
    private CourseContentFragment mCourseContentFragment;
    /**
     * The pager inside the course content, found once its view exists.
     */
    private ViewPager mContentPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the id and name stay null and the type stays 0. mCourseClass is still
        // built from them, so it is never null later.
        if (getArguments() != null) {
            mCourseOpenId = getArguments().getString("ykt_course_open_id");
            mCourseOpenName = getArguments().getString("ykt_course_open_name");
            mCourseSystemType = getArguments().getInt("ykt_courseSystemType", 0);
        }
        mCourseClass = new BeanZjyClassBase.BeanZjyClass();
        mCourseClass.setCourseOpenId(mCourseOpenId);
        mCourseClass.setmCourseOpenName(mCourseOpenName);
        mCourseClass.setCourseSystemType(mCourseSystemType);
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_main_class;
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        // Only the course id is sure to come with the arguments; the title falls back to "课程".
        mToolbarTitle.setText(TextUtils.isEmpty(mCourseOpenName) ? "课程" : mCourseOpenName);
        mRightButton.setText("新增");
        // INVISIBLE rather than GONE keeps the toolbar layout from shifting when the button
        // appears.
        mRightButton.setVisibility(View.INVISIBLE);
        mRightButton.setOnClickListener(v -> {
            // Presses that come too quickly after the previous one are dropped, so one tap cannot
            // open two screens.
            if (!CommonUtil.isNotFastClick()) return;
            add();
        });
    }

    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>(3);
        // Positions 0, 1 and 2 in this list must match the titles below and PAGE_CONTENT. Moving
        // the content page elsewhere would make add open a new class from it.
        fragments.add(ClassFragment.newInstance(mCourseOpenId, mCourseOpenName, 1));
        fragments.add(ClassFragment.newInstance(mCourseOpenId, mCourseOpenName, 2));
        mCourseContentFragment = CourseContentFragment.newInstance(mCourseClass);
        fragments.add(mCourseContentFragment);
        String[] titles = {"进行中", "已归档", "课程内容"};

        FixPagerAdapter adapter = new FixPagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(titles);
        mViewPager.setAdapter(adapter);
        // All three pages stay alive, so each hears the main teacher event and the content keeps
        // its inner tab while the class pages are shown.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.setScanScroll(false);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Hides any soft keyboard left open by the previous page, then reapplies the
                // button rule for the new page.
                hideSoftInput();
                updateRightButton();
            }
        });
    }

    /**
     * On the class pages "新增" opens a new class of this course; on the content pages it opens a
     * new homework or exam, depending on the inner tab.
     */
    private void add() {
        Bundle bundle = new Bundle();
        bundle.putString("ykt_course_open_id", mCourseOpenId);
        // Example: on page 0 or 1 this opens CreateClassFragment with only the course id. On page
        // 2 with the inner tab at 1, it opens AddHomeworkFragment with isEdit false.
        if (mViewPager.getCurrentItem() != PAGE_CONTENT) {
            startContainerActivity(CreateClassFragment.class.getCanonicalName(), bundle);
            return;
        }
        // A null pager counts as the courseware tab 0, which matches neither branch, so nothing
        // opens. updateRightButton uses the same fallback and keeps the button hidden in that
        // case.
        int contentPage = getContentPager() == null ? 0 : mContentPager.getCurrentItem();
        bundle.putBoolean("isEdit", false);
        if (contentPage == CONTENT_HOMEWORK) {
            startContainerActivity(AddHomeworkFragment.class.getCanonicalName(), bundle);
        } else if (contentPage == CONTENT_EXAM) {
            startContainerActivity(AddExamFragment.class.getCanonicalName(), bundle);
        }
    }

    /**
     * Shows "新增" to the main teacher only, and not on the courseware tab, whose content is made
     * on the web.
     */
    private void updateRightButton() {
        // Returns quietly if called before the toolbar button or the pager is bound.
        if (mRightButton == null || mViewPager == null) return;
        boolean show = mIsMainTeacher;
        // Example: for the main teacher on page 2, an inner tab of 0 gives false, and an inner tab
        // of 1 or 2 gives true. On pages 0 and 1 the role alone decides.
        if (show && mViewPager.getCurrentItem() == PAGE_CONTENT) {
            int contentPage = getContentPager() == null ? 0 : mContentPager.getCurrentItem();
            show = contentPage == CONTENT_HOMEWORK || contentPage == CONTENT_EXAM;
        }
        mRightButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The content's pager, or null before the content page has a view. A listener is added the
     * first time, so the button follows the inner tab.
     */
    private ViewPager getContentPager() {
        // Found lazily because the content fragment's view exists only once the pager has created
        // it. After the pager is found, the cached value skips this block, so the listener is
        // added once.
        if (mContentPager == null && mCourseContentFragment != null && mCourseContentFragment.getView() != null) {
            mContentPager = mCourseContentFragment.getView().findViewById(R.id.view_pager);
            if (mContentPager != null) {
                mContentPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        updateRightButton();
                    }
                });
            }
        }
        return mContentPager;
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Posted by ClassFragment when the class list says the user is the main teacher.
        if ("ykt_create_class".equals(event.getKey())) {
            mIsMainTeacher = true;
            mCourseClass.setIsMyClass(1);
            // Recomputed at once, so the button shows if the current page is a class page or the
            // homework or exam tab.
            updateRightButton();
        }
        // A homework or exam was saved: show the course content, which opens the saved tab itself.
        if (StringUtils.isEqual("locate_fragment", event.getKey()) && mViewPager != null) {
            mViewPager.setCurrentItem(PAGE_CONTENT);
            // setCurrentItem fires onPageSelected only when the page actually changes.
            // updateRightButton is therefore called here as well, for the case where page 2 is
            // already shown.
            updateRightButton();
        }
    }
}
