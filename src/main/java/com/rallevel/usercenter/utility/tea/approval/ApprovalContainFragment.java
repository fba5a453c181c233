/*
 * Hosts two ApprovalFragment pages, one created with 1 and one with 2, in a ViewPager linked to a
 * TabLayout, under a toolbar titled "审批" (approval). The tab at index 0 is "待办" (to do) and the
 * tab at index 1 is "已办" (done). The titles and fragments are matched by position, so both lists
 * must stay in the same order.
 */
package com.rallevel.usercenter.utility.tea.approval;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.utility.tea.approval.doing.ApprovalFragment;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ApprovalContainFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void initView() {
        String[] strings = {"待办", "已办"};
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ApprovalFragment.newInstance(1));
        fragmentList.add(ApprovalFragment.newInstance(2));
        // Uses the child fragment manager because the pages live inside this fragment, not
        // directly in its activity.
        FixPagerAdapter adapter = new FixPagerAdapter(getChildFragmentManager());
        adapter.setTitles(strings);
        adapter.setFragments(fragmentList);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Hides the soft keyboard on every page switch, so a keyboard opened on one tab does not
        // stay over the next.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                hideSoftInput();
            }
        });
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("审批");
    }

    @Override
    protected int setLayout() {
        return R.layout.common_tab_layout_head;
    }
}
