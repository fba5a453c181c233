/*
 * Hosts the teacher's full course list as two fixed tabs, "我创建" and "我加入". Each tab is a
 * TeaCourseFragment set to show created or joined courses.
 */
package com.rallevel.app_zjy.app.main.teacher.couse;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.app_zjy.R;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AllCourseContainerFragment extends BaseFragment {

    public static final String TAG = "AllCourseContainerFragment";

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Builds the fragment with an empty argument bundle, so no options are passed.
     */
    public static AllCourseContainerFragment newInstance() {
        Bundle args = new Bundle();
        AllCourseContainerFragment fragment = new AllCourseContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.common_tab_layout_head;
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setText("全部课程");
    }

    @Override
    public void initView() {
        String[] titles = {"我创建", "我加入"};
        // Fragments are added in the same order as the titles, so the first tab shows created
        // courses (true) and the second shows joined ones (false).
        List<Fragment> fragmentList = new ArrayList<>(2);
        fragmentList.add(TeaCourseFragment.newInstance(true));
        fragmentList.add(TeaCourseFragment.newInstance(false));
        // The child fragment manager ties the two pages to this fragment rather than to the
        // activity.
        FixPagerAdapter adapterViewPager = new FixPagerAdapter(getChildFragmentManager());
        adapterViewPager.setFragments(fragmentList);
        adapterViewPager.setTitles(titles);
        mViewPager.setAdapter(adapterViewPager);
        // setupWithViewPager makes one tab per adapter page, labelled from the titles; fixed mode
        // then spreads both tabs across the width.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
}
