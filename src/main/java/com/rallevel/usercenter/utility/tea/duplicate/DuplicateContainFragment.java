/*
 * Hosts the copy-to screen: a toolbar titled "抄送" above two fixed tabs, "not viewed" and "viewed".
 * Each tab is a DuplicateFragment. Tab index, title index and the isSee value line up, with index
 * 0 getting 0 and index 1 getting 1. Switching pages calls hideSoftInput.
 */
package com.rallevel.usercenter.utility.tea.duplicate;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.utility.tea.duplicate.child.DuplicateFragment;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DuplicateContainFragment extends BaseFragment {
    @BindView(R2.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int setLayout() {
        return R.layout.common_tab_layout_head;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("抄送");
    }

    @Override
    public void initView() {
        // Titles pair with fragmentList by position, so reordering one list without the other
        // mislabels the tabs.
        String[] titles = {"未查看", "已查看"};
        List<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(DuplicateFragment.newInstance(0));
        fragmentList.add(DuplicateFragment.newInstance(1));

        // The child fragment manager is used because the pages are nested inside this fragment.
        FixPagerAdapter adapter = new FixPagerAdapter(getChildFragmentManager());
        adapter.setTitles(titles);
        adapter.setFragments(fragmentList);
        viewPager.setAdapter(adapter);
        // The adapter must already be set on viewPager here, because the tabs are built from its
        // pages and titles.
        tabLayout.setupWithViewPager(viewPager);
        // Fixed mode shows both tabs at once and splits the width between them.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                hideSoftInput();
            }
        });
    }
}
