/*
 * Student home screen with two tabs in a ViewPager: a LearnFragment for pass state 0 and a
 * FaceTeachFragment. initView builds the fragment list and the title array in the same order, so
 * tab i shows fragment i. initTopView sets the toolbar title.
 */
package com.rallevel.app_zjy.app.main.student;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.app.classes.detail.faceteach.student.FaceTeachFragment;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ZjyStuFragment extends BaseFragment {
    public static final String TAG = "ZjyStuFragment";

    @BindView(R2.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;

    public static ZjyStuFragment newInstance() {
        ZjyStuFragment fragment = new ZjyStuFragment();
        // The arguments bundle is empty; this fragment reads nothing from it.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_stu_home;
    }

    @Override
    public void initView() {
        String[] titles = {"在修课程", "今日课堂"};
        // The child fragment manager is used because the pages are nested inside this fragment.
        FixPagerAdapter pagerAdapter = new FixPagerAdapter(getChildFragmentManager());
        List<Fragment> fragments = new ArrayList<>(titles.length);
        // Pass state 0 is the only state whose rows open course detail when tapped.
        fragments.add(LearnFragment.newInstance(0));
        fragments.add(FaceTeachFragment.newInstance(true));
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(titles);
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager takes tab labels from the adapter's titles, so it must run after
        // setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        // Set after the superclass has prepared the toolbar, so mToolbarTitle exists.
        mToolbarTitle.setText("我的学习");
    }
}
