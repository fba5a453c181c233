/*
 * Shows the homework statistics screen as five tabbed fragments, all built from one BeanWrongData
 * that Gson parses from the JSON string in the ykt_bundle_data intent extra. onCreate sets the
 * layout, parses the extra, binds the views and then sets the toolbar title and builds the pager.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis.HomeworkAnalysisFragment;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.datastatistics.HwDataStatisticsFragment;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.history.HwAnswerHistoryFragment;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.topic.TopicStatisticsFragment;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.wrong.WrongHwQuestionFragment;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanWrongData;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeworkAnalysisActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private String data;
    private BeanWrongData beanWrongData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_tab_layout_head);
        // Parsed before initView runs, since every fragment is created from beanWrongData.
        data = getIntent().getStringExtra("ykt_bundle_data");
        beanWrongData = new Gson().fromJson(data, BeanWrongData.class);
        // Binding after setContentView lets ButterKnife find the tab and pager views. It must also
        // come before initView, which uses both.
        ButterKnife.bind(this);


        initTopView();
        initView();
    }

    @Override
    public void initTopView() {
        super.initTopView();
        mToolTitle.setText("统计分析");
    }

    @Override
    public void initView() {
        String[] mTitles = {"数据统计", "作业分析", "题目统计", "错题分析", "作答记录"};
        List<Fragment> fragments = new ArrayList<>(mTitles.length);

        // If parsing yields null, no fragment is added and the list stays empty while the five
        // titles are still set.
        if (null != beanWrongData) {
            // Fragments are added in the same order as mTitles, so each tab's title lines up with
            // its page.
            fragments.add(HwDataStatisticsFragment.newInstance(beanWrongData));
            fragments.add(HomeworkAnalysisFragment.newInstance(beanWrongData));
            fragments.add(TopicStatisticsFragment.newInstance(beanWrongData));
            fragments.add(WrongHwQuestionFragment.newInstance(beanWrongData));
            fragments.add(HwAnswerHistoryFragment.newInstance(beanWrongData));
        }
        FixPagerAdapter fixPagerAdapter = new FixPagerAdapter(getSupportFragmentManager());
        fixPagerAdapter.setFragments(fragments);
        fixPagerAdapter.setTitles(mTitles);
        mViewPager.setAdapter(fixPagerAdapter);
        // Called after the adapter is set, so the TabLayout builds its tabs from the pager's
        // pages; fixed mode spreads every tab across the width.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mViewPager.setCurrentItem(0);
    }
}
