/*
 * Hosts two tabs in a view pager: a form for applying to change personal details, and a list of
 * past applications. The tab layout takes its titles from the pager adapter. Switching pages hides
 * the soft keyboard, and a "locate_drop_course" bus event jumps to the records tab.
 */
package com.rallevel.usercenter.utility.stu.person;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.utility.stu.person.change.ChangePersonFragment;
import com.rallevel.usercenter.utility.stu.person.record.ChangeRecordFragment;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseFragment;
import com.seltavex.libraryframework.bus.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

public class PersonChangeFragment extends BaseFragment {
    @BindView(R2.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int setLayout() {
        return R.layout.common_tab_layout_head;
    }

    @Override
    public void initTopView(View topView) {
        super.initTopView(topView);
        mToolbarTitle.setText("修改个人信息申请");
    }

    @Override
    public void initView() {
        // Titles map to fragments by index, so the two arrays must keep the same order and length.
        String[] tabTitles = {"修改个人信息申请", "申请记录"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ChangePersonFragment.newInstance());
        fragments.add(ChangeRecordFragment.newInstance());
        FixPagerAdapter adapter = new FixPagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(tabTitles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Fixed mode gives both tabs equal width across the bar instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Closes a keyboard left open by the form tab when the user moves to the other
                // page.
                hideSoftInput();
            }
        });
    }


    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Index 1 is the application-records tab, the second fragment added above.
        if ("locate_drop_course".equals(event.getKey())) {
            viewPager.setCurrentItem(1);
        }
    }
}
