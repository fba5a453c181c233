/*
 * Hosts two tabs in a ViewPager: courses in progress and today's class, both built when fetchData
 * is called rather than at creation. The title array and the fragment list are matched by index,
 * so a new tab needs a title and a fragment in the same position. The presenter, message, view and
 * page-state hooks are empty, so the fragment loads nothing itself and each child fragment handles
 * its own data.
 */
package com.rallevel.app_zjy.app.main.teacher.study;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.app.classes.detail.faceteach.student.FaceTeachFragment;
import com.rallevel.app_zjy.app.main.student.LearnFragment;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class TeacherStudyFragment extends BaseMvpLazyFragment {
    public final static String TAG = "TeacherStudyFragment";

    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R2.id.vp_host)
    ViewPager mViewPager;

    /**
     * The arguments bundle is empty. It is attached only so the fragment is created through the
     * usual arguments path.
     */
    public static TeacherStudyFragment newInstance() {
        TeacherStudyFragment collectPagerFragment = new TeacherStudyFragment();
        Bundle bundle = new Bundle();
        collectPagerFragment.setArguments(bundle);
        return collectPagerFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_my_study;
    }

    @Override
    public void fetchData() {
        // Index 0 titles the LearnFragment page and index 1 titles the FaceTeachFragment page
        // added below.
        String[] items = {"在修课程", "今日课堂"};
        // The child fragment manager ties the pages' lifecycle to this fragment, not to the
        // hosting activity.
        FixPagerAdapter pagerAdapter = new FixPagerAdapter(getChildFragmentManager());
        // The list is sized to the number of titles, because the adapter is expected to hold one
        // fragment per title.
        List<Fragment> fragmentList = new ArrayList<>(items.length);
        fragmentList.add(LearnFragment.newInstance(0));
        fragmentList.add(FaceTeachFragment.newInstance(true));
        pagerAdapter.setFragments(fragmentList);
        pagerAdapter.setTitles(items);
        mViewPager.setAdapter(pagerAdapter);
        // The pager is linked only after its adapter is set, so the TabLayout creates one tab per
        // adapter page.
        mTabLayout.setupWithViewPager(mViewPager);
        // Fixed mode shares the width evenly between the two tabs instead of scrolling them.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setCurrentPage(PageType loading) {

    }


}
