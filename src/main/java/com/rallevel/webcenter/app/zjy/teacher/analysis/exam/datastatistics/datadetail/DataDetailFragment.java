/*
 * Hosts a two-tab pager for one exam's statistics detail. onCreate reads the course, class and
 * exam identifiers from the arguments, and initView passes the same three values to
 * DataStatisticsDetailFragment and DataInvalidDetailFragment, which sit in that order behind a
 * TabLayout. The presenter adds no behaviour, so all the work here is view setup. onCreate must
 * run before initView, because the child fragments are built from the fields it fills.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.datadetail;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.datadetail.dataInvaliddetail.DataInvalidDetailFragment;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.datadetail.datastatisticsdetail.DataStatisticsDetailFragment;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DataDetailFragment extends BaseMvpFragment<DataDetailPresenter> implements IDataDetailContract.View {

    @BindView(R2.id.tab_face_layout)
    TabLayout mTabFaceLayout;
    @BindView(R2.id.fragment_view_pager)
    ViewPager mFragmentViewPager;

    private String courseOpenId;
    private String openClassId;
    private String examId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These keys must match the ones DataInvalidDetailFragment.newInstance writes, since the
        // values are handed through unchanged to the children.
        courseOpenId = getArguments().getString("ykt_course_open_id");
        openClassId = getArguments().getString("ykt_open_class_id");
        examId = getArguments().getString("examId");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DataDetailPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_datadetail;
    }

    @Override
    public void initView() {
        mToolbarTitle.setText("数据概览");

        // Fragments and titles are matched by index: position 0 is the statistics child and
        // position 1 is the invalid-student child.
        List<Fragment> mFragments = new ArrayList<>(2);
        DataStatisticsDetailFragment dataStatisticsDetailFragment = DataStatisticsDetailFragment.newInstance(courseOpenId,openClassId,examId);
        DataInvalidDetailFragment dataInvalidDetailFragment = DataInvalidDetailFragment.newInstance(courseOpenId, openClassId, examId);

        String[] mTitles = {"未交学生", "无效学生"};
        mFragments.add(dataStatisticsDetailFragment);
        mFragments.add(dataInvalidDetailFragment);
        // The child fragment manager makes the pages belong to this fragment, so they share its
        // lifecycle.
        FixPagerAdapter mFaceTabFragmentPagerAdapter = new FixPagerAdapter(getChildFragmentManager());
        mFaceTabFragmentPagerAdapter.setFragments(mFragments);
        mFaceTabFragmentPagerAdapter.setTitles(mTitles);
        mFragmentViewPager.setAdapter(mFaceTabFragmentPagerAdapter);

        mTabFaceLayout.setupWithViewPager(mFragmentViewPager);
        mTabFaceLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds the tabs from the adapter, so the labels are set again
        // afterwards. requireNonNull fails fast if fewer than two tabs were produced.
        Objects.requireNonNull(mTabFaceLayout.getTabAt(0)).setText("未交学生");
        Objects.requireNonNull(mTabFaceLayout.getTabAt(1)).setText("无效学生");
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {

    }
}
