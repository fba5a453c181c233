/*
 * Hosts a two-tab pager for course withdrawal: the first tab is the request form, the second the
 * list of past requests. initView builds both child fragments, hands them with their titles to a
 * pager adapter and links the tab strip to the pager. It also listens for the bus event the form
 * posts after a successful submit and then switches to the records tab.
 */
package com.rallevel.usercenter.utility.stu.drop;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.utility.stu.drop.ask.AskDropFragment;
import com.rallevel.usercenter.utility.stu.drop.record.DropRecordFragment;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseFragment;
import com.seltavex.libraryframework.bus.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

public class DropFragment extends BaseFragment {
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.tab_layout)
    TabLayout tabLayout;

    @Override
    protected int setLayout() {
        return R.layout.common_tab_layout_head;
    }

    @Override
    public void initTopView(View mRoot) {
        super.initTopView(mRoot);
        mToolbarTitle.setText("退课申请");
    }

    @Override
    public void initView() {
        String[] titles = {"退课申请", "申请记录"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(AskDropFragment.newInstance());
        fragments.add(DropRecordFragment.newInstance());

        // The child fragment manager is used because the pages live inside this fragment, so their
        // lifecycle follows it.
        FixPagerAdapter pagerAdapater = new FixPagerAdapter(getChildFragmentManager());
        pagerAdapater.setFragments(fragments);
        pagerAdapater.setTitles(titles);

        viewPager.setAdapter(pagerAdapater);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                hideSoftInput();
            }
        });
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if ("locate_drop_course".equals(event.getKey())) {
            // Index 1 is the records page, matching the order in which initView added the
            // fragments.
            viewPager.setCurrentItem(1);
        }
    }
}
