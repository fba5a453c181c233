/*
 * Shows the user's micro-lessons as two tabs, a local list and a cloud list, in a view pager under
 * a toolbar with a fixed title. setLayout supplies the layout holding the tab layout and pager,
 * initTopView sets the title, and initView builds the pages and links the tabs to the pager.
 */
package com.rallevel.usercenter.app.microlesson;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.app.microlesson.internet.InternetFragment;
import com.rallevel.usercenter.app.microlesson.local.LocalFragment;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MicrolFragment extends BaseFragment {

    @BindView(R2.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int setLayout() {
        return R.layout.common_tab_layout_head;
    }


    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("我的微课");
    }

    @Override
    public void initView() {
        List<Fragment> mFragmentList = new ArrayList<>();
        // Titles are matched to fragments by index, so this array must stay in step with the add
        // calls below: index 0 is the local page, index 1 the cloud page.
        String[] strings = new String[]{"本地", "云端"};
        mFragmentList.add(LocalFragment.newInstance());
        mFragmentList.add(InternetFragment.newInstance());
        // The child fragment manager makes the two pages nested fragments of this fragment rather
        // than of the activity.
        FixPagerAdapter fixPagerAdapter = new FixPagerAdapter(getChildFragmentManager());
        fixPagerAdapter.setFragments(mFragmentList);
        fixPagerAdapter.setTitles(strings);
        viewPager.setAdapter(fixPagerAdapter);
        // setupWithViewPager creates one tab per adapter page and takes each tab's text from the
        // titles set above.
        tabLayout.setupWithViewPager(viewPager);
        // MODE_FIXED spreads the two tabs across the width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }


}
