/*
 * Shows a tabbed analysis screen for one exam. onCreate parses a JSON string extra into a
 * BeanWrongData and binds the views. initView then builds four fragments from that same object and
 * attaches them, with four titles, to a ViewPager linked to a TabLayout, starting on the first
 * page.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.DataStatisticsFragment;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.SentimentAnalysisFragment;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.topic.TopicStatisticsFragment;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.WrongQuestionListFragment;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanWrongData;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen keeps the raw JSON string and the parsed object in fields, so both stay reachable
 * after onCreate returns.
 */
public class ExamAnalysisActivity extends BaseActivity {
    public static final String TAG = "ExamAnalysisActivity";

    @BindView(R.id.tabs)
    TabLayout  mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    String data;
    BeanWrongData beanWrongData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_tab_layout_head);
        // If the extra is absent, data is null and Gson returns null for it, so beanWrongData is
        // null and initView adds no fragments.
        data = getIntent().getStringExtra("ykt_bundle_data");
        beanWrongData = new Gson().fromJson(data, BeanWrongData.class);
        // Binding must come after setContentView, so the annotated views exist, and before
        // initTopView and initView, which both use bound views.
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
        String[] mDatas = {"数据统计", "考情分析", "题目统计", "错题分析"};
        List<Fragment> mFList = new ArrayList<>(mDatas.length);

        // Fragments are added in the same order as the titles in mDatas, so the first tab title
        // belongs to the first fragment, and so on.
        if (beanWrongData!=null) {
            mFList.add(DataStatisticsFragment.newInstance(beanWrongData));
            mFList.add(SentimentAnalysisFragment.newInstance(beanWrongData));
            mFList.add(TopicStatisticsFragment.newInstance(beanWrongData));
            mFList.add(WrongQuestionListFragment.newInstance(beanWrongData));
        }

        FixPagerAdapter adapter = new FixPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(mFList);
        adapter.setTitles(mDatas);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager runs after setAdapter, so the tabs are built from the pages the
        // adapter already holds.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mViewPager.setCurrentItem(0);
    }
}
