/*
 * Hosts the record screen: three header text views above a two-tab strip and a pager. initView
 * builds a pager adapter on the child fragment manager from two separate RecordListFragment
 * instances and two titles in matching order. It then links the tabs to the pager so the tab
 * labels come from those titles. The header texts are not set here.
 */
package com.rallevel.app_mooc.app.course.hwexam.record;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.R2;
import com.rallevel.app_mooc.app.course.hwexam.record.list.RecordListFragment;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class RecordContainFragment extends BaseFragment {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_require)
    TextView tvRequire;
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
        return R.layout.mooc_fragment_record_contain;
    }

    @Override
    public void initView() {
        // Lets the requirement text scroll inside its own bounds when it is longer than the view.
        tvRequire.setMovementMethod(ScrollingMovementMethod.getInstance());

        // The child fragment manager makes the pages belong to this fragment, so they are torn
        // down with it.
        FixPagerAdapter pagerAdapter = new FixPagerAdapter(getChildFragmentManager());
        // Titles pair with the fragments below by index, so both lists must have the same length.
        String[] titles = {"被评记录", "我的互评"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RecordListFragment.newInstance());
        fragments.add(RecordListFragment.newInstance());
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(titles);
        viewPager.setAdapter(pagerAdapter);
        // The tabs take their labels from the adapter's page titles, and fixed mode splits the
        // width evenly between the two tabs instead of scrolling.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);


    }
}
