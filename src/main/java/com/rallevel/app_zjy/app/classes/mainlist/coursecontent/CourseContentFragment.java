/*
 * Hosts three child pages for one class, 课件 (the directory fragment), 作业 and 考试, in a ViewPager
 * that has setScanScroll(false) applied; a page is picked by the TabLayout or by a
 * "locate_fragment" event. The class bean arrives through the arguments Bundle, is read in
 * onCreate and is passed to each child's factory in initView. Selecting a page hides the soft
 * keyboard. Every resume clears the question-selection records held by ChooseQuestionListRecord.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase;
import com.rallevel.app_zjy.app.classes.detail.directory.teacher.DirectoryZjyFragment;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.utils.ChooseQuestionListRecord;
import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam.CourseExamListFragment;
import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework.CourseHomeworkListFragment;
import com.seltavex.compentservice.widget.NoSrcollViewPage;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;

/**
 * 课程内容 fragment
 *   |-> 课件
 *   |-> 作业
 *   |-> 考试
 */
public class CourseContentFragment  extends BaseMvpFragment {

    /**
     * Stays null when the fragment has no arguments; the same instance is handed to all three
     * child pages.
     */
    private BeanZjyClassBase.BeanZjyClass mZjyClass;

    @BindView(R2.id.view_pager)
    NoSrcollViewPage viewPager;

    @BindView(R2.id.tab)
    TabLayout tabLayout;

    /**
     * Stores the bean under BeanZjyClass.TAG in the arguments, which the framework keeps across
     * fragment re-creation; onCreate reads it back with the same key.
     */
    public static CourseContentFragment newInstance(BeanZjyClassBase.BeanZjyClass bzc) {
        Bundle bundle = new Bundle();
        CourseContentFragment fragment = new CourseContentFragment();
        bundle.putParcelable(BeanZjyClassBase.BeanZjyClass.TAG, bzc);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mZjyClass = getArguments().getParcelable(BeanZjyClassBase.BeanZjyClass.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.common_tab_layout_no_scroll;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {

        // List order is tab order. It must match the titles array below and the index that a
        // "locate_fragment" event sends.
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(DirectoryZjyFragment.newInstance(mZjyClass));
        list.add(CourseHomeworkListFragment.newInstance(mZjyClass));
        list.add(CourseExamListFragment.newInstance(mZjyClass));

        String[] titles = new String[]{"课件", "作业", "考试" };

        // The child fragment manager is used because these pages are nested inside this fragment,
        // so their lifecycles follow it.
        FixPagerAdapter adapter = new FixPagerAdapter(getChildFragmentManager());
        adapter.setFragments(list);
        adapter.setTitles(titles);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);
        // TabLayout takes its tab text from the adapter's page titles, so this call comes after
        // the adapter and titles are set.
        tabLayout.setupWithViewPager(viewPager);
        // Fixed mode spreads the three tabs across the width instead of making them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //关闭软键盘
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for every newly selected page, so a keyboard opened on one page does not
                // stay up over the next.
                hideSoftInput();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
        }
    }


    /**
     * Runs on every resume, including the first, so both records are reset whenever this page
     * comes back; the calls act on class-level state, not on this fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        //清除已选定的作业题
        ChooseQuestionListRecord.clearSelectedQuestion();
        //清除所有作业题的记录
        ChooseQuestionListRecord.clearAllData();
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // The payload must be a String holding a decimal index. For example, obj "2" parses to 2
        // and selects the third page, 考试.
        if (StringUtils.isEqual("locate_fragment", event.getKey())) {
            int index = Integer.parseInt((String) event.getObj());
            viewPager.setCurrentItem(index);
        }
    }

}
